package exercise.centre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.exercise4.GetLatestConfigByExerciseUseCase
import app.exercise4.GetUserOrDefaultConfigUseCase
import domain.GetConfigTemplatesFlowUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import exercise.Exercise

import mvi.ExerciseCentreIntent
import mvi.ExerciseCentreUiState

import premium.GetPremiumStatusUseCase

import progress.HasDailyProgress

import app.settings.SettingsMode

import traits.hasConfigTemplates

/**
 * The exercise centre: the exercise's config templates, the selected one, and start. The statistics
 * chart and its periods and template reordering and deletion are in ExerciseCentreViewModel.2.kt
 * (pending).
 */
class ExerciseCentreViewModel(
    private val exercise: Exercise,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    private val onStartExercise: ((Exercise, Long?, Boolean) -> Unit)?,
    private val onItemClick: ((Exercise) -> Unit)?,
    private val onNavigateBack: ((Exercise) -> Unit)?,
    private val onOpenSettings: ((Exercise, SettingsMode) -> Unit)?,
    private val onShowPremium: () -> Unit,
    private val getUserOrDefaultConfigUseCase: GetUserOrDefaultConfigUseCase,
    private val getConfigTemplatesFlowUseCase: GetConfigTemplatesFlowUseCase,
    private val getLatestConfigByExerciseUseCase: GetLatestConfigByExerciseUseCase,
) : ViewModel() {

    private val uiState = MutableStateFlow<ExerciseCentreUiState>(ExerciseCentreUiState.Loading)

    val state: StateFlow<ExerciseCentreUiState> get() = uiState

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // first() takes a single snapshot of the templates.
            val configTemplates = getConfigTemplatesFlowUseCase(exercise).first()
            val lastConfigTemplate = getLatestConfigByExerciseUseCase(exercise)
            // If the latest config matches no template, or the list is empty, selection falls back to
            // the first index, 0. This is never -1.
            val lastConfigTemplateIndex = configTemplates.indexOfFirst { it.config == lastConfigTemplate }
                .takeIf { it != -1 } ?: 0
            uiState.emit(
                ExerciseCentreUiState.Loaded(
                    configTemplateIndex = lastConfigTemplateIndex,
                    exercise = exercise,
                    isPremium = getPremiumStatusUseCase(),
                    configTemplates = configTemplates,
                )
            )
        }
    }

    fun handleIntent(intent: ExerciseCentreIntent) {
        when (intent) {
            ExerciseCentreIntent.NavigateBack -> onNavigateBack?.invoke(exercise)

            ExerciseCentreIntent.OpenPlaySettings -> onOpenSettings?.invoke(exercise, SettingsMode.BASIC_SETTINGS)

            ExerciseCentreIntent.ItemClicked -> {
                // Premium status is checked on every click, so a change in status applies without
                // reloading the screen.
                if (!getPremiumStatusUseCase()) {
                    onShowPremium()
                } else {
                    onItemClick?.invoke(exercise)
                }
            }

            ExerciseCentreIntent.StartExercise -> {
                // Exercises without templates start with the user's saved config or the default
                // one. Otherwise the selected template's config is used.
                if (exercise.hasConfigTemplates()) {
                    val currentState = state.value
                    // Starting is silently skipped until the state is Loaded with a non-empty list
                    // and a selection.
                    if (currentState is ExerciseCentreUiState.Loaded &&
                        !currentState.configTemplates.isNullOrEmpty() &&
                        currentState.configTemplateIndex != null
                    ) {
                        val configTemplate = currentState.configTemplates[currentState.configTemplateIndex].config
                        onStartExercise?.invoke(
                            exercise,
                            configTemplate.id,
                            configTemplate is HasDailyProgress && configTemplate.dailyProgress
                        )
                    }
                }
                if (!exercise.hasConfigTemplates()) {
                    viewModelScope.launch {
                        // A drill without templates has no config, so it starts with a null id.
                        val config = getUserOrDefaultConfigUseCase(exercise)
                        onStartExercise?.invoke(
                            exercise,
                            config?.id,
                            config is HasDailyProgress && config.dailyProgress
                        )
                    }
                }
            }

            ExerciseCentreIntent.OpenTemplatesSettings ->
                onOpenSettings?.invoke(exercise, SettingsMode.TEMPLATES_SETTINGS)

            is ExerciseCentreIntent.SelectTemplate -> {
                val currentState = state.value
                if (currentState is ExerciseCentreUiState.Loaded) {
                    // Only the selected index changes. The chart and templates stay as they are.
                    uiState.update { currentState.copy(configTemplateIndex = intent.index) }
                }
            }

        }
    }

}
