package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class StoreViewGetter2 implements ResponseInvoker {
    public final AbstractVersionedAdapter source;

    public StoreViewGetter2(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.source=abstractVersionedAdapter;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        source.getClass();
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) ArgumentChecks.castOrThrow(params, 0, NativeAppInstallAdView.class);
        return nativeAppInstallAdView.getStoreView();
    }
}
