/*
 * Dialog source wrapping a workout whose state must be TrainingState.InProgress, distinct from
 * UiEvent.UnlockWorkout.
 */
package app.dialog

import app.training.data.TrainingState

data class UnlockWorkout(val workout: TrainingState.InProgress) : LowLevelDialogSource
