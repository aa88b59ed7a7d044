/*
 * Builds the core Koin module once, at class initialization, from ModuleDefinition(21); the raw
 * Function1 cast fits it to the module's declaration parameter.
 */
package app.di.core;

import app.di.ModuleDefinition;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class CoreModule {
    public static final Module coreModule = ModuleDSLKt.module(false, (Function1) new ModuleDefinition(21));
}
