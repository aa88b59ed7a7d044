package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Objects;

public final class NativeMediaViewFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public NativeMediaViewFunction(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.adapter = abstractVersionedAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Class<UnifiedNativeAdView> viewClass = UnifiedNativeAdView.class;
        Objects.requireNonNull(this.adapter);
        return ((UnifiedNativeAdView) ArgumentChecks.castOrThrow(arrayList, 0, viewClass)).getMediaView();
    }
}
