/*
 * Deletes the template at the event's index by its id; with a null template list nothing happens
 * and the event is not even cast.
 */
package exercise.centre

import app.evvevel.ui.ScreenEvent
import app.evvevel.ui.ScreenState

internal class ProgressLoadJob(
    private val state: ScreenState.Loaded,
    private val viewModel: ExerciseCentreViewModel,
    private val event: ScreenEvent
) {
    suspend fun run()  {
        (state.configTemplates)?.let { list ->
            val template = list[(event as ScreenEvent.DeleteTemplateClick).index]
            viewModel.deleteConfigByIdTemplateUseCase(template.id)
        }
    }
}
