/*
 * Keeps one exercise launch's arguments and a callback that receives them; onCleared drops the
 * callback.
 */
package app.exercise5

import androidx.lifecycle.ViewModel
import exercise.Exercise

class ExerciseViewModel(
    val exercise: Exercise,
    val configId: Long?,
    val setId: Long?,
    val isFullscreen: Boolean,
    var callback: ((Exercise, Long?, Long?, Boolean) -> Unit)?
) : ViewModel() {

    override fun onCleared() {
        callback = null
    }

}
