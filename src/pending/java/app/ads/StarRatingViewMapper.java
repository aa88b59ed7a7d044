package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class StarRatingViewMapper implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public StarRatingViewMapper(AbstractVersionedAdapter abstractVersionedAdapter) {
        super();
        this.adapter = abstractVersionedAdapter;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Object view = ArgUtils.castOrThrow(arrayList, 0, NativeAdView.class);
        this.adapter.getClass();
        return ((NativeAdView) view).getStarRatingView();
    }
}
