/*
 * Keeps the practice screen state and turns user actions into state changes, callbacks or effects.
 * The state starts from fixed per-exercise rules. Two coroutines started in init then recompute
 * the exercise locks and the custom training list whenever the user level, premium status or
 * custom trainings change. Intents arrive through onHandleIntent, and an exercise click goes to
 * handleAssessmentEffect, which reads this state and calls back into onTrainingClick.
 */
package practice

import androidx.lifecycle.viewModelScope
import exercise.Exercise
import exerciseset.ExerciseSets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dialog.params.ExerciseItem
import practicemodel.ExerciseSetItem
import practiceaction.ShowPremium
import app.dialog.params.EmptyState
import app.dialog.params.NoneState
import app.dialog.params.ResetState
import app.dialog.params.PracticeAction
import app.dialog.params.PracticeCentreState
import practicemodel.PracticeEffect
import premium.CheckNotificationsPermissionUseCase
import premium.CheckPremiumStatusUseCase
import timber.log.Timber
import training.CustomTraining
import usecase.HandleCurrentUserLevelUseCase
import usecase.HandleCustomTrainingsUseCase
import usecase.SaveReadingAssessmentUseCase

class PracticeViewModel(
    val onTrainingClick: ((exercise: Exercise, isCustomExercise: Boolean) -> Unit)?,
    private val onStartTraining: ((trainingId: Long) -> Unit)?,
    private val onShowReadingAssessment: () -> Unit,
    private val onShowPremium: () -> Unit,
    private val onAddTraining: (Boolean) -> Unit,
    private val getCurrentUserLevelFlowUseCase: HandleCurrentUserLevelUseCase,
    private val getPremiumStatusFlowUseCase: CheckNotificationsPermissionUseCase,
    private val isReadingAssessmentAvailableUseCase: SaveReadingAssessmentUseCase,
    private val getAllCustomTrainingsWithoutEntriesFlowUseCase: HandleCustomTrainingsUseCase,
    private val getPremiumStatusUseCase: CheckPremiumStatusUseCase
) : EventViewModel<PracticeAction, PracticeCentreState, PracticeEffect>() {

    /**
     * Until the flows emit, every exercise with a requiredLvl shows it as required and every
     * premium exercise counts as locked, whatever the user's actual level or premium status.
     */
    override val uiState: MutableStateFlow<PracticeCentreState> = MutableStateFlow(
        PracticeCentreState(
            exerciseSets = ExerciseSets.values().map { ExerciseSetItem(it) },
            exercises = Exercise.values().map {
                ExerciseItem(
                    exercise = it,
                    requiredLevel = it.requiredLvl(),
                    isPremiumRequired = it.isPremium
                )
            },
            customTrainings = emptyList()
        )
    )

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // combine waits for one value from each flow, then recomputes on every later value of
            // either; the empty collect only keeps the chain running.
            combine(getCurrentUserLevelFlowUseCase(), getPremiumStatusFlowUseCase()) { level, isPremium ->
                handleCurrentUserLevelUseCase(level, isPremium)
            }.collect()
        }
        viewModelScope.launch(Dispatchers.Default) {
            combine(getAllCustomTrainingsWithoutEntriesFlowUseCase(), getPremiumStatusFlowUseCase()) { reminders, isPremium ->
                handleCustomTrainingsUseCase(reminders, isPremium)
            }.collect()
        }
    }

    private fun handleCustomTrainingsUseCase(reminders: List<CustomTraining>, isPremium: Boolean?) {
        // A null premium status counts as not premium, so only free trainings remain.
        uiState.update { state ->
            state.copy(
                customTrainings = reminders.filter { isPremium == true || it.isFree }
            )
        }
    }

    private fun handleCurrentUserLevelUseCase(level: Int, isPremium: Boolean?) {
        Timber.tag("getCurrentUserLevelFlowUseCase")
        Timber.d("$level/$isPremium")
        val exercises = uiState.value.exercises.map {
            val exercise = it.exercise
            // At level 9, for example, an exercise needing 10 keeps requiredLevel 10 while one
            // needing 8 gets null. Exercises without requiredLvl compare as 0 and are never gated
            // for a non-negative level. Premium exercises stay locked when the status is false or
            // null.
            ExerciseItem(
                exercise = exercise,
                requiredLevel = if ((exercise.requiredLvl() ?: 0) > level) exercise.requiredLvl() else null,
                isPremiumRequired = exercise.isPremium && (isPremium?.not() ?: true)
            )
        }
        val isReadingAssessmentAvailable = isReadingAssessmentAvailableUseCase()
        // Only the exercises and the availability flag are replaced, so the custom trainings
        // written by the other coroutine are kept.
        uiState.update { state ->
            state.copy(exercises = exercises, isReadingAssessmentAvailable = isReadingAssessmentAvailable)
        }
    }

    companion object {
        // Required levels are keyed by the exercise's position in the Exercise enum
        fun Exercise.requiredLvl(): Int? {
            // Ordinals not listed, such as 6, get null and have no level gate.
            return when (ordinal) {
                3, 9 -> 8
                4, 10 -> 10
                5, 11 -> 15
                7 -> 17
                8 -> 18
                else -> null
            }
        }
    }

    override fun onHandleIntent(intent: PracticeAction) {
        when (intent) {
            is PracticeAction.ExerciseClick ->
                viewModelScope.launch(Dispatchers.Main) { handleAssessmentEffect(intent, this@PracticeViewModel) }
            // A custom training runs its exercises one after another.
            is PracticeAction.CustomTrainingClick -> onStartTraining?.invoke(intent.customTraining.id)
            ResetState -> onShowReadingAssessment.invoke()
            EmptyState -> uiState.value = state.value.copy(lowLevelDialog = null)
            // Premium users get onAddTraining(false) straight away, while others get ShowPremium;
            // the fragment answers any effect with requestAddTraining(true) once resumed.
            NoneState -> if (getPremiumStatusUseCase()) {
                requestAddTraining(false)
            } else {
                sendEffect(ShowPremium)
            }
        }
    }

    fun requestAddTraining(item: Boolean) {
        // True only when called with true by a non-premium user, so requestAddTraining(false)
        // always passes false.
        onAddTraining(item && !getPremiumStatusUseCase.invoke())
    }
}
