/*
 * When newBestResult is true, removes the best-result frame and retitles the current-result card
 * as a new best. False leaves both unchanged.
 */
package app.training.tasks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R

internal class NewBestResultObserver(val outerClass: ExerciseSetResults) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        if (t as Boolean == true) {
            outerClass.binding.contentLayout.removeView(outerClass.binding.bestResultFrame)
            outerClass.binding.currentResultFrame.findViewById<TextView>(R.id.title_text_view)!!.setText(R.string.statistics_new_best_result_title)
        }
    }
}
