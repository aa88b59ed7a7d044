package app.di3;

import dramerex.o1_2;
import i10.e_2;
import r50.a_2;
import storage.Dao;
import app.runtime.b_2;
import usecase.RepositoryUseCaseD;

/**
 * Builds a RepositoryUseCaseD per request; CourseResultViewModelFactory resolves this type for its
 * view model.
 */
public final class RepositoryUseCaseDFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 factory = (b_2) obj;
        a_2 it = (a_2) obj2;
        // The Dao is resolved through a() with no qualifier and no parameters, so the default
        // binding is used.
        Dao dao = (Dao) factory.a(o1_2.e(factory, "$this$factory", it, "it", Dao.class), null, null);
        return new RepositoryUseCaseD(dao);
    }
}
