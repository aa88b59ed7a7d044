/*
 * Measure policy that delegates sizing to a LayoutMeasurer and hands placement to a
 * SelectionBinder. The binder shares the same measurer, child list and per-pass map.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;

public final class MeasuredLayout implements measuring.MeasurePolicy {
    public final MutableState layoutState;
    public final layoutmeasure.LayoutMeasurer measurer;
    public final layoutmeasure.LayoutSpec density;
    public final int spacing;

    public MeasuredLayout(MutableState mutableState, layoutmeasure.LayoutMeasurer measurer, layoutmeasure.LayoutSpec density, int i) {
        this.layoutState = mutableState;
        this.measurer   = measurer;
        this.density    = density;
        this.spacing    = i;
    }

    @Override
    public final measuring.MeasureResult measure(measuring.MeasureScope measureScope, List list, long constraints) {
        // A new map is created on each pass and given to both the measurer and the
        // SelectionBinder, so placement sees only what this pass put in it.
        LinkedHashMap map = new LinkedHashMap<>();
        // Reading the state inside measure subscribes this layout to it, so a change to the state
        // re-runs measurement. The value itself is discarded.
        this.layoutState.getValue();

        long result = this.measurer.measure(constraints, measureScope.getLayoutDirection(),
                this.density, list, map, this.spacing);
        // The result packs width in the high 32 bits and height in the low 32 bits. For example,
        // 0x0000006400000032 gives width 100 and height 50.
        int width  = (int) (result >> 32);
        int height = (int) (result & 0xFFFFFFFFL);
        return measureScope.layout(width, height, collections.EmptyMaps.EMPTY, new SelectionBinder(this.measurer, list, map));
    }
}
