/*
 * Fills the current-result card on every currentResult change and logs a completion event through
 * FieldTypeConverters with the fragment's tracker and duration.
 */
package app.reading

import androidx.lifecycle.Observer
import databinding.ResultBinding
import databinding.bindResult
import assessment.ReadingAssessment
import tracking.FieldTypeConverters
import kotlin.jvm.internal.Ref

class CurrentResultObserver(
    private val fragment: ReadingAssessmentResultFragment,
    private val sent: Ref.BooleanRef
) : Observer<ReadingAssessment> {

    override fun onChanged(result: ReadingAssessment) {
        (fragment.requireBinding.currentResultLayout as ResultBinding).bindResult(result)
        // The fragment creates this flag per view and shares it with no other observer, so repeat
        // emissions skip logging until a new view brings a new flag.
        if (!sent.element) {
            sent.element = true
            FieldTypeConverters.logExerciseCompleted(
                fragment,
                fragment.tracker,
                "reading_assessment",
                fragment.duration,
                mapOf(
                    "exercise_type" to "reading_assessment",
                    "source_section" to "practice"
                )
            )
        }
    }
}
