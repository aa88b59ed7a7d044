/*
 * Bundles the course screen's training, calendar and streak states with an optional PromoData into
 * one UiState value.
 */
package app.dialog

import app.settings2.UiState
import app.training.data.PromoData
import app.training.data.TrainingState

data class CourseScreenState(
    val courseState: TrainingState,
    val calendarState: CalendarEvent,
    val trainingStreakState: TrainingStreakState,
    val promoDialog: PromoData?,
) : UiState
