package app.ui.fragment

import kotlinx.coroutines.CoroutineScope
import melsarel.TrainingDetailsEvent
import training.TrainingDetails

/** Saves the icon, icon colour and title from a save request for the current training. */
internal class SaveRequestAction(
    private val viewModel: ForecastViewModel,
    private val request: TrainingDetailsEvent,
) {
    suspend fun run(scope: CoroutineScope) {
        // The record is keyed by the view model's time; the cast throws ClassCastException unless
        // the request is a Save event.
        viewModel.saveDetailsUseCase.repository.save(
            TrainingDetails(
                id = viewModel.time,
                icon = (request as TrainingDetailsEvent.Save).icon,
                iconColor = request.iconColor,
                title = request.title
            )
        )
    }
}
