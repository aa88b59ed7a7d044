/*
 * Holds a result card's views under general names and fills two of them from a ReadingAssessment.
 * The binding must come from bind, since bindResult casts those fields to TextView.
 */
package databinding

import android.view.View
import android.widget.TextView
import assessment.ReadingAssessment
import com.ralvilin.alexander.ralvilin.R

/**
 * Views of reading_assessment_result_fragment (its root, the low-comprehension message stub and
 * the three result cards) and, through [bind], of one result card (its root, speed, note,
 * comprehension and title).
 */
class ResultBinding(
    val root: View,
    val value: Any?,
    val comprehendedResultLayout: Any?,
    val currentResultLayout: Any?,
    val fastestResultLayout: Any?,
) {
    companion object {
        /**
         * The fields take views by position, not by name: value gets the speed view,
         * currentResultLayout the comprehension view, and the other two the note and title views.
         */
        fun bind(view: View) = ResultBinding(
            view,
            view.findViewById<TextView>(R.id.speed_text_view),
            view.findViewById<TextView>(R.id.note_text_view),
            view.findViewById<TextView>(R.id.comprehension_text_view),
            view.findViewById<TextView>(R.id.title_text_view),
        )
    }
}

/** Shows a result on its card: the speed and the share of right answers. */
fun ResultBinding.bindResult(result: ReadingAssessment) {
    // The percent is trueAnswerCount times 100 divided by answerCount, so 3 right answers of 4
    // give 75.
    val context = root.context
    (value as TextView).text = context.getString(R.string.reading_assessment_speed, result.speed)
    (currentResultLayout as TextView).text =
        context.getString(R.string.reading_assessment_comprehension, result.trueAnswerCount * 100 / result.answerCount)
}
