/*
 * Wraps another Dao and sends each call to the same method on the wrapped instance with its
 * arguments unchanged. Most suspend methods hand that call as a lambda to access.runShared, and
 * most flow-style reads hand theirs to access.observe, so whatever those wrappers return is what
 * the caller gets. The rest call repository directly and never touch access. No state is kept
 * beyond the two constructor values, so any required call order comes from the wrapped Dao or from
 * access.
 */
package app.backup2

import app.backup3.ExportFileEffect
import app.backup3.ImportFileEffect
import app.coroutine.FlowSink
import app.template.EntityId
import exercise.Exercise
import standalone.ColorChoice
import standalone.StandaloneTraining
import storage.Dao
import time.TimeRange
import training.TrainingDetails

/**
 * [Dao] that forwards to [repository], running most calls through [access];
 * the remaining calls go straight to [repository].
 */
class ExerciseSyncRepository(
    @JvmField val repository: Dao,
    private val access: ProfileTrainer,
) : Dao {

    /**
     * Each override has an expression body, so its return type is inferred from what
     * access.runShared yields for the lambda; that type still has to match the signature in Dao,
     * so a change to runShared's return type touches every wrapped override here.
     */
    override suspend fun findRecordByIdAt(id: Long) = access.runShared { repository.findRecordByIdAt(id) }
    override suspend fun findAllRecords() = access.runShared { repository.findAllRecords() }
    override suspend fun insertSessionWithId(exercise: Exercise, id: Long?) = access.runShared {
        repository.insertSessionWithId(exercise, id)
    }
    override suspend fun insertTask(entityId: EntityId) = access.runShared {
        repository.insertTask(entityId)
    }
    /**
     * Non-suspend and called on repository directly, so the effect argument reaches the wrapped
     * Dao as given and access is not involved.
     */
    override fun findByName(name: String, effect: ExportFileEffect) = repository.findByName(name, effect)
    override suspend fun deleteAllRecords() = access.runShared { repository.deleteAllRecords() }
    override suspend fun getSessionCount(id: Long) = access.runShared { repository.getSessionCount(id) }
    override suspend fun updateSession(exercise: Exercise) = access.runShared { repository.updateSession(exercise) }
    /**
     * Observation goes through access.observe rather than runShared; the lambda builds the wrapped
     * Dao's result and observe's return value is what callers receive.
     */
    override fun observeAllRecords() = access.observe { repository.observeAllRecords() }
    override fun observeSessionById(exercise: Exercise) = access.observe { repository.observeSessionById(exercise) }
    override suspend fun updateSessionStats(exercise: Exercise, start: Long, end: Long) = access.runShared {
        repository.updateSessionStats(exercise, start, end)
    }
    override suspend fun upsertTaskForSession(entityId: EntityId, exercise: Exercise) = access.runShared { repository.upsertTaskForSession(entityId, exercise) }
    override suspend fun deleteSession(exercise: Exercise) = access.runShared { repository.deleteSession(exercise) }
    /**
     * Counting over the untyped list happens directly on repository, outside access.
     */
    override fun countSessions(list: ArrayList<*>) = repository.countSessions(list)
    override suspend fun findSessionByIdOrNull(id: Long?) = access.runShared { repository.findSessionByIdOrNull(id) }
    override fun observeRecentSessions() = access.observe { repository.observeRecentSessions() }
    /**
     * clearCache is routed through access.observe, the same path as the observe methods, not
     * through runShared.
     */
    override fun clearCache() = access.observe { repository.clearCache() }
    /**
     * Status checks like this one read the wrapped Dao directly.
     */
    override fun isLoaded() = repository.isLoaded()
    override suspend fun getBestScoreForTraining(id: Long) = access.runShared { repository.getBestScoreForTraining(id) }
    override suspend fun getLatestScoreForTraining(id: Long) = access.runShared { repository.getLatestScoreForTraining(id) }
    override suspend fun insertTrainingResult(name: String, entityId: EntityId, exercise: Exercise, modeExercise: ColorChoice) = access.runShared { repository.insertTrainingResult(name, entityId, exercise, modeExercise) }
    override fun hasAllSessions(list: ArrayList<*>) = repository.hasAllSessions(list)
    override suspend fun insertSettings(details: TrainingDetails) = access.runShared { repository.insertSettings(details) }
    override suspend fun deleteById(id: Long) = access.runShared { repository.deleteById(id) }
    override suspend fun updateSessionRange(exercise: Exercise, start: Long, end: Long) = access.runShared {
        repository.updateSessionRange(exercise, start, end)
    }
    override suspend fun deleteRecordById(id: Long) = access.runShared { repository.deleteRecordById(id) }
    override suspend fun insertEntry(timeRange: TimeRange, id: Long?) = access.runShared { repository.insertEntry(timeRange, id) }
    override suspend fun getRecordCount(id: Long) = access.runShared { repository.getRecordCount(id) }
    /**
     * This goes through runShared, while findRecordsBy further down reaches repository directly.
     */
    override suspend fun findRecordsFrom(id: Long) = access.runShared { repository.findRecordsFrom(id) }
    override suspend fun getLastSession() = access.runShared { repository.getLastSession() }
    /**
     * The context block is forwarded untouched to the wrapped Dao, with no access wrapper.
     */
    override fun findMatchingNames(name: String, context: SessionSaveBlock) = repository.findMatchingNames(name, context)
    override fun isSyncEnabled() = repository.isSyncEnabled()
    override suspend fun insertSessionRecord(exercise: Exercise) = access.runShared { repository.insertSessionRecord(exercise) }
    override suspend fun getAllTasks() = access.runShared { repository.getAllTasks() }
    /**
     * This suspend call reaches repository directly, so unlike insertTask and upsertTaskForSession
     * it does not run inside access.runShared.
     */
    override suspend fun insertTaskRecord(entityId: EntityId) = repository.insertTaskRecord(entityId)
    override suspend fun loadSessionDetails(exercise: Exercise) = access.runShared { repository.loadSessionDetails(exercise) }
    override fun countMatching(list: ArrayList<*>) = repository.countMatching(list)
    /**
     * The handle comes straight from the wrapped Dao, so any work a caller does through it
     * bypasses this class and access.
     */
    override fun getDatabaseHandle() = repository.getDatabaseHandle()
    override suspend fun replaceSession(exercise: Exercise, id: Long?) = access.runShared {
        repository.replaceSession(exercise, id)
    }
    override suspend fun replaceSessionAt(id: Long, exercise: Exercise) = access.runShared {
        repository.replaceSessionAt(id, exercise)
    }
    override suspend fun getSessionByTime(id: Long) = access.runShared { repository.getSessionByTime(id) }
    /**
     * Suspend but called directly, whereas deleteAllRecords and deleteRange are run through
     * access.runShared.
     */
    override suspend fun clearSessions() = repository.clearSessions()
    override suspend fun getSessionTotal(id: Long) = access.runShared { repository.getSessionTotal(id) }
    override fun observeSettings() = access.observe { repository.observeSettings() }
    /**
     * Query search with an import effect is forwarded directly, mirroring findByName.
     */
    override fun searchByQuery(query: String, effect: ImportFileEffect) = repository.searchByQuery(query, effect)
    override suspend fun updateRangeStats(startId: Long, endId: Long, limit: Long) = access.runShared {
        repository.updateRangeStats(startId, endId, limit)
    }
    override suspend fun deleteTask(entityId: EntityId) = access.runShared { repository.deleteTask(entityId) }
    override suspend fun saveSessionRecord(exercise: Exercise) = access.runShared { repository.saveSessionRecord(exercise) }
    override fun observeTasks() = access.observe { repository.observeTasks() }
    override fun listPendingIds() = repository.listPendingIds()
    /**
     * Returns the wrapped Dao's value directly, unlike observeAllRecords, observeTasks and the
     * other observe methods that go through access.observe.
     */
    override fun observeRecords() = repository.observeRecords()
    override suspend fun markSynced(id: Long) = access.runShared { repository.markSynced(id) }
    override suspend fun insertScore(score: StandaloneTraining) = access.runShared { repository.insertScore(score) }
    override suspend fun getScoreCount(id: Long) = access.runShared { repository.getScoreCount(id) }
    override suspend fun updateSessionLength(exercise: Exercise, length: Long) = access.runShared {
        repository.updateSessionLength(exercise, length)
    }
    override suspend fun getTrainingById(id: Long) = access.runShared { repository.getTrainingById(id) }
    /**
     * Not suspend and not wrapped; the sink is handed to the wrapped Dao along with the exercise.
     */
    override fun insertSessionFlow(exercise: Exercise, sink: FlowSink) = repository.insertSessionFlow(exercise, sink)
    override suspend fun deleteRange(startId: Long, endId: Long) = access.runShared { repository.deleteRange(startId, endId) }
    override suspend fun updateScore(score: StandaloneTraining) = access.runShared { repository.updateScore(score) }
    /**
     * The whole list goes to repository in a single runShared block rather than one block per
     * element.
     */
    override suspend fun insertAll(list: List<*>) = access.runShared { repository.insertAll(list) }
    override suspend fun deleteSessionAt(id: Long) = access.runShared { repository.deleteSessionAt(id) }
    override fun observeScores() = access.observe { repository.observeScores() }
    /**
     * Called directly on repository, while findRecordsFrom with the same id type goes through
     * access.runShared.
     */
    override fun findRecordsBy(id: Long) = repository.findRecordsBy(id)
    /**
     * Like the other count reads, this runs inside access.runShared and returns its result
     * unchanged.
     */
    override suspend fun getTrainingCount(id: Long) = access.runShared { repository.getTrainingCount(id) }
}
