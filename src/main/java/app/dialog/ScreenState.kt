/*
 * Holds the home screen's state, with the calendar and the streak each wrapped in Loading or
 * Loaded so the screen can tell data still loading from data that is absent.
 */
package app.dialog

import app.training.data.CalendarData
import app.training.data.PromoData
import app.training.data.TrainingState
import app.training.data.TrainingStreakData

/** The home screen's state: the course, the calendar, the streak and the promo dialog shown. */
data class ScreenState(
    val trainingState: TrainingState,
    val premiumStatus: PremiumStatus,
    val currentUser: StreakUiState,
    val isExpired: Boolean?,
    val promoDialogUiState: PromoData? = null,
)

/** The calendar of trained days, once loaded. */
sealed class PremiumStatus {
    object Loading : PremiumStatus()
    /**
     * Loaded with a null calendar means loading finished without calendar data, unlike Loading.
     */
    data class Loaded(val calendarData: CalendarData?) : PremiumStatus()
}

/** The training streak, once loaded. */
sealed class StreakUiState {
    object Loading : StreakUiState()
    data class Loaded(val streakData: TrainingStreakData) : StreakUiState()
}
