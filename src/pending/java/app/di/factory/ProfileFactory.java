package app.di.factory;

import dramerex.o1_2;
import app.data.AppRepository;
import app.flow2.ReminderConfigUseCase;

/**
 * Factory binding that builds a new ReminderConfigUseCase on every resolution from the scope's
 * AppRepository.
 */
public final class ProfileFactory implements i10.e_2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        u50.b_2 scope = (u50.b_2)receiver;
        // The receiver must be the resolving scope; the repository is looked up by class with no
        // qualifier.
        AppRepository appRepository = (AppRepository)scope.a(o1_2.e(scope, "$this$factory", (r50.a_2)params, "it", AppRepository.class), null, null);
        return new ReminderConfigUseCase(appRepository);
    }
}
