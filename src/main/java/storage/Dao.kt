/*
 * Declares the data layer for records, sessions, scores, tasks and settings. Calls that read or
 * write once are suspending and must run in a coroutine. The observe methods return a Flow that
 * delivers data only while it is collected. A few checks and counts are plain calls that answer on
 * the calling thread. Most suspending results are untyped, so each caller casts the result to what
 * it expects.
 */
package storage

import app.template.EntityId
import exercise.Exercise
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import standalone.ColorChoice
import time.TimeRange

/**
 * Data access for records, sessions, scores, tasks and settings. The recovered build kept only
 * `Object` as the result of the suspending calls, so their results are typed [Any?] here.
 */
interface Dao {
    /**
     * The search text is passed as given; as with most calls here, the caller must cast the
     * result.
     */
    suspend fun findByName(query: String): Any?

    suspend fun searchByQuery(query: String): Any?

    fun findRecordsBy(exerciseId: Long): Any?

    fun observeRecords(): Flow<*>

    /**
     * This is not suspending: the Flow is returned at once, and values reach only its collectors.
     */
    fun observeRecentSessions(): Flow<*>

    fun observeAllRecords(): Flow<*>

    /** Stores a drill result with the id of its config; returns the result's id. */
    suspend fun insertEntry(timeRange: TimeRange, exerciseId: Long?): Long

    /**
     * A suspending write with an untyped result; callers that need only completion can ignore the
     * result.
     */
    suspend fun updateSession(exercise: Exercise): Any?

    suspend fun updateRangeStats(id: Long, start: Long, end: Long): Any?

    suspend fun findMatchingNames(query: String): Any?

    suspend fun findRecordByIdAt(id: Long): Any?

    suspend fun deleteRecordById(id: Long): Any?

    suspend fun deleteById(id: Long): Any?

    suspend fun deleteRange(start: Long, end: Long): Any?

    suspend fun clearSessions(): Any?

    suspend fun insertAll(list: List<*>): Any?

    suspend fun findAllRecords(): Any?

    suspend fun getLatestScoreForTraining(trainingId: Long): Any?

    suspend fun getBestScoreForTraining(trainingId: Long): Any?

    fun observeScores(): Flow<*>

    /**
     * Counts for one training id; getTrainingCount takes the same kind of key.
     */
    suspend fun getScoreCount(trainingId: Long): Any?

    suspend fun deleteTask(entityId: EntityId): Any?

    fun observeTasks(): Flow<*>

    /**
     * Synchronous, unlike the continuation-based calls, so it blocks the calling thread.
     */
    fun listPendingIds(): List<*>

    suspend fun getAllTasks(): Any?

    suspend fun markSynced(id: Long): Any?

    suspend fun insertTask(entityId: EntityId): Any?

    suspend fun getSessionByTime(time: Long): Any?

    suspend fun insertScore(zenbeTia: Any): Any?

    suspend fun getTrainingById(id: Long): Any?

    suspend fun getTrainingCount(trainingId: Long): Any?

    suspend fun updateScore(zenbeTia: Any): Any?

    fun observeSettings(): Flow<*>

    /**
     * Synchronous check over a list of session ids.
     */
    fun hasAllSessions(sessionIds: ArrayList<*>): Boolean

    /**
     * Answers synchronously on the calling thread, as isSyncEnabled, countMatching and
     * countSessions also do.
     */
    fun isEmpty(): Boolean

    fun isSyncEnabled(): Boolean

    /**
     * Synchronous count over a list of ids.
     */
    fun countMatching(ids: ArrayList<*>): Int

    /**
     * Has the same synchronous shape as countMatching, but counts over session ids.
     */
    fun countSessions(ids: ArrayList<*>): Int

    suspend fun insertTaskRecord(entityId: EntityId): Any?

    suspend fun saveSessionRecord(exercise: Exercise): Any?

    suspend fun insertSettings(trainingDetails: Any): Any?

    suspend fun findSessionByIdOrNull(id: Long?): Any?

    suspend fun insertSessionRecord(exercise: Exercise): Any?

    suspend fun upsertTaskForSession(entityId: EntityId, exercise: Exercise): Any?

    suspend fun saveTaskWithChoice(name: String, entityId: EntityId, exercise: Exercise, colorChoice: ColorChoice): Any?

    suspend fun deleteSession(exercise: Exercise): Any?

    /**
     * Returns the underlying database handle rather than a query result.
     */
    fun getDatabaseHandle(): StateFlow<*>

    suspend fun replaceSession(exercise: Exercise, id: Long?): Any?

    suspend fun insertSessionWithId(exercise: Exercise, id: Long?): Any?

    suspend fun getRecordCount(id: Long): Any?

    fun observeSessionById(exercise: Exercise): Flow<*>

    suspend fun findRecordsFrom(id: Long): Any?

    suspend fun loadSessionDetails(exercise: Exercise): Any?

    suspend fun replaceSessionAt(id: Long, exercise: Exercise): Any?

    /**
     * Takes start and duration sums alongside the exercise.
     */
    suspend fun updateSessionStats(exercise: Exercise, startSum: Long, durationSum: Long): Any?

    suspend fun updateSessionTimes(exercise: Exercise, start: Long, end: Long): Any?

    suspend fun getSessionTotal(id: Long): Any?

    suspend fun getSessionCount(id: Long): Any?

    suspend fun deleteSessionAt(id: Long): Any?

    suspend fun getLastSession(): Any?

    fun clearCache(): Any?

    suspend fun deleteAllRecords(): Any?

    suspend fun updateSessionEndTime(exercise: Exercise): Any?

    /**
     * Sets the session length to newLength.
     */
    suspend fun updateSessionLength(exercise: Exercise, newLength: Long): Any?
}
