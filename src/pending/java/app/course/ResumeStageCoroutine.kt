/*
 * Opens the workout of an unlock action once the given lifecycle owner is resumed.
 */
package app.course

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import homeui.HomeAction
import app.dialog.UnlockWorkoutAction

class ResumeStageCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: HomeFragment,
    private val action: HomeAction,
) {
    suspend fun run() {
        lifecycleOwner.withResumed {
            // withResumed suspends until the state is at least RESUMED. The cast throws if the
            // action is not an UnlockWorkoutAction.
            fragment.viewModel.onOpenCourse((action as UnlockWorkoutAction).workout)
        }
    }
}
