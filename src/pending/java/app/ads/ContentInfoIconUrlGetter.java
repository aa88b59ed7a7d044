package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class ContentInfoIconUrlGetter implements ResponseInvoker {
    public final AdSource owner;

    public ContentInfoIconUrlGetter(AdSource ad) {
        this.owner = ad;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        Ad ad = (Ad) args.get(0);
        return ad.getContentInfoIconUrl();
    }
}
