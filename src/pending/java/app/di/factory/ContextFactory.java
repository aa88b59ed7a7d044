package app.di.factory;

import dramerex.o1_2;
import app.billing.PurchaseManager;
import android.content.Context;

/**
 * Single binding: PurchaseManager is built once per scope from the Context the scope provides.
 */
public final class ContextFactory implements i10.e_2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        u50.b_2 scope = (u50.b_2)receiver;
        // Needs a Context binding in the scope; with none, resolution fails here.
        Context context = (Context)scope.a(o1_2.e(scope, "$this$single", (r50.a_2)params, "it", Context.class), null, null);
        return new PurchaseManager(context);
    }
}
