package app.di3;

import kotlin.jvm.JvmClassMappingKt;
import app.viewmodel.factory.RepositoryHolderF;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import storage.Dao;
import org.koin.core.scope.Scope;

/**
 * Builds RepositoryHolderF per request; unlike its sibling factories it resolves the Dao through
 * getOrNull(), not get().
 */
public final class RepositoryHolderFFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Resolution goes through getOrNull() rather than get(), so keep this call as is when aligning it
        // with the other factories.
        Dao dao = (Dao) factory.getOrNull(JvmClassMappingKt.getKotlinClass(Dao.class), null, null);
        return new RepositoryHolderF(dao);
    }
}
