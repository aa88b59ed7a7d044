package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class AdvertiserViewFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter helper;

    public AdvertiserViewFunction(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.helper = abstractVersionedAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((NativeAdView) ArgumentChecks.castOrThrow(arrayList, 0, NativeAdView.class)).getAdvertiserView();
    }
}
