package mvi

import app.template.ConfigTemplate
import exercise.Exercise

/** The exercise centre's screen: loading, then the exercise with its config templates. */
sealed interface ExerciseCentreUiState {
    data object Loading : ExerciseCentreUiState

    data class Loaded(
        val configTemplateIndex: Int?,
        val exercise: Exercise,
        val isPremium: Boolean,
        val configTemplates: List<ConfigTemplate>?,
    ) : ExerciseCentreUiState
}
