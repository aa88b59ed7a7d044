package app.training2

import androidx.room.util.performSuspending
import app.data.dao.EntityInsertAdapters
import app.data.dao.EntityInsertionAdapter
import app.data.dao.ScoreResultQuery
import app.data.dao2.MideLiaConfigDao
import app.exercise2.ExerciseIdMapper
import app.data.result.CompositeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.TimeResultEntity
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import exercise.Exercise
import time.ElapsedTime
import time.ProgressModel
import time.TimeRange
import time.Timed

/**
 * The training repository over "trainings_database": writes the drills' results and reads them
 * back for the statistics.
 */
class TrainingRepository(
    val database: RoomTrainingDatabase,
) {
    private val scoreResultAdapter = EntityInsertionAdapter(2)
    private val timeResultAdapter = EntityInsertionAdapter(3)
    private val compositeResultAdapter = EntityInsertAdapters(1)

    /**
     * Stores a drill result: its score row, its time row when the drill is timed, and the composite
     * row that ties them to the config [configId]; returns the score row's id.
     */
    suspend fun insertEntry(timeRange: TimeRange, configId: Long?): Long =
        performSuspending(database, false, true) { connection ->
            val score = (timeRange as? ProgressModel)?.count ?: 0
            val scoreResultId = scoreResultAdapter.insertAndReturnId(
                connection, ScoreResultEntity(score = score, timeInMillis = timeRange.endMillis, exercise = timeRange.unit),
            )
            val time = (timeRange as? ElapsedTime)?.timeInMillis ?: (timeRange as? Timed)?.timeInMillis
            val timeResultId = if (time == null) 0L else timeResultAdapter.insertAndReturnId(connection, TimeResultEntity(time = time))
            compositeResultAdapter.insert(
                connection,
                CompositeResultEntity(scoreResultId = scoreResultId, configId = configId ?: 0L, timeResultId = timeResultId),
            )
            scoreResultId
        }

    /**
     * The results of [exercise] made between [start] and [end] (inclusive), each with its config,
     * as the statistics show them.
     */
    suspend fun updateSessionTimes(exercise: Exercise, start: Long, end: Long): List<*> =
        performSuspending(database, true, false, ScoreResultQuery(start, end, statisticsQueryOf(exercise))) as List<*>

    /** The stored config [id] of [exercise]'s drill, or null when there is none. */
    suspend fun getBySearchType(exercise: Exercise, id: Long): Any? = when (exercise) {
        Exercise.SCHULTE_TABLE -> ((database.sortProvider() as MideLiaConfigDao).findByIds(arrayListOf(id)) as List<*>).firstOrNull()
        else -> throw IllegalArgumentException("No config table for $exercise")
    }

    /** The shortest time [exercise] was done in with the config [configId], or null before the first. */
    suspend fun getBestResult(exercise: Exercise, configId: Long): Any? =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT t.time FROM CompositeResult c JOIN ScoreResult s ON s.id = c.scoreResultId " +
                    "JOIN TimeResult t ON t.id = c.timeResultId WHERE s.exercise = ? AND c.configId = ? ORDER BY t.time LIMIT 1"
            )
            try {
                statement.bindLong(1, ExerciseIdMapper.getExerciseId(exercise))
                statement.bindLong(2, configId)
                if (statement.step()) object : ElapsedTime { override val timeInMillis = statement.getLong(0) } else null
            } finally {
                statement.close()
            }
        }

    private fun statisticsQueryOf(exercise: Exercise): Int = when (exercise) {
        Exercise.BLOCK_OF_WORDS -> 2
        Exercise.COLUMNS_OF_WORDS -> 3
        Exercise.FLASH_OF_WORDS -> 4
        Exercise.FOCUSING_OF_ATTENTION -> 5
        Exercise.GREEN_DOT -> 6
        Exercise.LINE_OF_SIGHT -> 7
        Exercise.MATHEMATICS -> 8
        Exercise.REMEMBER_NUMBERS -> 9
        Exercise.REMEMBER_WORDS -> 10
        Exercise.RUNNING_WORDS -> 11
        Exercise.SCHULTE_TABLE -> 12
        else -> throw IllegalArgumentException("No statistics query for $exercise")
    }
}
