/*
 * Measure policy that hands the sizing of its children to measurer.f and returns a result built
 * around a ListBinder.
 */
package app.card;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;
import v00.l0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import v2.j1_2;
import v2.k1_2;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    public final MutableState scrollState;
    public final int spacing;
    public final b4.k density;
    public final b4.w_2 measurer;

    public LayoutMeasurePolicy(MutableState state, b4.w_2 measurer, b4.k density, int i) {
        this.scrollState = state;
        this.measurer = measurer;
        this.density = density;
        this.spacing = i;
    }

    @Override
    public final j1_2 j(k1_2 measure, List measurables, long incomingConstraints) {
        // A new map is made on every measure call, and that same instance goes to both measurer.f
        // and ListBinder.
        LinkedHashMap childSizes = new LinkedHashMap<>();
        // Reading the state ties this measure pass to it
        this.scrollState.getValue();
        v3.s_2 layoutDirection = measure.getLayoutDirection();
        long computeLayoutSize = this.measurer.f(incomingConstraints, layoutDirection, this.density, measurables, childSizes, this.spacing);
        v3.q_2 alignment = v3.r_2.b;
        // computeLayoutSize packs two ints: the upper 32 bits become the first argument and the
        // lower 32 the second, e.g. 0x0000006400000032 gives 100 and 50.
        return measure.l0((int) (computeLayoutSize >> 32), (int) (computeLayoutSize & 0xFFFFFFFFL), l0_2.c, new ListBinder(this.measurer, measurables, childSizes));
    }
}
