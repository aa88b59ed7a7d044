/*
 * Loads a stored set result, its set's best result and one item per exercise result into the view
 * model. Each read runs on Dispatchers.IO, each value is set back in the caller's context, and the
 * steps run strictly one after another.
 */
package app.exercise.result

import app.callback.hasTimer
import app.data.result.ScoreResultEntity
import training.usecase.toResult
import app.data.training.TrainingResultEntity
import app.ralvilin.trainingresult.DelayedAction
import app.ralvilin.trainingresult.ZenbeTiaResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import training.ui.ExerciseResultItem

/**
 * Loads a stored set result [id] (through [DelayedAction] of [variant]), the set's best result and
 * each exercise's result, in the order they were done, into [viewModel].
 */
class TrainingLoadCoroutine(
    private val viewModel: ZenbeTiaResultViewModel,
    private val id: Long,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block's result is cast, so anything but a TrainingResultEntity throws
        // ClassCastException and nothing is set.
        val result = withContext(Dispatchers.IO, DelayedAction(viewModel, id, variant)) as TrainingResultEntity
        viewModel.currentResult.value = result
        // This step needs the first result, because its exerciseSetId picks the set whose best
        // result is read.
        viewModel._bestResult.value = withContext(Dispatchers.IO, DelayedAction(viewModel, result.exerciseSetId, 0)) as TrainingResultEntity
        viewModel._trainingSummary.value = withContext(Dispatchers.IO) {
            val repository = viewModel.getExerciseResultByIdUseCase.repository
            // Items keep the order of exerciseResultIds, and an empty list gives an empty summary.
            result.exerciseResultIds.map { resultId ->
                val exercise = (repository.findRecordByIdAt(resultId) as ScoreResultEntity).exercise
                // Timed drills have a full result (as their statistics show it); the others only a score.
                val full = if (hasTimer(exercise)) repository.replaceSessionAt(resultId, exercise)?.let(::toResult) else null
                ExerciseResultItem(exercise, full)
            }
        }
    }
}
