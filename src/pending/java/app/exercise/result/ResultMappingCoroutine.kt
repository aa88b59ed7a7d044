package app.exercise.result

import training.ui.ExerciseResultItem
import kotlinx.coroutines.CoroutineScope
import score.ScoreSource
import scoreresult.ScoreResultItem
import training.Module
import training.TrainingEntry
import training.TrainingResult

// Pairs every exercise of the module with the result stored at the same position, if any.
internal fun mapModuleResults(
    module: Module,
    trainingResult: TrainingResult,
    viewModel: MelsaRelViewModel
): suspend CoroutineScope.() -> List<ExerciseResultItem> = {
    module.training.entries.mapIndexed { index, entry ->
        val sessionId = trainingResult.exerciseResultIds.getOrNull(index)
        // When the result list is shorter than the exercise list, the missing positions get a null
        // result instead of failing; extra ids beyond the exercises are ignored.
        val exerciseResult = sessionId?.let { id ->
            viewModel.getExerciseResultByIdUseCase.repository.replaceSessionAt(id, entry.exercise)
        }
        // Order follows the module entries, so item n always shows exercise n.
        ExerciseResultItem(entry.exercise, exerciseResult)
    }
}

// Pairs every given exercise with the result stored at the same position, if any.
internal fun mapScoreResults(
    entries: List<TrainingEntry>,
    trainingResult: TrainingResult,
    scoreSource: ScoreSource
): suspend CoroutineScope.() -> List<ScoreResultItem> = {
    entries.mapIndexed { index, entry ->
        val sessionId = trainingResult.exerciseResultIds.getOrNull(index)
        // Same positional pairing as for modules: result id at index n belongs to entry n, and a
        // missing id gives a null result.
        val exerciseResult = sessionId?.let { id ->
            scoreSource.getExerciseResultByIdUseCase.repository.replaceSessionAt(id, entry.exercise)
        }
        // One item per entry, so the list size always equals the entry count.
        ScoreResultItem(entry.exercise, exerciseResult)
    }
}
