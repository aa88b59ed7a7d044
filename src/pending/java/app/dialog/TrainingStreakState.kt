/*
 * Training streak state, where ShowTrainingStreak carries the TrainingStreakData to display.
 */
package app.dialog

import app.training.data.TrainingStreakData

sealed class TrainingStreakState {
    data class ShowTrainingStreak(val trainingStreakData: TrainingStreakData) : TrainingStreakState()
}
