/*
 * Routes a click on an exercise to one of three outcomes, checked in order: a level gate opens the
 * low-level dialog, else a premium gate emits UnlockExercise, else the exercise starts through
 * onTrainingClick.
 */
package practice

import app.dialog.params.LowLevelDialogParams
import app.dialog.params.PracticeAction.ExerciseClick
import app.dialog.params.UnlockExercise

suspend fun handleAssessmentEffect(effect: ExerciseClick, viewModel: PracticeViewModel) {
    with(viewModel) {
        effect.exerciseItem.requiredLevel?.let {
            uiState.value = uiState.value.copy(
                lowLevelDialog = LowLevelDialogParams(
                    effect.exerciseItem.requiredLevel!!
                )
            )
        } ?: run {
            if (effect.exerciseItem.isPremiumRequired) {
                emit(UnlockExercise(effect.exerciseItem.exercise))
            } else {
                onTrainingClick?.invoke(effect.exerciseItem.exercise, false)
            }
        }
    }
}
