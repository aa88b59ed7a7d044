/*
 * Holds the two views of the included chart-mode selector and is created only through bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.chip.ChipGroup;
import com.ralvilin.alexander.ralvilin.R;

/**
 * The views of the included chart-mode selector (statistics_chart_mode_selector_layout): its
 * horizontal scroll view and the chip group inside it.
 */
public final class ChartHolder {
    public final HorizontalScrollView scrollView;
    public final ChipGroup chipGroup;

    private ChartHolder(HorizontalScrollView scrollView, ChipGroup chipGroup) {
        this.scrollView = scrollView;
        this.chipGroup = chipGroup;
    }

    public static ChartHolder bind(View view) {
        // The root itself is cast to HorizontalScrollView, so a root of another type throws; the
        // chip group is looked up by id beneath it.
        return new ChartHolder((HorizontalScrollView) view, view.findViewById(R.id.chip_group));
    }
}
