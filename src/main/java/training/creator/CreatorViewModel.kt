/*
 * Keeps the whole state of the custom training creator in eventSource: name, icon, colour, the
 * chosen exercises, the bottom sheet and the credentials dialog. The sheet's content also lives in
 * the selector field while the sheet is hidden. Showing the sheet copies that field into the
 * state, and dismissing it or opening template settings copies the state back. Initialization
 * loads the next custom training count and keeps timer exercises supplied with their config
 * templates. onIntent turns each UI action into a state change, a save or a callback. Each
 * addition marks its index in the sheet, and restartDelayedReset clears that mark later.
 */
package training.creator

import androidx.lifecycle.viewModelScope
import app.settings.SettingsMode
import app.icon.Icon
import app.icon.IconColor
import app.callback.hasTimer
import practice.isPremium as isRestricted
import exercise.Exercise
import app.exercise.ExerciseSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.training.BottomSheetExercise
import app.training.BottomSheetState
import app.training.ExerciseSelector
import app.training.OnAddExerciseButtonClick
import app.training.OnBackPressed
import app.training.OnClearAllClick
import app.training.OnCredentialsChangeClick
import app.training.OnCredentialsDialogDismissed
import app.training.OnExerciseBottomSheetDismissed
import app.training.OnSaveCustomTrainingClick
import app.training.TrainingAction
import app.training.TrainingAction.OnCredentialsDialogSaved
import app.training.TrainingAction.OnExerciseClick
import app.training.TrainingAction.OnRemoveExerciseClick
import app.training.TrainingAction.OnSwapTwoExercises
import app.training.TrainingAction.OnTemplateAddClick
import app.training.TrainingAction.OnTemplateClick
import app.training.TrainingCreatorState
import app.training.TrainingCredentialsChanger
import app.flow.GetAllConfigTemplatesFlowUseCase
import app.flow.IsTrainingExistsUseCase
import app.flow.SaveCustomTrainingUseCase
import ui.events.EventViewModel
import app.viewmodel.factory.GetNextAvailableCustomTrainingCountUseCase
import app.callback.hasTimer

/**
 * restrictedMode hides exercises whose isRestricted is set, and it is also passed as wasRewarded
 * when saving.
 */
