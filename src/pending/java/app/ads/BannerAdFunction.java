/*
 * Returns the banner ad from a BannerAdHolder found at index zero of the arguments.
 */
package app.ads;

import banner.BannerAdHolder;

import java.util.ArrayList;

/**
 * Returns the banner ad of the given holder.
 */
public final class BannerAdFunction implements ResponseInvoker {
    public BannerAdFunction(AdMobAdapter2 host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        // Host is null-checked here, before the argument is fetched and cast.
        host.getClass();
        return ((BannerAdHolder) ArgUtils.castOrThrow(args, 0, BannerAdHolder.class)).getBannerAd();
    }

    public final AdMobAdapter2 host;
}
