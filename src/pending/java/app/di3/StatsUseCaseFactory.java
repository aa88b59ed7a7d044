package app.di3;

import dramerex.o1_2;
import i10.e_2;
import r50.a_2;
import storage.Dao;
import training.usecase.StatsUseCase;
import app.runtime.b_2;

/**
 * Builds a StatsUseCase per request, resolving the Dao from the same factory scope that it was
 * given.
 */
public final class StatsUseCaseFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 factory = (b_2) obj;
        a_2 it = (a_2) obj2;
        // Casts to Dao are unchecked here, so a binding of another type fails with
        // ClassCastException at resolution.
        Dao dao = (Dao) factory.a(o1_2.e(factory, "$this$factory", it, "it", Dao.class), null, null);
        return new StatsUseCase(dao);
    }
}
