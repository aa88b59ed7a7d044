/*
 * The closed set of actions the exercise centre screen sends its view model; objects carry
 * nothing, and data classes carry the index, id or period the action needs.
 */
package mvi

import app.chart3.ChartPeriod

/** What the exercise centre's screen asks its view model to do. */
sealed interface ExerciseCentreIntent {
    data object NavigateBack : ExerciseCentreIntent
    data object OpenPlaySettings : ExerciseCentreIntent
    data object ItemClicked : ExerciseCentreIntent
    data object StartExercise : ExerciseCentreIntent
    data object OpenTemplatesSettings : ExerciseCentreIntent
    /**
     * Picks a template by its position in the list, whereas DeleteTemplate names one by id.
     */
    data class SelectTemplate(val index: Int) : ExerciseCentreIntent
    data object ToggleChangeOrder : ExerciseCentreIntent
    data class MoveTemplate(val fromIndex: Int, val toIndex: Int) : ExerciseCentreIntent
    data class DeleteTemplate(val templateId: Long) : ExerciseCentreIntent
    data class ChangePeriodType(val periodType: ChartPeriod) : ExerciseCentreIntent
    data object NextPeriod : ExerciseCentreIntent
    data object PreviousPeriod : ExerciseCentreIntent
}
