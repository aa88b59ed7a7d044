/*
 * Immutable UiState of the training creator: the icon, name, color, exercise summaries, bottom
 * sheet and credentials dialog state.
 */
package app.training

import app.settings2.UiState
import app.icon.Icon
import app.icon.IconColor
import app.exercise.ExerciseSummary

data class TrainingCreatorState(
    val trainingIcon: Icon,
    val trainingName: String,
    val customTrainingCount: Int?,
    val iconColor: IconColor,
    val exercises: List<ExerciseSummary>,
    val bottomSheetState: BottomSheetState,
    val isTrainingSaved: Boolean,
    val credentialsChanger: TrainingCredentialsChanger
) : UiState
