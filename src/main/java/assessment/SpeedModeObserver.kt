/*
 * Applies a reading text configuration to both text views, then re-fits the text, because size and
 * spacing change how much of it fits.
 */
package assessment

import android.util.TypedValue
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import reading.LineSpacingMode
import reading.ReadingTextConfiguration

class SpeedModeObserver(
    private val firstView: TextView,
    private val secondView: TextView,
    private val state: Ref.IntRef,
    private val button: Button,
    private val fragment: AssessmentExerciseFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val configuration = value as ReadingTextConfiguration
        val lineSpacingMultiplier = when (configuration.lineSpacingMode) {
            LineSpacingMode.SMALL -> 1.0f
            LineSpacingMode.NORMAL -> 1.25f
            LineSpacingMode.LARGE -> 1.5f
        }
        listOf(firstView, secondView).forEach {
            // The font size is given in scaled pixels, so the system font scale also applies on
            // top of the configured size.
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, configuration.fontSize.toFloat())
            it.setLineSpacing(0f, lineSpacingMultiplier)
        }
        AssessmentExerciseFragment.fitText(state, button, fragment, firstView, secondView)
    }
}
