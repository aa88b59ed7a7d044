package app.profile

import app.chart.ChartPeriod
import app.settings2.TimePeriod
import app.settings2.UiState

/**
 * Immutable snapshot; trainingResultsData and periodText are nullable, so "not loaded" differs
 * from empty. selectedPeriod defaults to LAST_7_DAYS, the first of timePeriods, but nothing
 * enforces that it stays in that list.
 */
internal data class ProfileState(
    val trainingResultsData: List<Int>?,
    val chartPeriod: ChartPeriod,
    val periodText: String?,
    val isWeekStartsOnMonday: Boolean,
    val timePeriods: List<TimePeriod> = listOf(
        TimePeriod.LAST_7_DAYS,
        TimePeriod.LAST_30_DAYS,
        TimePeriod.LAST_365_DAYS
    ),
    val selectedPeriod: TimePeriod = TimePeriod.LAST_7_DAYS,

    val isPremium: Boolean,
    val currentLevel: Int,

    val isLoading: Boolean,
    val isClearDialogShowing: Boolean,
    val isWarningDialogShowing: Boolean,
    val isClearingProgressDialogShowing: Boolean,
    val isReadingAssessmentAvailable: Boolean,
    val isDebugMode: Boolean,
) : UiState
