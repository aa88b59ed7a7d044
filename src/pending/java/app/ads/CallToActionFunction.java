/*
 * Answers a ResponseInvoker call with the call-to-action view of the NativeAdView at argument 0;
 * the context is unused.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/* Returns the call-to-action View of a NativeAdView */
public final class CallToActionFunction implements ResponseInvoker {

    public final AbstractVersionedAdapter bridge;

    public CallToActionFunction(AbstractVersionedAdapter bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        // getClass throws NullPointerException when bridge is null, so a missing bridge fails
        // before the argument is read.
        bridge.getClass();
        // Argument 0 goes through ArgumentChecks.castOrThrow rather than a bare cast.
        NativeAdView adView = (NativeAdView) ArgumentChecks.castOrThrow(args, 0, NativeAdView.class);
        return adView.getCallToActionView();
    }
}
