package app.training.tasks

import android.view.View
import androidx.lifecycle.Observer
import app.callback.ChartData
import app.statistics2.BaseStatisticsFragment
import app.ui.binding.LineChartBaseBinding
import com.google.android.material.chip.ChipGroup

/**
 * Same behaviour as ChartUpdateObserver; it takes a separate binding and chip group.
 */
class ChartUpdateObserverAlt(
    val activity: ExerciseSetResults,
    val binding: LineChartBaseBinding,
    val chipGroup: ChipGroup
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as ChartData).let { data ->
            BaseStatisticsFragment.bindChartData(
                activity, binding.lineChart, data.mode, data.results
            )
            binding.lineChart.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE

            // Detaching before selecting keeps the programmatic check from reaching the mode
            // listener.
            chipGroup.setOnCheckedChangeListener(null)
            chipGroup.b(
                activity.getChartModeId(data.mode)
            )

            // Restored after the chip reflects data.mode so user selections are handled again.
            chipGroup.setOnCheckedChangeListener(activity.getChartModeListener())
        }
    }
}
