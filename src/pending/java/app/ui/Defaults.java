/*
 * Declares one shared composition local, created once at class load from an o1_2 built with 13.
 */
package app.ui;

import androidx.lifecycle.o1_2;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Defaults {
    public static final ProvidableCompositionLocal provider = ComposerKt.localOf(new o1_2(13));
}
