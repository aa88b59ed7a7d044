/*
 * Maps a chip's check change to a Metric and passes it to the fragment's view model. Only the five
 * chart-mode chip ids are handled; any other id, such as the one reported when no chip is checked,
 * returns without calling the view model.
 */
package app.statistics2

import app.callback.Metric
import com.google.android.material.chip.ChipGroup
import com.ralvilin.alexander.ralvilin.R

/**
 * The chart-mode chips' listener: a checked chip asks the fragment's view model for that metric's
 * chart. [kind] 0 serves StatisticsFragment (1 is BaseStatisticsFragment's, pending with it).
 */
class PageFragment(private val fragment: StatisticsFragment, private val kind: Int) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val metric = when (checkedId) {
            R.id.chart_mode_score -> Metric.SCORE
            R.id.chart_mode_time -> Metric.TIME
            R.id.chart_mode_time_inverted -> Metric.TIME_INVERTED
            R.id.chart_mode_accuracy -> Metric.ACCURACY
            R.id.chart_mode_speed -> Metric.SPEED
            else -> return
        }
        fragment.viewModel.onResult(metric)
    }
}
