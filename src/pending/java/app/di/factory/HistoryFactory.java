package app.di.factory;

import dramerex.o1_2;
import app.data.AppRepository;
import app.flow2.SettingsRepositoryHolder;

/**
 * Factory binding that builds a new SettingsRepositoryHolder each time, wrapping the scope's
 * AppRepository.
 */
public final class HistoryFactory implements i10.e_2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        u50.b_2 scope = (u50.b_2)receiver;
        // The repository is looked up by class only, so exactly one unqualified AppRepository
        // binding is expected.
        AppRepository appRepository = (AppRepository)scope.a(o1_2.e(scope, "$this$factory", (r50.a_2)params, "it", AppRepository.class), null, null);
        return new SettingsRepositoryHolder(appRepository);
    }
}
