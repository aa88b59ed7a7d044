package app.ui.fragment

import kotlinx.coroutines.flow.update

internal suspend fun ForecastViewModel.collectTraining() {
    // MutableStateFlow.update may run this block more than once if the state changes concurrently,
    // so both repository fetches can repeat.
    _trainingFlow.update { trainingDetails ->
        // Fetch the latest training details
        val training = trainingDetailsUseCase.repository.getTrainingDetails(courseId)
        // Update the training details
        val updatedTraining =
            training?.let {
                CustomTraining(
                    title = it.title,
                    icon = it.icon,
                    iconColor = it.iconColor,
                    trainingId = courseId
                )
            } ?: run {
                // When no details are found, a plain state keyed by the course id is used, so the
                // results are still attached.
                TrainingState(courseId)
            }
        // Fetch the updated results data
        val updatedResultUi = resultsUseCase.repository.fetchResults(courseId)

        // Update the module state
        trainingDetails.copy(
            trainingDetailsState = updatedTraining,
            results = updatedResultUi
        )
    }
}
