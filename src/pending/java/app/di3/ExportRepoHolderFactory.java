package app.di3;

import dramerex.o1_2;
import app.flow.ExportRepoHolder;
import i10.e_2;
import r50.a_2;
import storage.Dao;
import app.runtime.b_2;

/**
 * Builds an ExportRepoHolder per request; the only dependency is the Dao resolved from the calling
 * scope.
 */
public final class ExportRepoHolderFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 factory = (b_2) obj;
        a_2 it = (a_2) obj2;
        // The result is cast to Dao unchecked, so a wrongly typed binding fails here with
        // ClassCastException.
        Dao dao = (Dao) factory.a(o1_2.e(factory, "$this$factory", it, "it", Dao.class), null, null);
        return new ExportRepoHolder(dao);
    }
}
