package app.di3;

import dramerex.o1_2;
import courseresult.CourseResultViewModel;
import i10.e_2;
import r50.a_2;
import app.runtime.b_2;
import usecase.RepositoryUseCaseD;

/**
 * View model factory; this depends on RepositoryUseCaseD instead of the Dao, so that binding must
 * be registered too.
 */
public final class CourseResultViewModelFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 viewModel = (b_2) obj;
        a_2 it = (a_2) obj2;
        // Uses the "$this$viewModel" receiver label rather than "$this$factory"; the resolution
        // call itself is the same a().
        RepositoryUseCaseD useCase = (RepositoryUseCaseD) viewModel.a(o1_2.e(viewModel, "$this$viewModel", it, "it", RepositoryUseCaseD.class), null, null);
        return new CourseResultViewModel(useCase);
    }
}
