/*
 * Koin factory lambda that returns a new StatsUseCase holding the Dao resolved from the scope
 * argument.
 */
package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import storage.Dao;
import training.usecase.StatsUseCase;
import org.koin.core.scope.Scope;

public final class StatsUseCaseFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // No qualifier or parameters are passed, so the default Dao binding is resolved; get()
        // throws when it is absent.
        Dao dao = (Dao) factory.get(JvmClassMappingKt.getKotlinClass(Dao.class), null, null);
        return new StatsUseCase(dao);
    }
}
