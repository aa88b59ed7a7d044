package training.usecase

import androidx.room.util.performSuspending
import app.exercise2.ExerciseIdMapper
import app.training2.TrainingRepository
import exercise.Exercise
import training.result.SingleCountResult

/**
 * Reads results through the training repository's database.
 */
class FetchResultUseCase(val repository: TrainingRepository) {
    /**
     * The best result stored for [exercise] (its highest score), or null before the first.
     */
    suspend fun fetchByExercise(exercise: Exercise): Any? =
        performSuspending(repository.database, true, false) { connection ->
            val statement = connection.prepare("SELECT score, timeInMillis FROM ScoreResult WHERE exercise = ? ORDER BY score DESC LIMIT 1")
            try {
                statement.bindLong(1, ExerciseIdMapper.getExerciseId(exercise))
                if (statement.step()) SingleCountResult(0, statement.getLong(1), exercise, statement.getLong(0).toInt()) else null
            } finally {
                statement.close()
            }
        }
}
