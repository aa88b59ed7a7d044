/*
 * Returns the price view of a NativeAdView taken from index zero of the arguments.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * Returns the price view of the given NativeAdView.
 */
public final class PriceViewFunction implements ResponseInvoker {
    public PriceViewFunction(AbstractVersionedAdapter host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        host.getClass();
        // The host is checked first, then the argument is fetched with ArgUtils.castOrThrow and
        // its price view is returned unchanged.
        return ((NativeAdView) ArgUtils.castOrThrow(args, 0, NativeAdView.class)).getPriceView();
    }

    public final AbstractVersionedAdapter host;
}
