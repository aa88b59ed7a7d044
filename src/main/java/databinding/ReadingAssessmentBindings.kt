/*
 * Hand-written view bindings for a reading assessment exercise screen and its answer rows. Each
 * class looks up its views once, in its constructor, and inflate builds one from the matching
 * layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabevia.ralvilin.training.presentation.ui.CircularProgressView
import com.ralvilin.alexander.ralvilin.R

/** Views of reading_assessment_exercise_fragment. */
class ReadingAssessmentExerciseFragmentBinding(val root: View) {
    /**
     * Each lookup uses !!, so a layout lacking one of these ids throws NullPointerException when
     * the binding is created, not when the view is first used.
     */
    val textView: TextView = root.findViewById<TextView>(R.id.text_view)!!
    val nextButton: Button = root.findViewById<Button>(R.id.next_button)!!
    val questionsLayout: View = root.findViewById<View>(R.id.questions_layout)!!
    val progressBar: CircularProgressView = root.findViewById<CircularProgressView>(R.id.progress_bar)!!
    val questionTextView: TextView = root.findViewById<TextView>(R.id.question_text_view)!!
    val answersRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.answers_recycler_view)!!

    companion object {
        /**
         * With attach true and a non-null parent, LayoutInflater.inflate returns the parent, so
         * root is then the parent and the lookups search all of it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReadingAssessmentExerciseFragmentBinding(inflater.inflate(R.layout.reading_assessment_exercise_fragment, parent, attach))
    }
}

/** Views of reading_assessment_exercise_answer_item. */
class ReadingAssessmentExerciseAnswerItemBinding(val root: View) {
    val textView: TextView = root.findViewById<TextView>(R.id.text_view)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReadingAssessmentExerciseAnswerItemBinding(inflater.inflate(R.layout.reading_assessment_exercise_answer_item, parent, attach))
    }
}
