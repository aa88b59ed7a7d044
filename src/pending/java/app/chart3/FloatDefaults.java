/*
 * Defines two shared padding sizes, 12 and 16, assigned once in the static initializer when the
 * class is first loaded.
 */
package app.chart3;

import app.layout.PaddingModifiers;
import app.units.ArrangementSpec;
import app.units.ArrangementSpecs;

public abstract class FloatDefaults {
    public static final float smallPadding;
    public static final float largePadding;

    static {
        ArrangementSpec spec = ArrangementSpecs.DEFAULT;
        smallPadding = 12;
        PaddingModifiers.padding(smallPadding);
        largePadding = 16;
    }
}
