/*
 * Draws each ChartData emission via StatisticsFragment.populateChart, swaps the progress bar for
 * the chart and checks the chip for the data's mode; a null or non-ChartData value makes the cast
 * throw.
 */
package app.training.tasks

import android.view.View
import androidx.lifecycle.Observer
import app.callback.ChartData
import app.statistics2.StatisticsFragment
import app.ui.binding.LineChartBaseBinding
import com.google.android.material.chip.ChipGroup

internal class ChartUpdateObserver(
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

            // Unhooking first stops check() from notifying pageFragment of a change it did not
            // make.
            chipGroup.setOnCheckedChangeListener(null)
            chipGroup.check(
                activity.getChartModeId(data.mode)
            )

            chipGroup.setOnCheckedChangeListener(activity.pageFragment)
        }
    }
}
