/*
 * Shows an exercise's icon and title in the results binding; a null exercise returns early,
 * leaving both views as they were.
 */
package app.training.tasks

import androidx.lifecycle.Observer
import app.callback.iconResId
import app.callback.titleResId
import exercise.Exercise

internal class ExerciseImageObserver(val outerClass: ExerciseSetResults) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val exercise = it as Exercise? ?: return
        outerClass.binding.iconView.setImageResource(exercise.iconResId)
        outerClass.binding.titleView.text = outerClass.getString(exercise.titleResId)
    }
}
