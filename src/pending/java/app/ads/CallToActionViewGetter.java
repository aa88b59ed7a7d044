/*
 * Fetches the call-to-action view from a UnifiedNativeAdView supplied as the first argument; the
 * callback is unused.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class CallToActionViewGetter implements ResponseInvoker {
    public CallToActionViewGetter(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }
    public final AbstractVersionedAdapter adapter;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        Class<UnifiedNativeAdView> clazz = UnifiedNativeAdView.class;
        // The null check on adapter runs before the argument is read.
        this.adapter.getClass();
        // Argument 0 goes through ArgUtils.castOrThrow with the expected class instead of a bare
        // cast on args.get(0).
        UnifiedNativeAdView view = (UnifiedNativeAdView) ArgUtils.castOrThrow(args, 0, clazz);
        return view.getCallToActionView();
    }
}
