package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Base holding the chart screen containers; the mode selector is a nested ChartHolder, not a plain
 * view.
 */
public abstract class ChartBaseBinding extends o5.m_2 {
    public final FrameLayout bestResultLayout;

    public final FrameLayout chartLayout;

    public final ChartHolder chartModeSelectorLayout;

    public final FrameLayout configDependedChartLayout;

    public final FrameLayout configLayout;

    public final LinearLayout currentResultLayout;

    public final FrameLayout configLayout2;

    public ChartBaseBinding(o5.d_2 bindingComponent, View root,
            FrameLayout bestResultLayout, FrameLayout chartLayout,
            ChartHolder chartModeSelectorLayout, FrameLayout configDependedChartLayout,
            FrameLayout configLayout, LinearLayout currentResultLayout,
            FrameLayout configLayout2) {
        // The 0 passed to the base means no observable fields are tracked here.
        super(root, 0, bindingComponent);
        this.bestResultLayout = bestResultLayout;
        this.chartLayout = chartLayout;
        this.chartModeSelectorLayout = chartModeSelectorLayout;
        this.configDependedChartLayout = configDependedChartLayout;
        this.configLayout = configLayout;
        this.currentResultLayout = currentResultLayout;
        this.configLayout2 = configLayout2;
    }

}
