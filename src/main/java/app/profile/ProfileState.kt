package app.profile

import app.chart3.ChartPeriod
import app.settings2.TimePeriod
import app.settings2.UiState

/**
 * Immutable snapshot; trainingResultsData and periodText are nullable, so "not loaded" differs
 * from empty. selectedPeriod defaults to WEEK, the first of timePeriods, but nothing
 * enforces that it stays in that list.
 */
data class ProfileState(
    val trainingResultsData: List<Int>?,
    val chartPeriod: ChartPeriod,
    val periodText: String?,
    val isWeekStartsOnMonday: Boolean,
    val timePeriods: List<TimePeriod> = listOf(
        TimePeriod.WEEK,
        TimePeriod.MONTH,
        TimePeriod.YEAR
    ),
    val selectedPeriod: TimePeriod = TimePeriod.WEEK,

    val isPremium: Boolean,
    val currentLevel: Int,

    val isLoading: Boolean,
    val isClearDialogShowing: Boolean,
    val isWarningDialogShowing: Boolean,
    val isClearingProgressDialogShowing: Boolean,
    val isReadingAssessmentAvailable: Boolean,
    val isDebugMode: Boolean,
) : UiState
