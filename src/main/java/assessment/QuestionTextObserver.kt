/*
 * Re-fits the title and body views whenever the observed question text changes. The value itself
 * is unused; the shared counter, the button and the fragment are passed through to fitText.
 */
package assessment

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class QuestionTextObserver(
    private val state: Ref.IntRef,
    private val button: Button,
    private val fragment: AssessmentExerciseFragment,
    private val titleView: TextView,
    private val bodyView: TextView,
) : Observer<CharSequence?> {
    override fun onChanged(value: CharSequence?) {
        AssessmentExerciseFragment.fitText(state, button, fragment, titleView, bodyView)
    }
}
