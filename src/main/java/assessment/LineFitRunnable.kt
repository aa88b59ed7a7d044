/*
 * Runs before a draw to shrink a TextView's text to what fits in a given height. Each pass cuts
 * the text at the end of the last fully visible line, then schedules a fresh runnable for the next
 * pre-draw. This repeats until a pass removes nothing. A shared counter lets a newer fit make
 * older passes stop. When the text settles, the button and the view model receive the outcome.
 */
package assessment

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralvilin.alexander.ralvilin.R
import androidx.core.view.OneShotPreDrawListener
import kotlin.jvm.internal.Ref

/**
 * Cuts [text] down to the lines that fit into [maxHeight], re-running after each layout pass
 * until it fits, then updates the button and the view model.
 */
class LineFitRunnable(
    private val view: View,
    private val state: Ref.IntRef,
    private val lineIndex: Int,
    private val textView: TextView,
    private val maxHeight: Int,
    private val text: CharSequence,
    private val button: Button,
    private val fullText: CharSequence,
    private val fragment: AssessmentExerciseFragment,
) : Runnable {
    override fun run() {
        // A newer fitting pass has started; this one is stale.
        if (state.element != lineIndex) return
        val layout = textView.layout ?: return
        // getLineForVertical can return a line whose bottom spills past maxHeight, so that line is
        // dropped. A non-positive height, or a first line taller than maxHeight, gives -1 and
        // therefore an empty cut.
        val lastFittingLine = if (maxHeight <= 0) {
            -1
        } else {
            layout.getLineForVertical(maxHeight).let {
                if (layout.getLineBottom(it) > maxHeight) it - 1 else it
            }
        }
        val endIndex = if (lastFittingLine >= 0) {
            layout.getLineEnd(lastFittingLine)
        } else {
            0
        }
        // A shorter end means text was cut. The new layout exists only after the next layout pass,
        // so the check repeats from a pre-draw listener, using the shortened text as the new
        // reference.
        if (endIndex < text.length) {
            val visibleText = text.subSequence(0, endIndex)
            textView.text = visibleText
            OneShotPreDrawListener.add(
                textView,
                LineFitRunnable(
                    textView,
                    state,
                    lineIndex,
                    textView,
                    maxHeight,
                    visibleText,
                    button,
                    fullText,
                    fragment
                )
            )
            fragment.binding.root.invalidate()
        } else {
            // If nothing fits, the button is disabled. If all of fullText is shown, the button
            // becomes the completion button; otherwise it moves to the next step. setText is
            // skipped when the label already matches.
            button.isEnabled = endIndex > 0
            val newLabel = if (endIndex == fullText.length) {
                R.string.reading_assessment_complete
            } else {
                R.string.reading_assessment_next
            }
            if (button.text != fragment.getText(newLabel)) {
                button.setText(newLabel)
            }
            fragment.viewModel.isViewAttached = endIndex > 0
            fragment.viewModel.updateReadingTimer()
        }
    }
}
