/*
 * Koin definition callback that resolves PurchaseManager from the receiving Scope and wraps it in
 * a new AppRepositoryImpl, so this definition can only be resolved where a PurchaseManager
 * definition is also available.
 */
package app.di.factory;

import app.billing.PurchaseManager;
import app.billing2.AppRepositoryImpl;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

public final class WrapperFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope)receiver;
        PurchaseManager purchaseManager = (PurchaseManager)scope.get(JvmClassMappingKt.getKotlinClass(PurchaseManager.class), null, null);
        return new AppRepositoryImpl(purchaseManager);
    }
}
