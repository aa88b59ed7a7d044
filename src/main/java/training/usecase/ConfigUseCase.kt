/*
 * Loads every stored result of one exercise and turns each row into a TimeRange result for the
 * result screen. Timer exercises read rows through insertSessionWithId and convert each with
 * toResult. toResult picks the result type by the row's class and throws IllegalArgumentException
 * for any other class. For LineOfSightResultDto, wrong is mistakeCount minus foundMistakeCount, so
 * 5 mistakes with 3 found give correct 3 and wrong 2. For RunningWordsResultDto, correct and wrong
 * carry maxSpeed and averageSpeed.
 */
package training.usecase

import app.data.mode.ComplexFieldConfig
import app.data.mode.MideLiaConfig
import app.data.result.GreenDotResultEntity
import app.data.result.LineOfSightResultDto
import app.data.result.MideLiaResultDto
import app.data.result.SolveRexResultEntity
import app.data.result.ScoreResultEntity
import app.callback.hasTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import training.result.SingleCountResult
import exercise.Exercise
import storage.Dao
import time.TimeRange
import training.result.GreenDotResult
import training.result.LineOfSightResult
import training.result.MideLiaResult
import training.result.SolveRexResult

/**
 * All stored results of an exercise, oldest first, as the result screen shows them.
 */
class ConfigUseCase(private val repository: Dao) {

    /**
     * For timer exercises, the Dao's return value is cast to a list. Each row is converted, then
     * sorted by endMillis ascending, so the oldest comes first. A value that is not a list throws
     * ClassCastException. Otherwise, findRecordsBy runs on Dispatchers.IO and each row is cast to
     * ScoreResultEntity, so any other row type throws ClassCastException. Each row becomes a
     * SingleCountResult with its score as the count, in the order the Dao returns.
     */
    suspend operator fun invoke(exercise: Exercise): List<TimeRange> =
        if (hasTimer(exercise)) {
            (repository.insertSessionWithId(exercise, null) as List<*>).map(::toResult).sortedBy { it.endMillis }
        } else {
            // A drill without a timer stores only its score row (no statistics query covers it).
            withContext(Dispatchers.IO) { repository.findRecordsBy(exercise.id) as List<*> }
                .map { it as ScoreResultEntity; SingleCountResult(endMillis = it.timeInMillis, exercise = it.exercise, count = it.score) }
        }
}

/** A stored result row of the statistics query as the drill's own result. */
internal fun toResult(row: Any?): TimeRange = when (row) {
    is MideLiaResultDto -> MideLiaResult(endMillis = row.timeInMillis, count = row.score, timeInMillis = row.time,
        config = MideLiaConfig(row.config.id, row.config.rowCount, row.config.columnCount,
            row.config.isShuffleMode, row.config.isColoredMode, row.config.isFullscreenMode))
    is LineOfSightResultDto -> LineOfSightResult(endMillis = row.timeInMillis, count = row.score, correct = row.foundMistakeCount,
        wrong = row.mistakeCount - row.foundMistakeCount,
        config = ComplexFieldConfig(row.config.id, row.config.rowCount, row.config.columnCount, row.config.fieldType))
    is GreenDotResultEntity -> GreenDotResult(endMillis = row.timeInMillis, timeInMillis = row.time, config = row.config)
    is SolveRexResultEntity -> SolveRexResult(endMillis = row.timeInMillis, count = row.score, config = row.config)
    is app.data.result.BlockOfWordsResultEntity -> training.result.BlockOfWordsResult(endMillis = row.timeInMillis, timeInMillis = row.time, config = row.config)
    is app.data.result.ColumnsOfWordsResultEntity -> training.result.ColumnsOfWordsResult(endMillis = row.timeInMillis, timeInMillis = row.time, config = row.config)
    is app.data.result.FlashOfWordsResultEntity -> training.result.FlashOfWordsResult(endMillis = row.timeInMillis, timeInMillis = row.time, config = row.config)
    is app.data.result.FocusingOfAttentionResultEntity -> training.result.FocusingOfAttentionResult(endMillis = row.timeInMillis, timeInMillis = row.time, config = row.config)
    is app.data.result.WeldeVioResultEntity -> training.result.WeldeVioResult(endMillis = row.timeInMillis, count = row.score, config = row.config)
    is app.data.result.RunningWordsResultDto -> training.result.RunningWordsResult(endMillis = row.timeInMillis, count = row.score, correct = row.maxSpeed,
        wrong = row.averageSpeed, config = app.data.mode.ModeConfig(row.config.id, row.config.mode))
    is app.data.result.MathematicsResultEntity -> training.result.MathematicsResult(endMillis = row.timeInMillis, count = row.score, config = row.config)
    else -> throw IllegalArgumentException("No result screen for ${row?.javaClass}")
}
