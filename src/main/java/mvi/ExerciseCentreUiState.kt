/*
 * Two states: Loading, or a Loaded snapshot holding everything the screen draws.
 */
package mvi

import app.chart3.ChartPeriod
import app.template.ConfigTemplate
import exercise.Exercise

/** The exercise centre's screen: loading, then the exercise's chart (the bars of the shown period,
 * its kind and label) and its config templates (and whether they are being reordered, and whether
 * more can be added). */
sealed interface ExerciseCentreUiState {
    data object Loading : ExerciseCentreUiState

    /**
     * entries, weekRangeLabel, configTemplateIndex and configTemplates are nullable, so the screen
     * has to handle each one being absent on its own.
     */
    data class Loaded(
        val entries: List<Int>?,
        val periodType: ChartPeriod,
        val weekRangeLabel: String?,
        val isWeekStartOnMonday: Boolean,
        val configTemplateIndex: Int?,
        val exercise: Exercise,
        val isPremium: Boolean,
        val configTemplates: List<ConfigTemplate>?,
        val enableChangeOrderTemplates: Boolean,
        val canAddTemplates: Boolean,
    ) : ExerciseCentreUiState
}
