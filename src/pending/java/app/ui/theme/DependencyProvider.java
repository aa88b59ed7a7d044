/*
 * Supplies default objects on demand, one kind per variant: a text style set, a shape set, a color
 * palette, a value supplier, many grid, line and timed mode configurations, and lists of each
 * mode's presets. invoke takes no arguments and builds its result from constants and default
 * factories, so the integer given to the constructor alone decides what comes back. Variants 0 to
 * 28 have explicit cases; any other value, negatives included, returns the line mode preset list.
 */
package app.ui.theme;

import app.data.mode.GridModeConfig;
import app.data.mode.LineCount;
import app.data.mode.LineModeConfig;
import app.data.mode.TimedModeConfig;
import app.presets.GridModePresets;
import app.presets.LineModePresets;
import app.presets.TimedModePresets;
import app.theme.RalviLinColors;

import collections.ListFactory;

import app.course3.CourseData;

import kotlin.jvm.functions.Function0;

import graphics.ColorDefaults;
import graphics.ColorValue;

import shape.CornerShape;
import shape.CornerShapes;

import supply.SupplierSource;
import supply.ValueSupplier;

import text.TextStyleSpec;

public final class DependencyProvider implements Function0 {
    /**
     * Fixed at construction; selects the case invoke runs.
     */
    public final int variant;

