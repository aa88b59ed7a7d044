package app.di.factory;

import dramerex.o1_2;
import app.billing.PurchaseManager;
import app.data.impl.AppRepositoryImpl;

/**
 * Single binding that builds AppRepositoryImpl on top of the PurchaseManager singleton.
 */
public final class WrapperFactory implements i10.e_2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        u50.b_2 scope = (u50.b_2)receiver;
        // Depends on the PurchaseManager binding, so that must be registered for this to resolve.
        PurchaseManager purchaseManager = (PurchaseManager)scope.a(o1_2.e(scope, "$this$single", (r50.a_2)params, "it", PurchaseManager.class), null, null);
        return new AppRepositoryImpl(purchaseManager);
    }
}
