/*
 * Resolves a reward's config and forwards the reward to the view model's onRewardAction callback.
 * The config id is looked up first and the training state is read only afterwards, so the callback
 * fires only if the screen still shows an InProgress workout whose key equals session.
 */
package app.course

import app.dialog.UiEvent
import app.training.data.CourseWorkoutId
import app.training.data.TrainingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardClaimer(
    private val reward: UiEvent.Reward,
    private val viewModel: CourseViewModel,
    private val session: app.training.data.CourseWorkoutId,
    private val isAutoClaim: Boolean,
) {
    suspend fun claim() {
        val configId = reward.configId
        // The config is looked up or stored off the main thread
        val savedConfigId: Long? = if (configId == null) {
            null
        } else {
            withContext(Dispatchers.IO) { viewModel.findOrSaveConfigUseCase(configId) }
        }
        // Any state other than InProgress ends the claim without invoking anything.
        val trainingState = viewModel.state.value.trainingState as? app.training.data.TrainingState.InProgress ?: return
        val workoutId = trainingState.toKey()
        if (workoutId == session) viewModel.onRewardAction?.invoke(
            reward.exercise,
            savedConfigId,
            session,
            reward.configEnabled,
            isAutoClaim
        )
    }
}
