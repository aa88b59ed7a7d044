package app.di3;

import dramerex.o1_2;
import i10.e_2;
import r50.a_2;
import storage.Dao;
import app.runtime.b_2;
import usecase.RepositoryUseCaseC;

/**
 * Builds a RepositoryUseCaseC per request; the only dependency is the Dao resolved from the
 * calling scope.
 */
public final class RepositoryUseCaseCFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 factory = (b_2) obj;
        a_2 it = (a_2) obj2;
        // Both null arguments mean no qualifier and no parameters are passed, so the default Dao
        // binding is used.
        Dao dao = (Dao) factory.a(o1_2.e(factory, "$this$factory", it, "it", Dao.class), null, null);
        return new RepositoryUseCaseC(dao);
    }
}
