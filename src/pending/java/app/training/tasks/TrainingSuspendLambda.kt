/*
 * Picks one of many suspend bodies by case number and runs it. Each body casts the stored receiver
 * and captured values to concrete types and does one job: emitting a task event, detecting taps,
 * recording a result, cancelling staging, draining an actor queue, reading or writing rows through
 * the training repository's database, logging analytics once resumed, editing preferences, or
 * applying sync data. Callers go through invoke, which builds a fresh instance with create and
 * then runs invokeSuspend on it. If a case number is paired with receiver or captured values of
 * the wrong type, the casts throw ClassCastException.
 */
package app.training.tasks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.datastore.core.Data
import androidx.datastore.core.SimpleActor
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import androidx.room.withTransaction
import app.assessment3.ReadingAssessmentFragment
import assessment.ReadingAssessmentUiState
import errors.StagingError
import errors.StagingPhase
import events.TaskEvent
import app.training.tasks.ExerciseViewModel
import games.GameViewModel
import goals.ReadingGoal
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import mappers.toEntity
import mappers.toModel
import records.GoalEntity
import records.ProgressEntity
import records.ScoreEntity
import records.SessionEntity
import records.TimeEntity
import app.training2.TrainingRepository
import results.ExerciseResult
import results.GameResult
import results.ScoreResult
import results.TestResult
import results.TimeResult
import settings.BlockOfWordsSettings
import settings.ColumnsOfWordsSettings
import settings.ConcentrationSettings
import settings.EvenNumbersSettings
import settings.FlashWordsSettings
import settings.GreenDotSettings
import settings.LineOfSightSettings
import settings.RememberNumberSettings
import settings.RunningWordsSettings
import settings.MideLiaSettings
import settings.WordPairsSettings
import staging.StagingFailed
import staging.StagingIdle
import staging.StagingTask
import sync.SyncManager
import sync.SyncSnapshot
import tables.GreenDotSettingsEntity
import taps.TapTarget
import tests.TestViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Several suspend bodies in one class; [caseIndex] selects which body runs.
 */
class TrainingSuspendLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val captured: Any?,
) {
    // Bodies 27 and 28 take their receiver from the invocation argument.
    fun create(value: Any?): TrainingSuspendLambda = when (caseIndex) {
        // Cases 5 and 8 keep no receiver because their bodies read only captured.
        5, 8 -> TrainingSuspendLambda(caseIndex, null, captured)
        27, 28 -> TrainingSuspendLambda(caseIndex, value, captured)
        else -> TrainingSuspendLambda(caseIndex, receiver, captured)
    }

    /**
     * The body always runs on the copy made by create, so value reaches cases 27 and 28 as their
     * receiver.
     */
    suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(input: Any?): Any? {
        // Most branches end with Unit, but 4, 8, 20 and 27 return data, and the DAO-only branches
        // return whatever insert or update gives back.
        return when (caseIndex) {
            0 -> {
                (receiver as TaskViewModel).events.emit(captured as TaskEvent)
                Unit
            }
            1 -> {
                val target = captured as TapTarget
                (receiver as PointerInputScope).detectTapGestures(onTap = { target.onTap(it) })
                Unit
            }
            2 -> {
                val viewModel = receiver as ExerciseViewModel
                // The recorder receives the view model's own course id and dispatcher; cases 6 and
                // 7 do the same for game and test results.
                viewModel.resultRecorder.record(captured as ExerciseResult, viewModel.courseId, viewModel.dispatcher)
                Unit
            }
            3 -> {
                val task = captured as StagingTask
                val state = task.state
                try {
                    (receiver as Job?)?.cancelAndJoin()
                    task.controller.cancelStaging()
                    state.value = StagingIdle
                } catch (e: CancellationException) {
                    // Rethrowing keeps coroutine cancellation propagating instead of turning it
                    // into a StagingFailed state.
                    throw e
                } catch (e: Exception) {
                    // Any other failure records the cancel_staging error in the ACQUIRING phase,
                    // together with the task's request and options.
                    state.value = StagingFailed(
                        StagingError("cancel_staging", StagingPhase.ACQUIRING),
                        task.request,
                        task.options,
                    )
                }
                Unit
            }
            4 -> {
                // The transform is applied to the value currently held in Data, and its result is
                // returned.
                val transform = receiver as suspend (Any?) -> Any?
                transform((captured as Data<Any?>).value)
            }
            5 -> {
                val actor = captured as SimpleActor<Any?>
                // At least one counted message must be pending; otherwise check throws
                // IllegalStateException.
                check(actor.remainingMessages.get() > 0)
                // One message is consumed per count, and the loop stops when the decrement reaches
                // zero. For example, a count of 3 processes three messages as it goes 2, 1, 0.
                // Messages counted while the loop runs are drained in the same pass.
                do {
                    // Throws if the actor's scope was cancelled, so no further message is
                    // consumed.
                    actor.scope.ensureActive()
                    actor.consumeMessage(actor.messageQueue.receive())
                } while (actor.remainingMessages.decrementAndGet() != 0)
                Unit
            }
            6 -> {
                val viewModel = receiver as GameViewModel
                viewModel.resultRecorder.record(captured as GameResult, viewModel.courseId, viewModel.dispatcher)
                Unit
            }
            7 -> {
                val viewModel = receiver as TestViewModel
                viewModel.resultRecorder.record(captured as TestResult, viewModel.courseId, viewModel.dispatcher)
                Unit
            }
            8 -> {
                val database = (captured as TrainingRepository).database
                val courseResultDao = database.courseResultDao()
                // first() takes only the current list of course links from the observed flow;
                // course results are then loaded for their exercise-set result ids.
                val links = database.exerciseSetResultDao().observeCourseLinks().first()
                courseResultDao.loadByResultIds(links.map { it.exerciseSetResultId })
            }
            // Cases 9 to 19 each map a settings model to its entity and insert it through the
            // matching DAO.
            9 -> (receiver as TrainingRepository).database.mideLiaSettingsDao()
                .insert((captured as MideLiaSettings).toEntity())
            10 -> (receiver as TrainingRepository).database.rememberNumberSettingsDao()
                .insert((captured as RememberNumberSettings).toEntity())
            11 -> (receiver as TrainingRepository).database.lineOfSightSettingsDao()
                .insert((captured as LineOfSightSettings).toEntity())
            12 -> (receiver as TrainingRepository).database.wordPairsSettingsDao()
                .insert((captured as WordPairsSettings).toEntity())
            13 -> (receiver as TrainingRepository).database.evenNumbersSettingsDao()
                .insert((captured as EvenNumbersSettings).toEntity())
            14 -> (receiver as TrainingRepository).database.runningWordsSettingsDao()
                .insert((captured as RunningWordsSettings).toEntity())
            15 -> (receiver as TrainingRepository).database.flashWordsSettingsDao()
                .insert((captured as FlashWordsSettings).toEntity())
            16 -> {
                val dao = (receiver as TrainingRepository).database.greenDotSettingsDao()
                val settings = captured as GreenDotSettings
                // This entity is built directly from mode and id rather than through a toEntity
                // mapper.
                dao.insert(GreenDotSettingsEntity(settings.mode, settings.id))
            }
            17 -> (receiver as TrainingRepository).database.columnsOfWordsSettingsDao()
                .insert((captured as ColumnsOfWordsSettings).toEntity())
            18 -> (receiver as TrainingRepository).database.blockOfWordsSettingsDao()
                .insert((captured as BlockOfWordsSettings).toEntity())
            19 -> (receiver as TrainingRepository).database.concentrationSettingsDao()
                .insert((captured as ConcentrationSettings).toEntity())
            20 -> {
                // Each listed id is looked up, and the found entities are returned as models.
                val ids = captured as ArrayList<Long>
                (receiver as TrainingRepository).database.exerciseSetResultDao()
                    .getByIds(ids)
                    .map { it.toModel() }
            }
            21 -> {
                val dao = (receiver as TrainingRepository).database.resultDao()
                // Cases 21 to 23 build a fresh entity from the captured model's fields; score and
                // time rows keep the model's timestamp.
                dao.insert(GoalEntity(value = (captured as ReadingGoal).value))
            }
            22 -> {
                val dao = (receiver as TrainingRepository).database.resultDao()
                val result = captured as ScoreResult
                dao.insert(ScoreEntity(score = result.score, timestamp = result.timestamp))
            }
            23 -> {
                val dao = (receiver as TrainingRepository).database.resultDao()
                val result = captured as TimeResult
                dao.insert(TimeEntity(duration = result.duration, timestamp = result.timestamp))
            }
            24 -> {
                (receiver as TrainingRepository).database.resultDao().insert(captured as SessionEntity)
                Unit
            }
            25 -> (receiver as TrainingRepository).database.resultDao().update(captured as ProgressEntity)
            26 -> {
                val fragment = captured as ReadingAssessmentFragment
                (receiver as LifecycleOwner).withResumed {
                    val accessState =
                        if (fragment.viewModel.uiState.value is ReadingAssessmentUiState.Access.Cooldown) {
                            "cooldown"
                        } else {
                            "available"
                        }
                    fragment.analytics.logEvent("reading_assessment", mapOf("access_state" to accessState))
                }
                Unit
            }
            27 -> {
                // The mutable copy is edited by the captured function and then returned, so the
                // receiver Preferences is left untouched.
                val preferences = (receiver as Preferences).toMutablePreferences()
                (captured as suspend (MutablePreferences) -> Unit)(preferences)
                preferences
            }
            28 -> {
                val snapshot = receiver as SyncSnapshot
                val manager = captured as SyncManager
                // Running applySnapshot inside a Room transaction commits all of its writes
                // together, or rolls them back if it throws.
                manager.database.withTransaction { manager.applySnapshot(snapshot) }
                Unit
            }
            else -> {
                // Every case number not matched above, including negative ones, runs a sync of the
                // captured key through the manager's runner with true.
                val manager = receiver as SyncManager
                val key = captured as String
                manager.runner.run(true) { manager.sync(key) }
                Unit
            }
        }
    }
}
