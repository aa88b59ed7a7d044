package app.ads;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleProvider implements ResponseInvoker {

    public final AdMobAdapter2 owner;

    public BundleProvider(AdMobAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        dramerex.w4_2 coreBundle;
        owner.getClass();
        coreBundle = ((dramerex.ss_2) ArgumentChecks.castOrThrow(arrayList, 0, ec.c_2.class)).b.q;
        Bundle value = (Bundle) coreBundle.a.getValue(coreBundle, dramerex.w4_2.b[0]);
        return value == null ? new Bundle() : value;
    }
}
