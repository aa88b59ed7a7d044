package app.di3;

import dramerex.o1_2;
import app.viewmodel.factory.RepositoryHolderF;
import i10.e_2;
import r50.a_2;
import storage.Dao;
import app.runtime.b_2;

/**
 * Builds RepositoryHolderF per request; unlike its sibling factories it resolves the Dao through
 * d(), not a().
 */
public final class RepositoryHolderFFactory implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 factory = (b_2) obj;
        a_2 it = (a_2) obj2;
        // Resolution goes through d() rather than a(), so keep this call as is when aligning it
        // with the other factories.
        Dao dao = (Dao) factory.d(o1_2.e(factory, "$this$factory", it, "it", Dao.class), null, null);
        return new RepositoryHolderF(dao);
    }
}
