/*
 * On each best-result value, inflates a result card for the exercise and titles it as the best
 * result. It binds the value, which may be null, and appends the card to the best-result frame, so
 * every emission adds another card.
 */
package app.training.tasks

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R
import time.TimeRange

internal class BestResultObserver(val outerClass: ExerciseSetResults, val inflater: LayoutInflater) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val bestResult = t as TimeRange?
        val binding = outerClass.inflateResultLayout(outerClass.exercise, inflater, outerClass.binding.contentLayout)
        val view = binding.root
        view.findViewById<TextView>(R.id.title_text_view)!!.setText(R.string.statistics_best_result_title)

        // Forces the binding now, so the card is filled before it is added.
        binding.setVariable(7, bestResult)
        binding.executePendingBindings()
        outerClass.binding.bestResultFrame.addView(view)
    }
}
