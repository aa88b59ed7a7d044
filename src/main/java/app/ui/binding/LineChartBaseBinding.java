/*
 * Holds the views of a line chart layout (a stats value text, a divider, the chart, a progress bar
 * and a title) so that subclasses can bind data into them. The constructor stores each view it is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;


public abstract class LineChartBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView stats_value_text_view;
    public final View divider;
    public final LineChart chart;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public LineChartBaseBinding(Object bindingComponent, View root, TextView statsValueTextView, View divider,
                                LineChart chart, ProgressBar progressBar, TextView titleText) {
        // Passing zero here means this base class observes no live fields of its own.
        super(bindingComponent, root, 0);
        this.stats_value_text_view = statsValueTextView;
        this.divider = divider;
        this.chart = chart;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