    public DependencyProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    TextStyleSpec.Companion.getClass();
                    // Fourteen separate defaultStyle calls fill the fourteen TextStyleSet
                    // arguments in order.
                    TextStyleSpec style1 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style2 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style3 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style4 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style5 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style6 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style7 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style8 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style9 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style10 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style11 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style12 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style13 = TextStyleSpec.Factory.defaultStyle();
                    TextStyleSpec style14 = TextStyleSpec.Factory.defaultStyle();
                    return new TextStyleSet(style1, style2, style3, style4, style5, style6, style7, style8, style9,
                            style10, style11, style12, style13, style14);
                }
            case 1:
                {
                    // One default corner shape fills the whole ShapeSet.
                    CornerShape shape = CornerShapes.defaultShape();
                    return new ShapeSet(shape);
                }
            case 2:
                {
                    ColorValue.Companion.getClass();
                    // Sixteen defaultColor values fill the palette's color arguments; the trailing
                    // true and null are passed as they stand.
                    long color1 = ColorDefaults.defaultColor();
                    long color2 = ColorDefaults.defaultColor();
                    long color3 = ColorDefaults.defaultColor();
                    long color4 = ColorDefaults.defaultColor();
                    long color5 = ColorDefaults.defaultColor();
                    long color6 = ColorDefaults.defaultColor();
                    long color7 = ColorDefaults.defaultColor();
                    long color8 = ColorDefaults.defaultColor();
                    long color9 = ColorDefaults.defaultColor();
                    long color10 = ColorDefaults.defaultColor();
                    long color11 = ColorDefaults.defaultColor();
                    long color12 = ColorDefaults.defaultColor();
                    long color13 = ColorDefaults.defaultColor();
                    long color14 = ColorDefaults.defaultColor();
                    long color15 = ColorDefaults.defaultColor();
                    long color16 = ColorDefaults.defaultColor();
                    return new RalviLinColors(color1, color2, color3, color4, color5, color6, color7, color8,
                            color9, color10, color11, color12, color13, color14, color15, color16, true, null);
                }
            case 3:
                {
                    CourseData.Companion companion = CourseData.Companion;
                    // Wraps the shared SupplierSource.INSTANCE in a new ValueSupplier.
                    SupplierSource source = SupplierSource.INSTANCE;
                    return new ValueSupplier(source);
                }
            // Cases 4 to 8 give grid configs with 16 as second argument and 60000 as fifth,
            // varying only the third and fourth: (1,1), (2,1), (3,1), (2,2), (1,4).
            case 4:
                return new GridModeConfig(0L, 16, 1, 1, 60000L, 1, null);
            case 5:
                return new GridModeConfig(0L, 16, 2, 1, 60000L, 1, null);
            case 6:
                return new GridModeConfig(0L, 16, 3, 1, 60000L, 1, null);
            case 7:
                return new GridModeConfig(0L, 16, 2, 2, 60000L, 1, null);
            case 8:
                return new GridModeConfig(0L, 16, 1, 4, 60000L, 1, null);
            case 9:
                {
                    // Cases 9 to 11 give line configs at 60000 in falling line counts: TRIPLE,
                    // DOUBLE, SINGLE.
                    LineCount lineCount = LineCount.TRIPLE;
                    return new LineModeConfig(0L, 60000L, lineCount, 1, null);
                }
            case 10:
                {
                    LineCount lineCount = LineCount.DOUBLE;
                    return new LineModeConfig(0L, 60000L, lineCount, 1, null);
                }
            case 11:
                {
                    LineCount lineCount = LineCount.SINGLE;
                    return new LineModeConfig(0L, 60000L, lineCount, 1, null);
                }
            // Cases 12 and 13 build timed configs with identical arguments at 60000; case 14 uses
            // 120000 instead.
            case 12:
                return new TimedModeConfig(0L, 60000L, 1, null);
            case 13:
                return new TimedModeConfig(0L, 60000L, 1, null);
            case 14:
                return new TimedModeConfig(0L, 120000L, 1, null);
            case 15:
                {
                    TimedModePresets presets = TimedModePresets.INSTANCE;
                    // preset1 comes from a method call and preset2 from a holder read with
                    // getValue, giving a two-item list.
                    return ListFactory.listOf(new TimedModeConfig[]{TimedModePresets.preset1(),
                            (TimedModeConfig) TimedModePresets.preset2.getValue()});
                }
            case 16:
                // Cases 16 to 21 repeat the third-argument steps 1, 2, 3 with 12 in place of 16,
                // at 60000 for 16 to 18 and 120000 for 19 to 21; the fourth argument stays 1.
                return new GridModeConfig(0L, 12, 1, 1, 60000L, 1, null);
            case 17:
                return new GridModeConfig(0L, 12, 2, 1, 60000L, 1, null);
            case 18:
                return new GridModeConfig(0L, 12, 3, 1, 60000L, 1, null);
            case 19:
                return new GridModeConfig(0L, 12, 1, 1, 120000L, 1, null);
            case 20:
                return new GridModeConfig(0L, 12, 2, 1, 120000L, 1, null);
            case 21:
                return new GridModeConfig(0L, 12, 3, 1, 120000L, 1, null);
            case 22:
                {
                    GridModePresets presets = GridModePresets.INSTANCE;
                    // Six grid presets in order 1 to 6: the first three from methods, the last
                    // three from holders read with getValue and cast.
                    return ListFactory.listOf(new GridModeConfig[]{GridModePresets.preset1(), GridModePresets.preset2(),
                            GridModePresets.preset3(), (GridModeConfig) GridModePresets.preset4.getValue(),
                            (GridModeConfig) GridModePresets.preset5.getValue(),
                            (GridModeConfig) GridModePresets.preset6.getValue()});
                }
            case 23:
                {
                    // Cases 23 to 28 give line configs in rising counts, SINGLE, DOUBLE, TRIPLE,
                    // at 60000 for 23 to 25 and 120000 for 26 to 28, so 23, 24 and 25 repeat the
                    // arguments of 11, 10 and 9.
                    LineCount lineCount = LineCount.SINGLE;
                    return new LineModeConfig(0L, 60000L, lineCount, 1, null);
                }
            case 24:
                {
                    LineCount lineCount = LineCount.DOUBLE;
                    return new LineModeConfig(0L, 60000L, lineCount, 1, null);
                }
            case 25:
                {
                    LineCount lineCount = LineCount.TRIPLE;
                    return new LineModeConfig(0L, 60000L, lineCount, 1, null);
                }
            case 26:
                {
                    LineCount lineCount = LineCount.SINGLE;
                    return new LineModeConfig(0L, 120000L, lineCount, 1, null);
                }
            case 27:
                {
                    LineCount lineCount = LineCount.DOUBLE;
                    return new LineModeConfig(0L, 120000L, lineCount, 1, null);
                }
            case 28:
                {
                    LineCount lineCount = LineCount.TRIPLE;
                    return new LineModeConfig(0L, 120000L, lineCount, 1, null);
                }
            // Reached by any variant outside 0 to 28.
            default:
                {
                    LineModePresets presets = LineModePresets.INSTANCE;
                    // This list puts preset2 ahead of preset1, unlike the grid list; presets 4 to
                    // 6 come from holders read with getValue.
                    return ListFactory.listOf(new LineModeConfig[]{LineModePresets.preset2(), LineModePresets.preset1(),
                            LineModePresets.preset3(), (LineModeConfig) LineModePresets.preset4.getValue(),
                            (LineModeConfig) LineModePresets.preset5.getValue(),
                            (LineModeConfig) LineModePresets.preset6.getValue()});
                }
        }
    }
}
