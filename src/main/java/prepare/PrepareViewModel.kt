/*
 * Holds the chosen exercise, optional ids and a start callback, which is nulled when the view
 * model is cleared.
 */
package prepare

import androidx.lifecycle.ViewModel
import exercise.Exercise

class PrepareViewModel(
    val exercise: Exercise,
    val configId: Long?,
    val setId: Long?,
    var callback: (() -> Unit)?
) : ViewModel() {

    override fun onCleared() {
        callback = null
    }
}
