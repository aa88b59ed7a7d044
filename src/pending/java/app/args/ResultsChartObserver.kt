/*
 * Shows chart data once it arrives. It fills the line chart and replaces the progress bar with it,
 * retitles the subtitle when the results exceed maxResults, and selects the mode button that
 * matches the data.
 */
package app.args

import android.view.View
import androidx.lifecycle.Observer
import app.ui.binding.LineChartBaseBinding
import app.callback.ChartData
import charts.populateChart
import com.ralvilin.alexander.ralvilin.R

class ResultsChartObserver(
    val fragment: StatisticsFragment, val binding: LineChartBaseBinding
) : Observer<ChartData> {
    override fun onChanged(chartData: ChartData) {
        populateChart(fragment, binding.lineChart, chartData.mode, chartData.results)
        binding.lineChart.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        val viewModel = fragment.getViewModel()
        if (viewModel.results.size > viewModel.maxResults) {
            binding.subtitleText.text = fragment.getString(
                R.string.statistics_n_latest_results_title, fragment.getViewModel().maxResults
            )
        }

        // Clearing the listener first keeps check() from reporting this programmatic selection
        // back; the listener is restored right after.
        fragment.getModeGroup().setOnCheckedChangeListener(null) // Подавляем событие
        fragment.getModeGroup().check(fragment.checkedIdFor(chartData.mode))
        fragment.getModeGroup().setOnCheckedChangeListener(fragment.pageFragment.value)
    }
}
