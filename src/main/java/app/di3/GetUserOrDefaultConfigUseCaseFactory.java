package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import app.exercise4.GetUserOrDefaultConfigUseCase;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import storage.Dao;
import app.exercise.settings.ExerciseSettingsProvider;
import org.koin.core.scope.Scope;

/**
 * Builds a GetUserOrDefaultConfigUseCase per request, resolving the Dao and the exercise settings from
 * the scope passed in as the first argument.
 */
public final class GetUserOrDefaultConfigUseCaseFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Both null arguments mean no qualifier and no parameters are passed, so the default Dao
        // binding is used.
        Dao dao = (Dao) factory.get(JvmClassMappingKt.getKotlinClass(Dao.class), null, null);
        ExerciseSettingsProvider settings = (ExerciseSettingsProvider) factory.get(JvmClassMappingKt.getKotlinClass(ExerciseSettingsProvider.class), null, null);
        return new GetUserOrDefaultConfigUseCase(dao, settings);
    }
}
