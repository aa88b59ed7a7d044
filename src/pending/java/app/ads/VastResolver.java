package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class VastResolver implements ResponseInvoker {

    public final AdSource adSource;

    public VastResolver(AdSource sourceResolver) {
        this.adSource = sourceResolver;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext method) {
        Object firstArgument = args.get(0);
        AdSource resolver = this.adSource;

        Ad ad = (Ad) firstArgument;
        resolver.getClass();

        String vastContent = ad.getVast();
        Object resultVast = vastContent;

        return resultVast;
    }

}
