/*
 * Koin factory lambda that resolves the Dao from the incoming scope and returns a fresh
 * FindOrSaveConfigUseCase wrapping it on every call.
 */
package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import app.exercise4.FindOrSaveConfigUseCase;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import storage.Dao;
import org.koin.core.scope.Scope;

public final class FindOrSaveConfigUseCaseFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // With a null qualifier and null parameters, the default Dao definition is used; get()
        // throws if none is registered.
        Dao dao = (Dao) factory.get(JvmClassMappingKt.getKotlinClass(Dao.class), null, null);
        return new FindOrSaveConfigUseCase(dao);
    }
}
