/*
 * Restart callback for two pie chart composables, chosen by kind. Each constructor fixes kind: the
 * six-argument constructor sets 0 and the five-argument constructor sets 1.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class LabelledList implements Function2 {
    public final int kind;
    public final List items;
    public final List labels;
    public final float weight;
    public final int changed;
    public final ui.Modifier2 modifier;

    /**
     * In this form the changed field holds a plain value that becomes the third argument of
     * PieChartWithLegend, not a set of changed flags.
     */
    public LabelledList(List list, float f, int i, List list2, ui.Modifier2 modifier, int i2) {
        this.kind = 0; this.items = list; this.weight = f; this.changed = i; this.labels = list2; this.modifier = modifier;
    }

    public LabelledList(List list, List list2, float f, ui.Modifier2 modifier, int i) {
        this.kind = 1; this.items = list; this.labels = list2; this.weight = f; this.modifier = modifier; this.changed = i;
    }
    @Override public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                // Kind 0 always uses the fixed flags from changedFlags(24577) and ignores the
                // stored value for this purpose.
                PieChartComposables.PieChartWithLegend(this.items, this.weight, this.changed, this.labels, this.modifier, composer2, ComposerKt.changedFlags(24577));
                return Unit.INSTANCE;
            default:
                // Kind 1 sets bit 0 on the stored flags before forwarding them through
                // changedFlags to AnimatedPieChart.
                return invoke(composer2, ComposerKt.changedFlags(this.changed | 1));
        }
    }

    private Object invoke(Composer composer, int i) {
        PieChartComposables.AnimatedPieChart(this.items, this.labels, this.weight, this.modifier, composer, i); return Unit.INSTANCE;
    }
}
