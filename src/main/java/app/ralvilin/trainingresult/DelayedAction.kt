package app.ralvilin.trainingresult

import kotlinx.coroutines.CoroutineScope

/**
 * Used as a coroutine block; whatever the repository returns becomes the block's result.
 */
class DelayedAction(
    private val resultReadModel: ZenbeTiaResultViewModel,
    private val delayMs: Long,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Variant 0 loads the best result, any other variant the training result itself
        if (variant == 0) {
            return resultReadModel.getTrainingBestResultUseCase.repository.getBestScoreForTraining(delayMs)
        }
        return resultReadModel.getTrainingResultUseCase.repository.getTrainingById(delayMs)
    }
}
