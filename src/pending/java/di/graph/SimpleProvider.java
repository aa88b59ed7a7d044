package di.graph;

import app.services.ServiceImpl;

import di.inject.Provider;

/** Provider that creates a new ServiceImpl on each call. */
public final class SimpleProvider implements Provider {

    /**
     * Never caches; every call yields a distinct instance.
     */
    @Override
    public final Object get() {
            return new ServiceImpl();
    }
}
