/*
 * Holds the settings screen's state in one MutableStateFlow and turns user actions into new states
 * or saved configurations. At construction the exercise is checked, and a collector starts that
 * rebuilds the state from the exercise's config templates on each emission. handleIntent edits the
 * item list through the list helpers and replaces the state with a copy. The save and apply
 * actions convert the current items with toExerciseConfig and pass the result to the injected use
 * cases, and results leave through onResultCallback and onRestartPressed.
 */
package app.coroutine

import androidx.lifecycle.viewModelScope
import app.callback.checkExercise
import exercise.Exercise
import app.flow.AccountRepoHolder
import app.flow.NotifyRepoHolder
import app.flow.PrivacyRepoHolder
import app.flow.SecurityRepoHolder
import app.flow.SyncRepoHolder
import app.settings.ExerciseSettingsState
import app.settings.SettingsAction
import app.settings.SettingsMode
import app.settings2.UiState
import ui.events.EventViewModel
import app.usecase.FindOrSaveConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    val exercise: Exercise,
    val timestamp: Long?,
    val settingsMode: SettingsMode,
    private var onStopCallback: ((Any?, Any?, Any?, Any?) -> Unit)?,
    private val onResultCallback: ((Exercise, Long, Boolean) -> Unit)?,
    private val onRestartPressed: () -> Unit,
    private val findOrSaveConfigUseCase: FindOrSaveConfigUseCase,
    private val saveExerciseSettingsConfigUseCase: SecurityRepoHolder,
    private val getSettingsConfigUseCase: NotifyRepoHolder,
    private val getConfigTemplatesFlowUseCase: AccountRepoHolder,
    private val addNewConfigTemplateUseCase: SyncRepoHolder,
    private val isConfigTemplateExistsUseCase: PrivacyRepoHolder,
) : EventViewModel() {

    // Created before the collector below starts, which may run on another thread
    private val uiState = MutableStateFlow<UiState>(
        ExerciseSettingsState(emptyList(), emptyList(), false, exercise, SettingsMode.BASIC_SETTINGS)
    )

    init {
        exercise.checkExercise()
        // Collects on Dispatchers.Default for as long as viewModelScope lives. On each template
        // emission it passes postEvent a lambda that maps the templates into menu items and builds
        // a new state with an empty item list and the dialog hidden.
        viewModelScope.launch(Dispatchers.Default) {
            getConfigTemplatesFlowUseCase.execute(exercise).collect { templates ->
                postEvent {
                    val templateItems = templates.map { it.template.toDmCMenuItemInstance() }
                    ExerciseSettingsState(templateItems, emptyList(), false, exercise)
                }
            }
        }
    }

    /**
     * Only clears onStopCallback; no other field is reset.
     */
    override fun onCleared() {
        onStopCallback = null
    }

    /**
     * Exposes the same flow object as uiState, so a value written through either name is seen by
     * collectors of eventFlow.
     */
    override val eventFlow: MutableStateFlow<UiState> get() = uiState

    fun handleIntent(intent: SettingsAction) {
        when (intent) {
            is SettingsAction.OptionSelect -> {
                // Each state-editing branch returns early while the state is some other UiState,
                // so these actions are ignored until an ExerciseSettingsState is present.
                val state = eventFlow.value as? ExerciseSettingsState ?: return
                val updatedItems = (eventFlow.value as ExerciseSettingsState).items.updateSelectedOption(
                    intent.itemIndex,
                    intent.selectedValueIndex
                )
                this.uiState.value = state.copy(items = updatedItems)
            }
            is SettingsAction.SelectPress -> {
                val state = eventFlow.value as? ExerciseSettingsState ?: return
                val expandedItems = (eventFlow.value as ExerciseSettingsState).items.toggleSelectExpansion(
                    intent.itemIndex
                )
                uiState.value = state.copy(items = expandedItems)
            }
            is SettingsAction.ToggleSwitch -> {
                val state = eventFlow.value as? ExerciseSettingsState ?: return
                val toggledItems = (eventFlow.value as ExerciseSettingsState).items.toggleSwitch(
                    intent.itemIndex
                )
                this.uiState.value = state.copy(items = toggledItems)
            }
            SettingsAction.ActionDismiss -> {
                val state = eventFlow.value as? ExerciseSettingsState ?: return
                // Persists the config built from the items as they were when the action arrived;
                // the UI state itself is left unchanged.
                viewModelScope.launch(Dispatchers.Default) {
                    saveExerciseSettingsConfigUseCase.execute(exercise.toExerciseConfig(state.items))
                }
            }
            SettingsAction.ActionReset -> {
                val state = eventFlow.value as? ExerciseSettingsState ?: return
                // Only hides the template dialog; items and selections stay as they are.
                this.uiState.value = state.copy(showTemplateDialog = false)
            }
            is SettingsAction.SaveNewConfigTemplate -> {
                if (eventFlow.value !is ExerciseSettingsState) return
                // The type check happens before launching, and the state is read again inside the
                // coroutine. The dialog is shown only when isConfigTemplateExistsUseCase reports
                // no matching template; otherwise nothing changes.
                viewModelScope.launch(Dispatchers.Default) {
                    val config = exercise.toExerciseConfig((eventFlow.value as ExerciseSettingsState).items)
                    if (!isConfigTemplateExistsUseCase.execute(config)) {
                        uiState.value = (eventFlow.value as ExerciseSettingsState).copy(showTemplateDialog = true)
                    }
                }
            }
            SettingsAction.ActionCancel -> {
                onRestartPressed.invoke()
            }
            SettingsAction.ActionApply -> {
                // Launched without a dispatcher argument, so it runs on viewModelScope's own
                // dispatcher. The id from findOrSaveConfigUseCase is passed with false to
                // onResultCallback, and a null callback means the id is dropped.
                viewModelScope.launch {
                    val config = exercise.toExerciseConfig(
                        (eventFlow.value as ExerciseSettingsState).items
                    )
                    val configId = findOrSaveConfigUseCase.execute(config)
                    onResultCallback?.invoke(exercise, configId, false)
                }
            }
            is SettingsAction.SaveNewCustomTrainingConfigTemplate -> {
                // The steps run in order. The template is added first, then the same config is
                // saved as the exercise settings, and only after both calls return is
                // onRestartPressed invoked, from the Default dispatcher.
                viewModelScope.launch(Dispatchers.Default) {
                    val config = exercise.toExerciseConfig(
                        (eventFlow.value as ExerciseSettingsState).items
                    )
                    addNewConfigTemplateUseCase.execute(
                        title = intent.title,
                        config = config,
                        exercise = exercise,
                        pinColor = intent.color,
                    )
                    saveExerciseSettingsConfigUseCase.execute(config)
                    onRestartPressed.invoke()
                }
            }

        }
    }
}
