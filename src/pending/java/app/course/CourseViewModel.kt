package app.course

import androidx.lifecycle.viewModelScope
import app.dialog.PremiumRequiredEvent
import app.dialog.PremiumStatus
import app.dialog.ScreenState
import app.dialog.StreakUiState
import app.dialog.UiEvent
import ui.events.EventViewModel
import app.training.data.TrainingState
import app.training.data.CourseWorkoutId
import exercise.Exercise
import config.FindOrSaveConfigUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import premium.GetPremiumStatusFlowUseCase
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
    val findOrSaveConfigUseCase: FindOrSaveConfigUseCase,
    getPremiumStatusFlowUseCase: GetPremiumStatusFlowUseCase,
    rewardedWorkout: Flow<CourseWorkoutId?>,
    val onRewardAction: (suspend (Exercise, Long?, app.training.data.CourseWorkoutId, Boolean?, Boolean) -> Unit)?,
    private val onOpenCourse: ((Long) -> Unit)?,
    private val onOpenCourseResult: ((Long) -> Unit)?,
    private val onShowPremium: () -> Unit,
) : EventViewModel<ScreenState>() {

    internal val _uiState = MutableStateFlow<Any?>(null)
    val uiState: StateFlow<Any?> = _uiState

    /**
     * Starts Idle with loading placeholders until the combined flows deliver their first values.
     */
    internal val _state = kotlinx.coroutines.flow.MutableStateFlow(
        ScreenState(
            trainingState = app.training.data.TrainingState.Idle,
            premiumStatus = PremiumStatus.Loading,
            currentUser = StreakUiState.Loading,
            isExpired = null,
        )
    )

    override val mutableState: MutableStateFlow<ScreenState>
        get() = _state

    init {
        // combine emits only after each of the five flows has emitted once, so the screen stays in
        // its initial state until all of them have a value.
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
        // Promo data loads separately from the combined flows and is loaded again on Refresh.
        viewModelScope.launch {
            ScreenDataLoader(this@CourseViewModel).loadPromo()
        }
    }

    fun handleIntent(intent: UiEvent) {
        when (intent) {
            is UiEvent.Navigate -> {
                viewModelScope.launch {
                    PromoShownMarker(this@CourseViewModel).markShown(intent)
                }
            }
            is UiEvent.Reward -> {
                // Manual rewards need the in-progress training with the intent's id and no premium
                // lock; otherwise the intent is ignored.
                val workoutId = state.value.trainingState as? app.training.data.TrainingState.InProgress
                if (workoutId != null && workoutId.trainingId == intent.id && !workoutId.isPremiumRequired) {
                    // The session key is taken now so the claimer can detect if the training
                    // changes before it finishes.
                    val session = workoutId.toKey()
                    viewModelScope.launch {
                        RewardClaimer(
                            reward = intent,
                            viewModel = this@CourseViewModel,
                            session = session,
                            isAutoClaim = false,
                        ).claim()
                    }
                }
            }
            is UiEvent.Retry -> {
                val trainingState = state.value.trainingState as? app.training.data.TrainingState.InProgress
                // The premium prompt appears only for the current locked session; an unlocked or
                // different session ignores Retry.
                if (trainingState != null && trainingState.toKey() == intent.id && trainingState.isPremiumRequired) {
                    sendEvent(PremiumRequiredEvent(trainingState))
                }
            }
            is UiEvent.Close -> {
                val state = state.value as? ScreenState
                // Close opens the course result only for a completed training; any other state
                // does nothing.
                if (state?.trainingState !is app.training.data.TrainingState.Completed) return
                onOpenCourseResult?.invoke((state.trainingState as app.training.data.TrainingState.Completed).courseResultId)
            }
            is UiEvent.Refresh -> {
                viewModelScope.launch {
                    ScreenDataLoader(this@CourseViewModel).loadPromo()
                }
            }
            is UiEvent.OpenCourse -> {
                onOpenCourse?.invoke(intent.id)
            }
            is UiEvent.Premium -> {
                onShowPremium()
            }
        }
    }

    /**
     * Auto-claims the reward for the next exercise, but only while the given state is still the
     * current one.
     */
    fun refreshRewardState(state: app.training.data.TrainingState.InProgress) {
        val currentState = this.state.value.trainingState
        if (currentState != state) return
        // The next exercise of the training decides what gets rewarded
        val trainingEntry = state.trainingData.getOrNull(state.nextExerciseIndex)
        // An index past the end of the training data means no next exercise, so nothing is
        // claimed.
        trainingEntry ?: return
        val rewardState = UiEvent.Reward(
            exercise = trainingEntry.exercise,
            configId = trainingEntry.config,
            id = state.trainingId,
            configEnabled = trainingEntry.isConfigEnabled(),
        )
        val session = state.toKey()
        viewModelScope.launch {
            RewardClaimer(
                reward = rewardState,
                viewModel = this@CourseViewModel,
                session = session,
                isAutoClaim = true,
            ).claim()
        }
    }
}
