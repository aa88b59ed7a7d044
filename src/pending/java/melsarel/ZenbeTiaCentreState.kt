/*
 * Immutable snapshot of the training details screen. It holds the training, which of the edit,
 * delete and restart dialogs is open, the entries, progress, chart period, week start and premium
 * flag.
 */
package melsarel

import app.settings2.TimePeriod
import app.settings2.UiState
import chart.ChartPeriod
import training.TrainingEntry
import training.TrainingState

/**
 * By default the periods offered are the last 7, 30 and 365 days, with the last 7 days selected.
 * Nothing here checks that selectedPeriod is one of timePeriods.
 */
internal data class ZenbeTiaCentreState(
    val trainingDetailsState: TrainingDetailsState,
    val isEditDialogShowing: Boolean,
    val isDeleteDialogShowing: Boolean,
    val isRestartDialogShowing: Boolean,
    val trainingData: List<TrainingEntry>,
    val trainingProgressState: TrainingState,
    val nextExerciseIndex: Int?,
    val trainingResultsData: List<Int>?,
    val chartPeriod: ChartPeriod,
    val periodText: String?,
    val isWeekStartsOnMonday: Boolean,
    val timePeriods: List<TimePeriod> = listOf(
        TimePeriod.LAST_7_DAYS,
        TimePeriod.LAST_30_DAYS,
        TimePeriod.LAST_365_DAYS,
    ),
    val selectedPeriod: TimePeriod = TimePeriod.LAST_7_DAYS,
    val isPremium: Boolean,
) : UiState
