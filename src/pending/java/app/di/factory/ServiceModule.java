package app.di.factory;

import app.di.ModuleDefinition;

/**
 * Holds the module built from definition number 22, next to the core module's 21.
 */
public abstract class ServiceModule {
    public static final q50.a_2 serviceModule = m20.s0_2.K(new ModuleDefinition(22));
}
