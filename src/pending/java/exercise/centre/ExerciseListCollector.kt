/*
 * Turns each emitted template list into a new screen state and writes it straight to uiState. With
 * no statistics entries it either builds a first Loaded state or refreshes the current one;
 * otherwise buildLoadedState assembles it.
 */
package exercise.centre

import app.template.ConfigTemplate
import app.evvevel.ui.ScreenState
import kotlinx.coroutines.flow.FlowCollector

internal class ExerciseListCollector(
    private val viewModel: ExerciseCentreViewModel,
    private val exercises: List<ConfigTemplate>
) : FlowCollector<List<ConfigTemplate>?> {
    override suspend fun emit(value: List<ConfigTemplate>?) {
        applyList(value)
    }

    suspend fun applyList(list: List<ConfigTemplate>?) {
        val _uiState = viewModel.uiState
        val exercise = viewModel.exercise
        val settings = viewModel.getWeekStartSetting
        // exercises is the statistics list given at construction and stays the same for every
        // emission; only the template list varies.
        val newState = if (exercises.isEmpty()) {
            val isPremium = viewModel.getPremiumStatusUseCase.isPremium()
            val isMonday = viewModel.isWeekStartOnMondayUseCase.isWeekStartOnMonday()
            val current = viewModel.stateHolder().flow.value
            when (current) {
                is ScreenState.Initial -> {
                    // The shadow add item shows while there are fewer templates than this count.
                    // With a count of 3, two templates or a null list (taken as 0) show it, and
                    // three hide it.
                    val count = ExerciseCentreViewModel.getExerciseCount(exercise)
                    ScreenState.Loaded(
                        exercisesData = null,
                        chartPeriod = settings.period,
                        periodText = null,
                        isWeekStartsOnMonday = isMonday,
                        highlightedTemplateIndex = 0,
                        isTemplatesEditingMode = false,
                        exercise = exercise,
                        isPremium = isPremium,
                        configTemplates = list ,
                        showShadowAddItem = (list?.size ?: 0) < count,
                    )
                }
                is ScreenState.Loaded -> {
                    val loaded = viewModel.stateHolder().flow.value as ScreenState.Loaded
                    // Editing mode is dropped when no templates remain, so the screen cannot stay
                    // in editing mode over an empty list.
                    val editing = if (list.isNullOrEmpty()) false else loaded.isTemplatesEditingMode
                    loaded.copy(
                        chartPeriod = settings.period,
                        isWeekStartsOnMonday = isMonday,
                        isTemplatesEditingMode = editing,
                        exercise = exercise,
                        isPremium = isPremium,
                        configTemplates = list,
                        showShadowAddItem = (list?.size ?: 0) < ExerciseCentreViewModel.getExerciseCount(exercise)
                    )
                }
            }
        } else {
                ExerciseCentreViewModel.buildLoadedState(viewModel, exercise, settings, exercises, list)
        }
        // A plain assignment, not compare-and-set, so it overwrites any concurrent change.
        _uiState.value = newState
    }
}
