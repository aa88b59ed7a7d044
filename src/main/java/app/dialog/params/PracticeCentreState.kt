/*
 * Defines the practice tab's state, its exercise rows and the user's actions there. PracticeAction
 * has five data implementations, two nested clicks and three top-level objects, so a when over it
 * must cover all five; UnlockExercise is a separate event, not an action.
 */
package app.dialog.params

import exercise.Exercise
import practicemodel.ExerciseSetItem
import training.CustomTraining

/** What the practice tab shows: the exercise sets, the exercises with their locks, custom trainings. */
data class PracticeCentreState(
    val exerciseSets: List<ExerciseSetItem>,
    val exercises: List<ExerciseItem>,
    val customTrainings: List<CustomTraining>,
    val isReadingAssessmentAvailable: Boolean = false,
    val lowLevelDialog: LowLevelDialogParams? = null,
)

/** One exercise of the practice tab; requiredLevel is set while the user's level is below it. */
data class ExerciseItem(
    val exercise: Exercise,
    val requiredLevel: Int?,
    val isPremiumRequired: Boolean,
)

/** The user's actions on the practice tab. */
sealed interface PracticeAction {
    /**
     * Carries the whole item, so the handler sees its level and premium lock without looking the
     * exercise up again.
     */
    data class ExerciseClick(val exerciseItem: ExerciseItem) : PracticeAction
    data class CustomTrainingClick(val customTraining: CustomTraining) : PracticeAction
}

/** Opens the reading assessment. */
data object ResetState : PracticeAction

/** Closes the low-level dialog. */
data object EmptyState : PracticeAction

/** Adds a custom training. */
data object NoneState : PracticeAction

/** Event: a premium exercise was tapped by a user without premium. */
data class UnlockExercise(val exercise: Exercise)
