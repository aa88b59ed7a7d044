/*
 * Returns the price view of a NativeAppInstallAdView supplied as the first argument, following the
 * same steps as CallToActionViewGetter but for app-install layouts.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class PriceViewGetter implements ResponseInvoker {
    public PriceViewGetter(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }
    public final AbstractVersionedAdapter adapter;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        Class<NativeAppInstallAdView> clazz = NativeAppInstallAdView.class;
        this.adapter.getClass();
        // Argument 0 is checked through ArgUtils.castOrThrow against NativeAppInstallAdView rather
        // than cast directly.
        NativeAppInstallAdView view = (NativeAppInstallAdView) ArgUtils.castOrThrow(args, 0, clazz);
        return view.getPriceView();
    }
}
