/*
 * Koin factory lambda that resolves the Dao from the scope passed first and wraps it in a new
 * AccountRepoHolder on each call.
 */
package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import app.flow.AccountRepoHolder;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import storage.Dao;
import org.koin.core.scope.Scope;

public final class AccountRepoHolderFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Qualifier and parameters are both null, so the default Dao definition is looked up;
        // get() throws if none exists.
        Dao dao = (Dao) factory.get(JvmClassMappingKt.getKotlinClass(Dao.class), null, null);
        return new AccountRepoHolder(dao);
    }
}
