/*
 * Picks the action button label from a Boolean emission: true shows the finish string and false
 * the next-exercise string. A null value makes the cast throw.
 */
package app.training.tasks

import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R

internal class FinishButtonTextObserver(
    val activity: ExerciseSetResults
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as Boolean).let {
            if (it) {
                activity.binding.actionButton.text = activity.getString(R.string.exercise_set_finish)
            } else {
                activity.binding.actionButton.text = activity.getString(R.string.exercise_set_next_exercise)
            }
        }
    }
}
