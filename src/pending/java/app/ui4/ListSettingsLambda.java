/*
 * A Function2 that takes a composer and calls ChartComponents.columnChart with the list, spacing
 * and enabled flag stored at construction. itemCount is ORed with 1 before j1.t_2.F, so 4 becomes
 * 5, and flags passes through unchanged.
 */
package app.ui4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSettingsLambda implements Function2 {
    public final List items;
    public final float spacing;
    public final boolean enabled;
    public final int itemCount;
    public final int flags;

    public ListSettingsLambda(List items, float spacing, boolean enabled, int itemCount, int flags) {
        this.items = items;
        this.spacing = spacing;
        this.enabled = enabled;
        this.itemCount = itemCount;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j1.p_2 $composer = (j1.p_2) p0;
        ((Integer) p1).intValue();
        int $i$1 = j1.t_2.F(itemCount | 1);
        ChartComponents.columnChart(items, spacing, enabled, $composer, $i$1, flags);
        return Unit.INSTANCE;
    }
}
