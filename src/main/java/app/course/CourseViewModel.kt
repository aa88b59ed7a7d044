/*
 * Holds the course screen's state in a single StateFlow and routes user actions to callbacks. The
 * init block combines the course, calendar, streak, premium-flag and rewarded-workout flows. Each
 * emission goes to ScreenStateCombiner, which writes the merged result into uiState. Promo data is
 * fetched once into pendingActionUiState. PromoShownMarker reaches back into this class for
 * markPromoShownUseCase, so that dependency stays internal.
 */
package app.course

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.PremiumStatus
import app.dialog.ScreenState
import app.dialog.StreakUiState
import app.training.data.CourseWorkoutId
import app.training.data.PromoData
import app.training.data.TrainingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import premium.CheckNotificationsPermissionUseCase
import usecase.GetCalendarDataFlowUseCase
import usecase.GetCourseStateFlowUseCase
import usecase.GetPromoDataUseCase
import usecase.GetStreakDataFlowUseCase
import usecase.MarkPromoShownUseCase

class CourseViewModel(
    getCalendarDataFlowUseCase: GetCalendarDataFlowUseCase,
    getCourseStateFlowUseCase: GetCourseStateFlowUseCase,
    getStreakDataFlowUseCase: GetStreakDataFlowUseCase,
    internal val getPromoDataUseCase: GetPromoDataUseCase,
    internal val markPromoShownUseCase: MarkPromoShownUseCase,
    getPremiumStatusFlowUseCase: CheckNotificationsPermissionUseCase,
    rewardedWorkout: Flow<CourseWorkoutId?>,
    private val openCourse: ((Long) -> Unit)?,
    private val onOpenCourseResult: ((Long) -> Unit)?,
    private val onShowPremium: () -> Unit,
) : ViewModel() {

    /**
     * Starts with placeholder values (Idle training, loading premium and streak states) until the
     * combined flows deliver their first emission.
     */
    val uiState = MutableStateFlow(
        ScreenState(
            trainingState = app.training.data.Idle,
            premiumStatus = PremiumStatus.Loading,
            currentUser = StreakUiState.Loading,
            isExpired = null,
        )
    )

    /** The promo waiting to be shown once the pending action succeeds. */
    val pendingActionUiState = MutableStateFlow<PromoData?>(null)

    /** The course state, once it has left the initial Idle placeholder. */
    val courseSessionState: Flow<TrainingState> =
        uiState.map { it.trainingState }.filter { it !is app.training.data.Idle }

    init {
        // combine waits for all five sources to emit at least once before producing anything, then
        // runs again on any new value; launchIn ties collection to viewModelScope, so it stops
        // when the ViewModel is cleared.
        combine(
            getCourseStateFlowUseCase(),
            getCalendarDataFlowUseCase(),
            getStreakDataFlowUseCase(),
            getPremiumStatusFlowUseCase(),
            rewardedWorkout,
        ) { trainingState, calendarData, streakData, isPremium, rewardedWorkoutId ->
            ScreenStateCombiner(this@CourseViewModel).combine(
                sessionAction = trainingState,
                courseAction = calendarData,
                screenState = streakData,
                premiumStatus = isPremium,
                rewardSession = rewardedWorkoutId,
            )
        }.launchIn(viewModelScope)
        // Promo data loads separately from the combined flows.
        viewModelScope.launch {
            pendingActionUiState.value = getPromoDataUseCase()
        }
    }

    fun onPromoDialogDismiss() {
        // With no dialog currently set there is nothing to mark, so the method returns early.
        val promo = uiState.value.promoDialogUiState ?: return
        // The dialog is cleared synchronously before marking, so the UI drops it even while the
        // suspend call is still running.
        uiState.value = uiState.value.copy(promoDialogUiState = null)
        viewModelScope.launch {
            PromoShownMarker(this@CourseViewModel).markShown(promo.id)
        }
    }

    fun onProPromoDialogDismiss() {
        uiState.value = uiState.value.copy(promoDialogUiState = null)
    }

    /** Opens the course result for a completed course, or the course's current training. */
    fun onOpenCourse(workout: TrainingState) {
        // Only Completed and InProgress lead anywhere; with a null callback the safe call does
        // nothing, and any other state is ignored.
        when (workout) {
            is TrainingState.Completed -> onOpenCourseResult?.invoke(workout.courseResultId)
            is TrainingState.InProgress -> openCourse?.invoke(workout.trainingId)
            else -> Unit
        }
    }

    fun onGetPremiumClick() {
        onShowPremium()
    }
}
