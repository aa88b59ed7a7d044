/*
 * Fills or hides the fastest-result card from the view model's fastestResult data; the fragment
 * registers it with the view lifecycle, and it reaches the card through requireBinding.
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

class FastestResultObserver(private val fragment: ReadingAssessmentResultFragment) : Observer<ReadingAssessment?> {

    override fun onChanged(result: ReadingAssessment?) {
        // A null result removes the card from layout with GONE instead of showing it empty.
        if (result == null) {
            ((fragment.requireBinding.fastestResultLayout as ResultBinding).root as MaterialCardView).visibility = View.GONE
        } else {
            (fragment.requireBinding.fastestResultLayout as ResultBinding).bindResult(result)
            ((fragment.requireBinding.fastestResultLayout as ResultBinding).fastestResultLayout as TextView).setText(R.string.reading_assessment_fastest_result)
        }
    }
}
