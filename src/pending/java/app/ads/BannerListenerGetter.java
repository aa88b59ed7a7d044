package app.ads;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class BannerListenerGetter implements ResponseInvoker
{
    public final UnityAdsBridge host;

    public BannerListenerGetter(UnityAdsBridge parent) { this.host = parent; }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx)
    {
        BannerView ad = (BannerView) args.get(0);
        this.host.getClass();

        return ad.getListener();
    }
}
