package app.di2;

import app.di.ModuleDefinition;

import app.utils.CoroutineUtils;

import modules.Module;

public abstract class RetryStates {
    /**
     * Module built from definition variant 2.
     */
    public static final Module pendingEvents = CoroutineUtils.module(new ModuleDefinition(2));
}
