/*
 * For each EntityId, inflates the activity's exercise layout, sets binding variable 2 to that id,
 * flushes bindings at once and appends the root to configFrame, so every emission adds another
 * view.
 */
package app.training.tasks

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import app.template.EntityId

internal class ExerciseContentObserver(
    val activity: ExerciseSetResults,
    val inflater: LayoutInflater
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as EntityId).let {
            val exercise = activity.exercise
            activity.inflateExerciseLayout(exercise, inflater, activity.binding.contentLayout).run {
                setVariable(2, it)
                executePendingBindings()
                activity.binding.configFrame.addView(root)
            }
        }
    }
}
