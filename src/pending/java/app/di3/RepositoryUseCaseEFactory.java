package app.di3;

import dramerex.o1_2;
import i10.e_2;
import r50.a_2;
import storage.Dao;
import app.runtime.b_2;
import usecase.RepositoryUseCaseE;

/**
 * Builds a RepositoryUseCaseE per request, resolving the Dao from the scope passed in as the first
 * argument.
 */
public final class RepositoryUseCaseEFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 factory = (b_2) obj;
        a_2 it = (a_2) obj2;
        // Both null arguments mean no qualifier and no parameters are passed, so the default Dao
        // binding is used.
        Dao dao = (Dao) factory.a(o1_2.e(factory, "$this$factory", it, "it", Dao.class), null, null);
        return new RepositoryUseCaseE(dao);
    }
}