class CreatorViewModel(
    private val restrictedMode: Boolean,
    private val getAllConfigTemplatesFlowUseCase: GetAllConfigTemplatesFlowUseCase,
    private val saveCustomTrainingUseCase: SaveCustomTrainingUseCase,
    private val isTrainingExistsUseCase: IsTrainingExistsUseCase,
    private val getNextAvailableCustomTrainingCountUseCase: GetNextAvailableCustomTrainingCountUseCase,
    private val onOpenTemplateSettings: ((Exercise, SettingsMode) -> Unit)?,
    private val onBackPressed: () -> Unit
) : EventViewModel() {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    /**
     * A scope of its own on the IO dispatcher, used only for the delayed marker reset.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The running marker reset, kept so that a newer addition can cancel it.
     */
    private var activeJob: Job? = null
    /**
     * The running save, kept so that repeated save taps are ignored while one is in progress.
     */
    private var loadJob: Job? = null

    /**
     * The training icon and colour are picked at random, and the dialog gets separate random
     * picks. OnCredentialsChangeClick replaces those picks with the training's current values.
     * customTrainingCount stays null until init loads it.
     */
    val eventSource = MutableStateFlow(
        value = TrainingCreatorState(
            trainingIcon = Icon.entries.random(),
            trainingName = "",
            customTrainingCount = null,
            exercises = emptyList(),
            bottomSheetState = BottomSheetState.Hidden,
            credentialsChanger = TrainingCredentialsChanger(
                isShown = false,
                trainingName = "",
                currentIcon = Icon.entries.random(),
                currentIconColor = IconColor.entries.random()
            ),
            isTrainingSaved = false,
            iconColor = IconColor.entries.random(),
        )
    )

    /**
     * Timer exercises start collapsed (isExposed false) with an empty template list. For other
     * exercises both fields are null, so a click adds them directly instead of expanding them.
     */
    private var selector = ExerciseSelector(
        exercises = Exercise.entries.filter { isTemplateVisible(it) }.map { exercise ->
            BottomSheetExercise(
                exercise = exercise,
                isExposed = if (hasTimer(exercise)) false else null,
                templates = if (hasTimer(exercise)) emptyList() else null
            )
        },
        isExerciseAddedShowingIndex = null
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The count is fetched on IO but written to the state on the main thread.
            getNextAvailableCustomTrainingCountUseCase().let { count ->
                withContext(Dispatchers.Main) {
                    eventSource.update { it.copy(customTrainingCount = count) }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // On each templates emission, the templates are grouped by exercise and the stored
            // selector is rebuilt. Timer exercises get their own templates, or an empty list, and
            // all other exercises get null.
            getAllConfigTemplatesFlowUseCase().collect { templates ->
                val templatesMap = templates.groupBy { it.exercise }
                val exposeTemplates = { bottomSheetExercise: BottomSheetExercise ->
                    bottomSheetExercise.copy(
                        templates = templatesMap[bottomSheetExercise.exercise].orEmpty()
                    )
                }

                eventSource.update { state ->
                    selector = selector.copy(
                        exercises = selector.exercises.map { exercise ->
                            if (hasTimer(exercise.exercise)) exposeTemplates(exercise)
                            else exercise.copy(templates = null)
                        }
                    )

                    // The state changes only while the sheet is shown. When it is hidden, the
                    // rebuilt selector waits in the field until OnAddExerciseButtonClick.
                    when (state.bottomSheetState) {
                        is ExerciseSelector -> state.copy(bottomSheetState = selector)
                        BottomSheetState.Hidden -> state
                    }
                }
            }
        }
    }

    /**
     * False only when both flags hold. A restricted exercise in restricted mode is hidden; in
     * normal mode, or when the exercise is not restricted, it is visible.
     */
    fun isTemplateVisible(exercise: Exercise) = !(restrictedMode && exercise.isRestricted)

    fun onIntent(intent: TrainingAction) {
        when (intent) {
            OnSaveCustomTrainingClick -> {
                // A tap made while the previous save is still active is dropped.
                if (loadJob?.isActive != true) {
                    loadJob = viewModelScope.launch(Dispatchers.IO) {
                        val trainingName = eventSource.value.trainingName

                        // When the name is already taken, the credentials dialog opens instead,
                        // and isTrainingSaved stays false until a later save succeeds.
                        if (isTrainingExistsUseCase(trainingName)) eventSource.update { state ->
                            state.copy(
                                credentialsChanger = state.credentialsChanger.copy(
                                    isShown = true
                                )
                            )
                        } else {
                            // Icon, colour and exercises are read from the state at the moment of
                            // saving, after the existence check.
                            saveCustomTrainingUseCase(
                                name = trainingName,
                                icon = eventSource.value.trainingIcon,
                                iconColor = eventSource.value.iconColor,
                                exercises = eventSource.value.exercises,
                                wasRewarded = restrictedMode
                            )
                            eventSource.update { it.copy(isTrainingSaved = true) }
                        }
                    }
                }
            }

            OnClearAllClick -> eventSource.update { it.copy(exercises = emptyList()) }
            is OnSwapTwoExercises -> {
                // Only an empty list is skipped. Both indices must lie inside the list, or the
                // lookup throws.
                if (eventSource.value.exercises.isNotEmpty()) {
                    // Both elements are read before the update and written crosswise. For example,
                    // [A, B, C] with indices 0 and 2 becomes [C, B, A].
                    val firstElement = eventSource.value.exercises[intent.firstIndex]
                    val secondElement = eventSource.value.exercises[intent.secondIndex]

                    eventSource.update { state ->
                        val swappedList = state.exercises.toMutableList()
                        swappedList[intent.firstIndex] = secondElement
                        swappedList[intent.secondIndex] = firstElement
                        state.copy(exercises = swappedList)
                    }
                }
            }

            is OnExerciseClick -> {
                if (isTemplateVisible(intent.exercise)) {
                    when (val state = eventSource.value.bottomSheetState) {
                        is ExerciseSelector -> if (hasTimer(intent.exercise)) {
                            val exercises = state.exercises.toMutableList()
                            // The last entry for this exercise is used. If there is none, the
                            // index is -1 and the toggle is skipped, but the state is still
                            // written.
                            val lastMatch = exercises
                                .findLast { exercise -> exercise.exercise == intent.exercise }
                            val index = exercises.indexOf(lastMatch)

                            lastMatch?.isExposed?.let { isExposed ->
                                exercises[index] = lastMatch.copy(isExposed = !isExposed)
                            }

                            // The sheet built from the value read before the update replaces the
                            // current sheet.
                            eventSource.update { it.copy(bottomSheetState = state.copy(exercises = exercises)) }
                        } else {
                            // map then toMutableList gives a new list, so the earlier state's list
                            // is not changed. The clicked row index is kept as the "added" marker.
                            eventSource.update { creatorState ->
                                creatorState.copy(exercises = creatorState.exercises
                                    .map { it }
                                    .toMutableList()
                                    .apply {
                                        add(
                                            ExerciseSummary(
                                                exercise = intent.exercise,
                                                templateConfig = null
                                            )
                                        )
                                    }
                                )
                                .copy(
                                    bottomSheetState = state.copy(
                                        isExerciseAddedShowingIndex = intent.index
                                    )
                                )
                            }

                            restartDelayedReset()
                        }

                        // An exercise click is only expected while the sheet is shown. Hidden
                        // throws NoSuchFieldError, unlike a template click, which is ignored.
                        BottomSheetState.Hidden -> throw NoSuchFieldError("Wrong bottom sheet state: Hidden")
                    }
                }
            }

            is OnTemplateClick -> {
                if (isTemplateVisible(intent.template.exercise)) {
                    when (val state = eventSource.value.bottomSheetState) {
                        is ExerciseSelector -> {
                            // Appends the exercise together with the chosen template's config,
                            // then marks the row the same way as a plain exercise click.
                            eventSource.update { creatorState ->
                                creatorState.copy(exercises = creatorState.exercises
                                    .map { it }
                                    .toMutableList()
                                    .apply {
                                        add(
                                            ExerciseSummary(
                                                exercise = intent.template.exercise,
                                                templateConfig = intent.template.config
                                            )
                                        )
                                    }
                                )
                                .copy(
                                    bottomSheetState = state.copy(
                                        isExerciseAddedShowingIndex = intent.index
                                    )
                                )
                            }

                            restartDelayedReset()
                        }

                        BottomSheetState.Hidden -> Unit
                    }
                }
            }

            // Shows the stored selector, including its templates, expansions and any marker not
            // yet cleared.
            OnAddExerciseButtonClick -> eventSource.update { it.copy(bottomSheetState = selector) }
            OnExerciseBottomSheetDismissed -> eventSource.update {
                // Saves the sheet as it is left, so reopening restores it. The cast requires the
                // sheet to be shown when it is dismissed.
                selector = it.bottomSheetState as ExerciseSelector
                it.copy(bottomSheetState = BottomSheetState.Hidden)
            }

            OnCredentialsDialogDismissed -> {
                // Dismissing hides the dialog without applying its changes.
                eventSource.update { state ->
                    state.copy(credentialsChanger = state.credentialsChanger.copy(isShown = false))
                }
            }

            OnCredentialsChangeClick -> {
                // The dialog opens prefilled with the training's current name, icon and colour.
                eventSource.update { state ->
                    state.copy(
                        credentialsChanger = TrainingCredentialsChanger(
                            isShown = true,
                            trainingName = state.trainingName,
                            currentIcon = state.trainingIcon,
                            currentIconColor = state.iconColor
                        )
                    )
                }
            }

            is OnCredentialsDialogSaved -> {
                // Applies the dialog's values and closes it. A save stopped by a taken name needs
                // another save tap.
                eventSource.update { state ->
                    state.copy(
                        trainingIcon = intent.icon,
                        trainingName = intent.title,
                        iconColor = intent.backgroundColor,
                        credentialsChanger = state.credentialsChanger.copy(isShown = false)
                    )
                }
            }

            is OnTemplateAddClick -> {
                if (isTemplateVisible(intent.exercise)) {
                    // Keeps the sheet's current content for the creator fragment to reopen once
                    // the settings screen leaves. When there is no callback, the sheet is still
                    // hidden.
                    selector = eventSource.value.bottomSheetState as ExerciseSelector
                    // The sheet's window would lie over the settings screen, which is added over
                    // the creator: it leaves with the creator and comes back with it.
                    eventSource.update { it.copy(bottomSheetState = BottomSheetState.Hidden) }
                    onOpenTemplateSettings?.invoke(
                        intent.exercise,
                        SettingsMode.CUSTOM_TRAINING_TEMPLATE_SETTINGS,
                    )
                }
            }

            OnBackPressed -> onBackPressed()
            is OnRemoveExerciseClick -> {
                // Only an empty list is skipped, and the index must exist.
                if (eventSource.value.exercises.isNotEmpty()) eventSource.update { state ->
                    state.copy(exercises = state.exercises.toMutableList().apply {
                        removeAt(intent.index)
                    })
                }
            }
        }
    }

    // Clears the "exercise added" marker of the selector after a short delay.
    private fun restartDelayedReset() {
        // Cancelling the earlier timer means only the latest addition counts. For example,
        // additions at 0 s and 2 s clear the marker at 5 s, not at 3 s.
        if (activeJob?.isActive == true) {
            activeJob?.cancel()
        }

        activeJob = scope.launch {
            // The marker stays visible for 3000 ms after the latest addition.
            delay(3000)
            eventSource.update { state ->
                when (val bottomSheetState = state.bottomSheetState) {
                    is ExerciseSelector -> state.copy(
                        bottomSheetState = bottomSheetState.copy(
                            isExerciseAddedShowingIndex = null
                        )
                    )

                    // With the sheet hidden, the marker is cleared on the stored selector, so the
                    // reopened sheet does not show it.
                    BottomSheetState.Hidden -> {
                        selector.isExerciseAddedShowingIndex = null
                        state
                    }
                }
            }
        }
    }
}
