package app.exercise.result

import kotlinx.coroutines.CoroutineScope

// Blocks run by the view model to load its data for the given id.

internal fun loadTrainingResult(viewModel: MelsaRelViewModel, id: Long): suspend CoroutineScope.() -> Any? = {
    viewModel.trainingResultUseCase.repository.getTrainingResult(id)
}

/**
 * Each loader only builds the block; the repository is called when the view model runs it.
 */
internal fun loadModule(viewModel: MelsaRelViewModel, id: Long): suspend CoroutineScope.() -> Any? = {
    viewModel.moduleUseCase.repository.getModule(id)
}

/**
 * Returns Any?, so the caller has to cast the result to the expected type.
 */
internal fun loadCourseProgress(viewModel: MelsaRelViewModel, id: Long): suspend CoroutineScope.() -> Any? = {
    viewModel.courseProgressUseCase.repository.getCourseProgress(id)
}
