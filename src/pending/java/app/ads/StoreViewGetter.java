package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class StoreViewGetter implements ResponseInvoker {
    public final AbstractVersionedAdapter owner;

    public StoreViewGetter(AbstractVersionedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        NativeAdView view = (NativeAdView) ArgumentChecks.castOrThrow(args, 0, NativeAdView.class);
        View storeView = view.getStoreView();
        return storeView;
    }
}
