package app.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

public final class AdIdNumberGetter implements ResponseInvoker
{
    public final AppLovinBridge host;

    public AdIdNumberGetter(AppLovinBridge parent) { this.host = parent; }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx)
    {
        AppLovinAd data = (AppLovinAd) args.get(0);

        this.host.getClass();

        return data.getAdIdNumber();
    }
}
