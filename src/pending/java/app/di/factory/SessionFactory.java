package app.di.factory;

import dramerex.o1_2;
import app.data.AppRepository;
import app.flow2.RepositoryHolder;

/**
 * Factory binding that builds a new RepositoryHolder on every resolution, wrapping the scope's
 * AppRepository.
 */
public final class SessionFactory implements i10.e_2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        u50.b_2 scope = (u50.b_2)receiver;
        // Resolution fails here if no AppRepository binding is registered in the scope.
        AppRepository appRepository = (AppRepository)scope.a(o1_2.e(scope, "$this$factory", (r50.a_2)params, "it", AppRepository.class), null, null);
        return new RepositoryHolder(appRepository);
    }
}
