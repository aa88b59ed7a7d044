/*
 * Koin definition callback: resolves AppRepository from the receiving Scope, unqualified and
 * without parameters, and wraps it in a new ReminderConfigUseCase each time it runs; params goes
 * unused.
 */
package app.di.factory;

import app.repository.AppRepository;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import app.flow2.ReminderConfigUseCase;

public final class ProfileFactory implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope)receiver;
        AppRepository appRepository = (AppRepository)scope.get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        return new ReminderConfigUseCase(appRepository);
    }
}
