/*
 * Holds one Koin module, built at class initialization through CoroutineUtils.module from a
 * ModuleDefinition instance.
 */
package app.ui.cache;

import app.utils.CoroutineUtils;

import app.di.ModuleDefinition;

import org.koin.core.module.Module;

public abstract class CacheStates {
    /**
     * Module built from definition variant 5.
     */
    public static final Module pendingEvents = CoroutineUtils.module(new ModuleDefinition(5));
}
