package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import courseresult.CourseResultViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import usecase.GetCourseResultDataFlowUseCase;

/**
 * View model factory; this depends on GetCourseResultDataFlowUseCase instead of the Dao, so that binding must
 * be registered too.
 */
public final class CourseResultViewModelFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Uses the "$this$viewModel" receiver label rather than "$this$factory"; the resolution
        // call itself is the same get().
        GetCourseResultDataFlowUseCase useCase = (GetCourseResultDataFlowUseCase) viewModel.get(JvmClassMappingKt.getKotlinClass(GetCourseResultDataFlowUseCase.class), null, null);
        return new CourseResultViewModel(useCase);
    }
}
