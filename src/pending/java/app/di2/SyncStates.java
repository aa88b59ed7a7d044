package app.di2;

import app.di.ModuleDefinition;

import app.utils.CoroutineUtils;

import modules.Module;

public abstract class SyncStates {
    /**
     * Module built from definition variant 3.
     */
    public static final Module pendingEvents = CoroutineUtils.module(new ModuleDefinition(3));
}
