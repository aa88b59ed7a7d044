/*
 * Exposes a single Koin module, created once at class initialization from ModuleDefinition22's
 * declarations.
 */
package app.di.factory;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ServiceModule {
    public static final Module serviceModule = ModuleDSLKt.module(false, new ModuleDefinition22());
}
