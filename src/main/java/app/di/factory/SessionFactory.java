/*
 * Returns a new RepositoryHolder around the AppRepository that the receiving Koin Scope resolves;
 * the lookup uses no qualifier or parameters, and params itself is ignored.
 */
package app.di.factory;

import app.repository.AppRepository;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import app.flow2.RepositoryHolder;

public final class SessionFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope)receiver;
        AppRepository appRepository = (AppRepository)scope.get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        return new RepositoryHolder(appRepository);
    }
}
