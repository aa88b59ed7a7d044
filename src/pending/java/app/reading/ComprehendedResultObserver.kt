package app.reading

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.ralvilin.alexander.ralvilin.R
import databinding.ResultBinding
import results.ExerciseResult

/**
 * Shows the stored comprehended result, or hides its card when there is none.
 */
class ComprehendedResultObserver(private val fragment: ReadingAssessmentResultFragment): Observer<ExerciseResult?> {

    override fun onChanged(result: ExerciseResult?) {
        // Null means there is no such result; GONE removes the card from layout rather than
        // leaving blank space.
        if (result == null) {
            ((fragment.requireBinding.comprehendedResultLayout as ResultBinding).root as MaterialCardView).visibility = View.GONE
        } else {
            m20.b_2.e(fragment.requireBinding.comprehendedResultLayout as ResultBinding, result)
            ((fragment.requireBinding.comprehendedResultLayout as ResultBinding).fastestResultLayout as TextView).setText(R.string.reading_assessment_comprehended_result)
        }
    }
}
