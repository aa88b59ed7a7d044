package mvi

import app.template.ConfigTemplate
import exercise.Exercise

/** The exercise centre's screen: loading, then the exercise with its config templates (and whether
 * they are being reordered, and whether more can be added). */
sealed interface ExerciseCentreUiState {
    data object Loading : ExerciseCentreUiState

    data class Loaded(
        val configTemplateIndex: Int?,
        val exercise: Exercise,
        val isPremium: Boolean,
        val configTemplates: List<ConfigTemplate>?,
        val enableChangeOrderTemplates: Boolean,
        val canAddTemplates: Boolean,
    ) : ExerciseCentreUiState
}
