/*
 * Contract for turning a list and chart values into styled spannable text.
 */
package app.chart4;

import android.text.SpannableStringBuilder;

import app.chart.ChartValues;

import java.util.List;

public interface ChartValueFormatter {
    SpannableStringBuilder build(List list, ChartValues chartValues);
}
