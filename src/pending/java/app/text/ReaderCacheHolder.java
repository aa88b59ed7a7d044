/*
 * Holds one static Cache, built once at class load from a ModuleDefinition made with 17.
 */
package app.text;

import cache.Cache;
import app.di.ModuleDefinition;
import app.utils.CoroutineUtils;

public abstract class ReaderCacheHolder {
    public static final Cache cache = CoroutineUtils.createCache(new ModuleDefinition(17));
}
