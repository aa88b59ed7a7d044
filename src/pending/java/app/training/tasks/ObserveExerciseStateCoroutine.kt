/*
 * Collects the view model's shared flow with EventCollector only while the activity is at least
 * STARTED. repeatOnLifecycle cancels collection on stop and restarts it on start.
 */
package app.training.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.background.EventCollector
import kotlinx.coroutines.flow.asSharedFlow

class ObserveExerciseStateCoroutine(val activity: ExerciseSetResults) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeState()
        }
    }

    suspend fun observeState() {
        activity.viewModel.lazyUseCaseState.value.asSharedFlow().collect(
            EventCollector(activity, 8)
        )
    }
}
