package app.ads;

import java.util.ArrayList;

public final class ValueProvider2 implements ResponseInvoker {

    public final AdMobAdapter2 owner;

    public ValueProvider2(AdMobAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        owner.getClass();
        return ((ub.l0_2) ArgumentChecks.castOrThrow(arrayList, 0, ub.l0_2.class)).c();
    }
}
