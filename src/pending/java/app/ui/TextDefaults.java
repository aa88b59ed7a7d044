/*
 * Declares a shared composition local created from an o1_2 built with 14, and a TextStyleDefaults
 * whose two colors both come from one ARGB value, the second at alpha 0.4.
 */
package app.ui;

import androidx.lifecycle.o1_2;

import graphics.ColorPalette;
import graphics.Colors;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TextDefaults {
    public static final ProvidableCompositionLocal provider = ComposerKt.localOf(new o1_2(14));
    public static final TextStyleDefaults style;

    static {
        long color = Colors.fromArgb(4282550004L);
        // Both colors derive from the same value, so changing it changes both.
        style = new TextStyleDefaults(color, ColorPalette.withAlpha(0.4F, 14, color), null);
    }
}
