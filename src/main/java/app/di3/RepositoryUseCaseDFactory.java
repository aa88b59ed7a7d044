package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import storage.Dao;
import org.koin.core.scope.Scope;
import usecase.GetCourseResultDataFlowUseCase;

/**
 * Builds a GetCourseResultDataFlowUseCase per request; CourseResultViewModelFactory resolves this type for its
 * view model.
 */
public final class RepositoryUseCaseDFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // The Dao is resolved through get() with no qualifier and no parameters, so the default
        // binding is used.
        Dao dao = (Dao) factory.get(JvmClassMappingKt.getKotlinClass(Dao.class), null, null);
        return new GetCourseResultDataFlowUseCase(dao);
    }
}
