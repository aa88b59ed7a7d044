package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class SetAdListenerFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter helper;

    public SetAdListenerFunction(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.helper = abstractVersionedAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        ((AdView) ArgumentChecks.castOrThrow(arrayList, 0, AdView.class)).setAdListener((AdListener) ArgumentChecks.castOrThrow(arrayList, 1, AdListener.class));
        return null;
    }
}
