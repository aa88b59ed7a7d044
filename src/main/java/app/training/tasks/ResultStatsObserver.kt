/*
 * On each current result, inflates a card titled as the current result, binds the result and
 * appends the card to the current-result frame. The first call of this observer also tracks an
 * "exercise" screen, as standalone practice, with the lowercased unit name.
 */
package app.training.tasks

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R
import time.TimeRange
import format.TimeFormatter

internal class ResultStatsObserver(val outerClass: ExerciseSetResults, val inflater: LayoutInflater, var analyticsSent: Boolean) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // The value must be a non-null TimeRange, or the cast throws.
        val newResult = it as TimeRange
        val binding = outerClass.inflateResultLayout(outerClass.exercise, inflater, outerClass.binding.contentLayout)
        val view = binding.root
        view.findViewById<TextView>(R.id.title_text_view)!!.setText(R.string.statistics_current_result_title)

        val dateTextView: TextView = view.findViewById(R.id.date_text_view)!!
        // INVISIBLE keeps the date's layout space while hiding the text formatted from the end
        // time.
        dateTextView.visibility = View.INVISIBLE
        dateTextView.text = TimeFormatter.formatDate(newResult.endMillis)

        // The same binding variable the best-result card fills, followed by an immediate
        // executePendingBindings.
        binding.setVariable(7, newResult)
        binding.executePendingBindings()
        outerClass.binding.currentResultFrame.addView(view)

        // A second emission still adds a card but sends no second screen event.
        if (!analyticsSent) {
            analyticsSent = true
            outerClass.analytics.trackScreen(
                "exercise",
                mapOf(
                    "exercise_type" to newResult.unit.name.lowercase(),
                    "source_section" to "practice",
                    "training_mode" to "standalone"
                )
            )
        }
    }
}
