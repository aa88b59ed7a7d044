package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.Objects;

public final class NativeLogoViewFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public NativeLogoViewFunction(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.adapter = abstractVersionedAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Class<NativeContentAdView> viewClass = NativeContentAdView.class;
        Objects.requireNonNull(this.adapter);
        return ((NativeContentAdView) ArgumentChecks.castOrThrow(arrayList, 0, viewClass)).getLogoView();
    }
}
