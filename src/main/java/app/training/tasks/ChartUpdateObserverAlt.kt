/*
 * On each ChartData value, fills binding.chart through StatisticsFragment.populateChart, hides the
 * progress bar, shows the chart and selects the chip that getChartModeId maps the mode to.
 */
package app.training.tasks

import android.view.View
import androidx.lifecycle.Observer
import app.callback.ChartData
import app.statistics2.StatisticsFragment
import app.ui.binding.LineChartBaseBinding
import com.google.android.material.chip.ChipGroup

internal class ChartUpdateObserverAlt(
    val activity: ExerciseSetResults,
    val binding: LineChartBaseBinding,
    val chipGroup: ChipGroup
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as ChartData).let { data ->
            StatisticsFragment.populateChart(
                activity, binding.chart, data.mode, data.results
            )
            binding.chart.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE

            chipGroup.setOnCheckedChangeListener(null)
            chipGroup.check(
                activity.getChartModeId(data.mode)
            )

            // Reattached only after check(), so pageFragment is not called for the selection that
            // mirrors the data.
            chipGroup.setOnCheckedChangeListener(activity.pageFragment)
        }
    }
}
