/*
 * Wraps one of three composable calls as a two-argument lambda taking a Composer and a
 * changed-flags Integer. The constructor picks id and fills the shared slots first, second, third,
 * selected and changed. Each slot's type depends on which constructor ran. invoke casts the slots
 * back by id and calls the settings item, the premium badge or the single-line chart.
 */
package app.settings.ui;

import chartdata.LineChartType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import app.ui4.ChartComponents;
import app.ui4.TemplateScreenKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final boolean selected;
    public final Object third;
    public final int changed;

    /**
     * Id 0 holds the settings item's title, subtitle, selection and click callback. The int i is
     * not stored; only i2 is kept, in changed.
     */
    public ComposeRenderer(String str, String str2, boolean z, Function0 function0, int i, int i2) {
        this.id = 0;
        this.first = str;
        this.second = str2;
        this.selected = z;
        this.third = function0;
        this.changed = i2;
    }

    /**
     * Id 1 holds the premium badge inputs. The slots are filled out of their usual order: first
     * holds the String and second holds the Modifier.
     */
    public ComposeRenderer(Modifier modifier2, boolean z, ImageVector imageVector, String str, int i) {
        this.id = 1;
        this.second = modifier2;
        this.selected = z;
        this.third = imageVector;
        this.first = str;
        this.changed = i;
    }

    /**
     * Id 2 holds the chart's point list, chart type and callback, with changed holding the
     * caller's flags.
     */
    public ComposeRenderer(List list, LineChartType lineChartType, Function1 function1, boolean z, int i) {
        this.id = 2;
        this.first = list;
        this.second = lineChartType;
        this.third = function1;
        this.selected = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This 1 is always ORed into or passed as the changed flags, forcing the callee to
        // recompose rather than skip.
        int i = 1;
        switch (this.id) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The settings item takes the forced flags and the stored changed value as two
                // separate arguments. The Integer passed to invoke is unboxed but not used.
                SettingsScreensKt.SettingsItem(str, str2, this.selected, function0, composer, ComposerKt.updateChangedFlags(i), this.changed);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.second;
                ImageVector imageVector = (ImageVector) this.third;
                String str3 = (String) this.first;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags are merged with bit 1 before updating. For example, changed 6
                // becomes 7.
                TemplateScreenKt.PremiumBadge(modifier2, this.selected, imageVector, str3, composer2, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                List list = (List) this.first;
                LineChartType lineChartType = (LineChartType) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same merge as the badge case, with the stored flags ORed with 1.
                ChartComponents.singleLineChart(list, lineChartType, function1, this.selected, composer3, ComposerKt.updateChangedFlags(i | this.changed));
                return Unit.INSTANCE;
        }
    }
}
