/*
 * Models the screen's state as a sealed UiState hierarchy whose Loaded case bundles exercise,
 * chart, period and template data and checks the selected period whenever it is built.
 */
package app.evvevel.ui

import callback.hasTimer
import chart.ChartPeriod
import exercise.Exercise
import app.settings2.TimePeriod
import app.settings2.UiState
import app.template.ConfigTemplate

sealed class ScreenState: UiState {
    /**
     * Defaults are evaluated left to right, so unless hasSettings is passed explicitly, it reads
     * hasTimer from the exercise argument given before it.
     */
    data class Loaded(
        val exercisesData: List<Int>?,
        val chartPeriod: ChartPeriod,
        val periodText: String?,
        val isWeekStartsOnMonday: Boolean,
        val highlightedTemplateIndex: Int?,
        val isTemplatesEditingMode: Boolean,
        val exercise: Exercise,
        val timePeriods: List<TimePeriod> = listOf(
            TimePeriod.LAST_7_DAYS,
            TimePeriod.LAST_30_DAYS,
            TimePeriod.LAST_365_DAYS,
        ),
        val selectedPeriod: TimePeriod = TimePeriod.LAST_7_DAYS,
        val isPremium: Boolean,
        val hasSettings: Boolean = exercise.hasTimer,
        val configTemplates: List<ConfigTemplate>?,
        val showShadowAddItem: Boolean,
    ): app.evvevel.ui.ScreenState() {

        /**
         * Runs on every construction, copy() included, so building or copying with a rejected
         * period throws IllegalArgumentException before the state exists.
         */
        init {
            // only the periods at ordinals 0, 1 and 3 are accepted
            when (selectedPeriod.ordinal) {
                0, 1, 3 -> {}
                else -> throw IllegalArgumentException("wrong period${selectedPeriod.name}")
            }
        }
    }
}
