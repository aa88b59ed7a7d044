package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class AdvertiserViewGetter implements ResponseInvoker {
    public final AbstractVersionedAdapter source;

    public AdvertiserViewGetter(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.source=abstractVersionedAdapter;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        source.getClass();
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ArgumentChecks.castOrThrow(params, 0, UnifiedNativeAdView.class);
        return unifiedNativeAdView.getAdvertiserView();
    }
}
