package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class ClickUrlGetter2 implements ResponseInvoker {
    public final AdSource source;

    public ClickUrlGetter2(AdSource adSource) {
        this.source=adSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        Ad ad = (Ad) params.get(0);
        source.getClass();
        return ad.getContentInfoClickUrl();
    }
}
