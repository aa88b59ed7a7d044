package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class StarRatingGetter implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public StarRatingGetter(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.adapter = abstractVersionedAdapter;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((UnifiedNativeAdView) ArgumentChecks.castOrThrow(arrayList, 0, UnifiedNativeAdView.class)).getStarRatingView();
    }
}
