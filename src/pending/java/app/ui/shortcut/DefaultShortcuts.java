/*
 * Builds a static q50.a_2 at class load via CoroutineUtils.module from ModuleDefinition(16).
 */
package app.ui.shortcut;

import app.utils.CoroutineUtils;
import app.di.ModuleDefinition;

public abstract class DefaultShortcuts {

    public static final q50.a_2 shortcuts = CoroutineUtils.module(
            new ModuleDefinition(16)
    );
}
