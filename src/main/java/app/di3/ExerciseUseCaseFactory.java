/*
 * Koin factory lambda that builds a new ExerciseUseCase around the Dao resolved from the scope
 * given as the first argument.
 */
package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import storage.Dao;
import training.usecase.ExerciseUseCase;
import org.koin.core.scope.Scope;

public final class ExerciseUseCaseFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Resolved with get(), not getOrNull(), so a missing Dao definition makes Koin throw here.
        Dao dao = (Dao) factory.get(JvmClassMappingKt.getKotlinClass(Dao.class), null, null);
        return new ExerciseUseCase(dao);
    }
}
