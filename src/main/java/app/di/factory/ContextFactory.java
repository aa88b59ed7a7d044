/*
 * Koin definition callback that treats its receiver as a Scope, resolves the Android Context from
 * it with no qualifier or parameters, and returns a new PurchaseManager built on that context.
 */
package app.di.factory;

import app.billing.PurchaseManager;
import android.content.Context;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

public final class ContextFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope)receiver;
        Context context = (Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        return new PurchaseManager(context);
    }
}
