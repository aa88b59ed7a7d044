/*
 * Runs one of several suspending jobs chosen by switchIndex, casting the untyped payload to the
 * type that job needs and passing startTime on as that job's numeric argument. Each call to run
 * performs the selected job once and returns its result, or Unit for jobs that produce none. Job 2
 * keeps polling the repository's shared state flow until it leaves the migrating state, so it
 * suspends for as long as the migration runs. A payload whose type does not match the index throws
 * ClassCastException at the cast.
 */
package app.ui

import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.room.util.performSuspending
import app.data.dao2.TrainingQuery
import app.data.mode.RunningWordsConfig
import exercise.Exercise
import app.reader.MigratingProgress
import app.reader.MigrationResult
import app.reader.ReaderRepository
import app.reading.ReadingAssessmentViewModel
import app.reading.data.ReadingAssessmentDao_Impl
import app.reading.data.ReadingAssessmentRepositoryImpl
import app.recommendation.MessageCheckLambda
import app.recommendation.RecommendationQueue
import app.seek.SeekBarState
import app.ui.config.RunningWordsViewModel
import app.ui.b1_2
import jaldavel.ColumnsOfWordsViewModel
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase_Impl
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull

class SuspendTaskRunner(
    private val payload: Any,
    private val startTime: Long,
    private val switchIndex: Int
) {
    /**
     * Indexes 0 to 5 select their own jobs; every other value, negative ones included, falls
     * through to the seek bar update.
     */
    suspend fun run(): Any = when (switchIndex) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (payload as Animatable<Offset, AnimationVector2D>).animateTo(Offset(startTime), b1_2.d)
            Unit
        }
        // Here startTime is a deadline on the elapsedRealtime clock
        1 -> {
            val queue = payload as RecommendationQueue
            // These are the milliseconds left until the deadline. If the deadline has passed this
            // is zero or negative, and withTimeoutOrNull returns null at once without running the
            // check. A null result and any other non-true result both make this job return false.
            val timeout = startTime - SystemClock.elapsedRealtime()
            (MessageCheckLambda(queue, null, 1).let { timeoutExpr ->
                withTimeoutOrNull(timeout) { timeoutExpr(this) }
            }) == true
        }
        // Eases the shown progress toward the estimate from elapsed time and finished books, never past 95%
        2 -> {
            val repo = payload as ReaderRepository
            val stateFlow: MutableStateFlow<Any?> = repo.stateFlow
            while (stateFlow.value is MigratingProgress) {
                // This is measured once per polling round, so every retry of the compare-and-set
                // loop below uses the same elapsed time.
                val elapsed = SystemClock.elapsedRealtime() - startTime
                while (true) {
                    val prev = stateFlow.value
                    val current = prev as MigrationResult
                    val next = if (current is MigratingProgress) {
                        // After 1750 ms this is 0.5, and from 3500 ms on it stays capped at 0.95.
                        val newProgress = (elapsed.toFloat() / 3500f).coerceIn(0.0f, 0.95f)
                        // Moves 20% of the way toward the smaller of the time estimate and the
                        // finished-book ratio. The ratio is floored at 0.03, and totalBooks is
                        // floored at 1 so zero books cannot divide by zero. The outer max stops
                        // the value from going backwards. Example: displayed 0.10, 2 of 10 books
                        // and 1750 ms give the target min(0.5, 0.2) = 0.2, so the new value is
                        // 0.10 + 0.1 * 0.2 = 0.12.
                        current.withDisplayedProgress(
                            min(
                                0.95f,
                                max(
                                    current.displayedProgress,
                                    current.displayedProgress + (min(newProgress, max(0.03f, current.completedBooks.toFloat() / max(1, current.totalBooks).toFloat())) - current.displayedProgress) * 0.2f
                                )
                            )
                        )
                    } else {
                        current
                    }
                    // On failure another writer changed the value in between, so the loop rereads
                    // it instead of overwriting that update. A state that has left
                    // MigratingProgress is written back unchanged.
                    if (stateFlow.compareAndSet(prev, next)) break
                }
                // Polls every 50 ms, and the outer loop ends once the state is no longer
                // MigratingProgress.
                delay(50L)
            }
            Unit
        }
        3 -> {
            val colVm = payload as ColumnsOfWordsViewModel
            // The config is returned without a cast, with startTime as the second argument of
            // getConfig.
            colVm.getConfigUseCase.configRepository.getConfig(Exercise.COLUMNS_OF_WORDS, startTime)
        }
        4 -> {
            val runVm = payload as RunningWordsViewModel
            runVm.getConfigUseCase.configRepository.getConfig(Exercise.RUNNING_WORDS, startTime) as RunningWordsConfig
        }
        // Read-only query, outside a transaction
        5 -> {
            val assessVm = payload as ReadingAssessmentViewModel
            val database = (assessVm.repository as ReadingAssessmentRepositoryImpl).database as ReadingAssessmentRoomDatabase_Impl
            val dao = database.readingAssessmentDao.value as ReadingAssessmentDao_Impl
            // The TrainingQuery built from startTime and 28 runs on the DAO's database, and its
            // result becomes the return value of run.
            performSuspending(dao.db, true, false, TrainingQuery(startTime, 28))
        }
        else -> {
            val seekBar = payload as SeekBarState
            // The position updater receives startTime directly.
            seekBar.positionUpdater.update(startTime)
            Unit
        }
    }
}
