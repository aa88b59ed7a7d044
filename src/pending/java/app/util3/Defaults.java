/*
 * Holds one shared Deferred, created once when the class loads, from DefinitionFactory(7) via
 * CoroutineUtils.lazy.
 */
package app.util3;

import kotlinx.coroutines.Deferred;

import factories.DefinitionFactory;

import app.utils.CoroutineUtils;

public abstract class Defaults {
    public static final Deferred lazyInstance;

    static {
        lazyInstance = CoroutineUtils.lazy(new DefinitionFactory(7));
    }
}
