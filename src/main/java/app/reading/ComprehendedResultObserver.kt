/*
 * Fills or hides the comprehended-result card from the view model's feedback data, where the
 * fragment registers it. Each update reaches the card through the fragment's requireBinding, so it
 * must only run while the view exists.
 */
package app.reading

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import databinding.ResultBinding
import databinding.bindResult
import assessment.ReadingAssessment

class ComprehendedResultObserver(private val fragment: ReadingAssessmentResultFragment): Observer<ReadingAssessment?> {

    override fun onChanged(result: ReadingAssessment?) {
        // A null result hides the whole card rather than leaving it empty.
        if (result == null) {
            ((fragment.requireBinding.comprehendedResultLayout as ResultBinding).root as MaterialCardView).visibility = View.GONE
        } else {
            (fragment.requireBinding.comprehendedResultLayout as ResultBinding).bindResult(result)
            ((fragment.requireBinding.comprehendedResultLayout as ResultBinding).fastestResultLayout as TextView).setText(R.string.reading_assessment_comprehended_result)
        }
    }
}
