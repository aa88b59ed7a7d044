/*
 * Merges one emission of each source flow into the view model's uiState. A calendar value is
 * wrapped in PremiumStatus.Loaded and streak data in StreakUiState.Loaded. Only an InProgress
 * training state is changed before it is stored.
 */
package app.course

import app.dialog.PremiumStatus
import app.dialog.StreakUiState
import app.training.data.CalendarData
import app.training.data.CourseWorkoutId
import app.training.data.TrainingState
import app.training.data.TrainingStreakData
import kotlinx.coroutines.flow.update

class ScreenStateCombiner(
    private val viewModel: CourseViewModel,
) {
    suspend fun combine(
        sessionAction: app.training.data.TrainingState,
        courseAction: app.training.data.CalendarData?,
        screenState: app.training.data.TrainingStreakData,
        premiumStatus: Boolean?,
        rewardSession: app.training.data.CourseWorkoutId?,
    ) {
        viewModel.uiState.update { current ->
            current.copy(
                trainingState = when (val ts = sessionAction) {
                    is app.training.data.TrainingState.InProgress -> {
                        // A null premium flag counts as not premium. Example: with required true,
                        // a null flag and a rewardSession that differs from the key, the lock
                        // stays; a matching key lifts it.
                        val isPremium = premiumStatus ?: false
                        // Premium users and the rewarded workout are never locked
                        ts.copy(
                            isPremiumRequired = ts.isPremiumRequired && !isPremium && ts.toKey() != rewardSession,
                        )
                    }
                    else -> sessionAction
                },
                premiumStatus = PremiumStatus.Loaded(courseAction),
                currentUser = StreakUiState.Loaded(screenState),
            )
        }
    }
}
