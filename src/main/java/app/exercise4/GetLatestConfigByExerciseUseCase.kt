package app.exercise4

import androidx.sqlite.db.SimpleSQLiteQuery
import app.template.EntityId
import app.training2.TrainingRepository
import exercise.Exercise
import storage.Dao

/**
 * The config the exercise was last played with (of its newest stored result), or null before the
 * first result.
 */
class GetLatestConfigByExerciseUseCase(private val repository: Dao) {
    operator fun invoke(exercise: Exercise): EntityId? =
        (repository as TrainingRepository).database.query(
            SimpleSQLiteQuery(
                "SELECT c.configId FROM CompositeResult c JOIN ScoreResult s ON s.id = c.scoreResultId " +
                    "WHERE s.exercise = ? ORDER BY s.timeInMillis DESC, s.id DESC LIMIT 1",
                arrayOf(exercise.id),
            )
        ).use { c -> if (c.moveToFirst()) object : EntityId(c.getLong(0)) {} else null }
}
