/*
 * Builds a fresh SettingsRepositoryHolder on each call by casting the receiver to a Koin Scope and
 * fetching its AppRepository; the params argument is never read, and a receiver that is not a
 * Scope throws ClassCastException.
 */
package app.di.factory;

import app.repository.AppRepository;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import app.flow2.SettingsRepositoryHolder;

public final class HistoryFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope)receiver;
        AppRepository appRepository = (AppRepository)scope.get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        return new SettingsRepositoryHolder(appRepository);
    }
}
