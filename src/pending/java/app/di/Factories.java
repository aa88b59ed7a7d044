/*
 * Holds a Koin module built once at class load from ModuleDefinition(0), with createdAtStart set
 * to false.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class Factories
{
    public static final Module ADS_FACTORY;
    
    static {
        ADS_FACTORY = ModuleDSLKt.module(false, (Function1) new ModuleDefinition(0));
    }
}
