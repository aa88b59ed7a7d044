package app.di3;

import dramerex.o1_2;
import config.GetLineOfSightConfigUseCase;
import i10.e_2;
import r50.a_2;
import storage.Dao;
import app.runtime.b_2;

/**
 * Builds a GetLineOfSightConfigUseCase per request; the Dao is resolved from the calling scope
 * each time.
 */
public final class GetLineOfSightConfigUseCaseFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 factory = (b_2) obj;
        a_2 it = (a_2) obj2;
        // The Dao is resolved with no qualifier and no parameters, so this uses the default Dao
        // binding.
        Dao dao = (Dao) factory.a(o1_2.e(factory, "$this$factory", it, "it", Dao.class), null, null);
        return new GetLineOfSightConfigUseCase(dao);
    }
}
