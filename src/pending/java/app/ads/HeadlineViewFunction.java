package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class HeadlineViewFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter helper;

    public HeadlineViewFunction(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.helper = abstractVersionedAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((NativeAdView) ArgumentChecks.castOrThrow(arrayList, 0, NativeAdView.class)).getHeadlineView();
    }
}
