package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

public final class CreativeTypeGetter implements ResponseInvoker
{
    public final AdDataHost host;

    public CreativeTypeGetter(AdDataHost parent) { this.host = parent; }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx)
    {
        StaticResource res = (StaticResource) args.get(0);
        this.host.getClass();

        return res.getCreativeType();
    }
}
