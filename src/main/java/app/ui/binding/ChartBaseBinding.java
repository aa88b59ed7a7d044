/*
 * Abstract base that stores the views of a chart screen layout: five FrameLayouts, one
 * LinearLayout and a ChartHolder for the mode selector. A subclass maps all of them from the
 * inflated layout and passes them in, and this class binds no variables of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class ChartBaseBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout bestResultLayout;

    public final FrameLayout chartLayout;

    /**
     * May be null: ChartScreenBinding passes null when no view was mapped for the selector.
     */
    public final ChartHolder chartModeSelectorLayout;

    public final FrameLayout configDependedChartLayout;

    public final FrameLayout configLayout;

    public final LinearLayout contentLayout;

    public final FrameLayout currentResultLayout;

    public ChartBaseBinding(Object bindingComponent, View root,
            FrameLayout bestResultLayout, FrameLayout chartLayout,
            ChartHolder chartModeSelectorLayout, FrameLayout configDependedChartLayout,
            FrameLayout configLayout, LinearLayout contentLayout,
            FrameLayout currentResultLayout) {
        // Zero observable local fields, so the base class watches no observables for this layout.
        super(bindingComponent, root, 0);
        this.bestResultLayout = bestResultLayout;
        this.chartLayout = chartLayout;
        this.chartModeSelectorLayout = chartModeSelectorLayout;
        this.configDependedChartLayout = configDependedChartLayout;
        this.configLayout = configLayout;
        this.contentLayout = contentLayout;
        this.currentResultLayout = currentResultLayout;
    }

}
