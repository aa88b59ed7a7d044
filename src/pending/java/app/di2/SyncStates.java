/*
 * Builds one Koin module at class initialization, with a ModuleDefinition instance serving as the
 * declaration lambda for Koin's builder.
 */
package app.di2;

import app.di.ModuleDefinition;

import kotlin.jvm.functions.Function1;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class SyncStates {
    /**
     * Module built from definition variant 3.
     */
    public static final Module pendingEvents = ModuleDSLKt.module(false, (Function1) new ModuleDefinition(3));
}
