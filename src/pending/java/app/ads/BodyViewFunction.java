package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class BodyViewFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public BodyViewFunction(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.adapter = abstractVersionedAdapter;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext context) {
        Class<NativeAppInstallAdView> cls = NativeAppInstallAdView.class;
        AbstractVersionedAdapter abstractVersionedAdapter = this.adapter;
        abstractVersionedAdapter.getClass();
        return ((NativeAppInstallAdView) ArgUtils.castOrThrow(arrayList, 0, cls)).getBodyView();
    }
}
