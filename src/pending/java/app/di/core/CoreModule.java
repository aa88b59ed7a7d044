package app.di.core;

import app.di.ModuleDefinition;

/**
 * Holds the module built from definition number 21; the number selects which set of bindings is
 * registered.
 */
public abstract class CoreModule {
    public static final q50.a_2 coreModule = m20.s0_2.K(new ModuleDefinition(21));
}
