package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class CustomCtaGetter implements ResponseInvoker
{
    public final AdSource host;

    public CustomCtaGetter(AdSource parent) { this.host = parent; }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx)
    {
        Ad ad = (Ad) args.get(0);
        this.host.getClass();

        return ad.hasCustomCTA();
    }
}
