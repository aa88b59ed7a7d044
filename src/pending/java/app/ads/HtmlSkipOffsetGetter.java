package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class HtmlSkipOffsetGetter implements ResponseInvoker {
    public final AdSource owner;

    public HtmlSkipOffsetGetter(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        Ad response = (Ad) args.get(0);
        return response.getHtmlSkipOffset();
    }
}
