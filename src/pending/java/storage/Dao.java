package storage;

import app.backup3.ExportFileEffect;
import app.backup3.ImportFileEffect;

import details.LoadDetailsContinuation;

import exercise.Exercise;

import java.util.ArrayList;
import java.util.List;

import app.backup2.SessionSaveBlock;

import standalone.ColorChoice;
import standalone.StandaloneTraining;

import app.template.EntityId;

import time.TimeRange;

import training.Module;
import training.TrainingDetails;

import y10.b2_2;
import y10.i_2;

/**
 * Data access for records, sessions, scores, tasks and settings; methods taking a continuation
 * suspend and return their result through it.
 */
public interface Dao {
    Object findByName(String query, ExportFileEffect exportFileEffect);

    Object searchByQuery(String query, ImportFileEffect importFileEffect);

    Module findRecordsBy(long exerciseId);

    i_2 observeRecords();

    i_2 observeRecentSessions();

    i_2 observeAllRecords();

    Object insertEntry(TimeRange timeRange, Long exerciseId, a10.c_2 continuation);

    Object updateSession(Exercise exercise, y00.d_2 continuation);

    Object updateRangeStats(long id, long start, long end, a10.c_2 continuation);

    Object findMatchingNames(String query, SessionSaveBlock sessionSaveBlock);

    Object findRecordByIdAt(long id, y00.d_2 continuation);

    Object deleteRecordById(long id, a10.j_2 continuation);

    Object deleteById(long id, a10.j_2 continuation);

    Object deleteRange(long start, long end, a10.j_2 continuation);

    Object clearSessions(a10.j_2 continuation);

    Object insertAll(List list, a10.j_2 continuation);

    Object findAllRecords(y00.d_2 continuation);

    Object getLatestScoreForTraining(long trainingId, y00.d_2 continuation);

    Object getBestScoreForTraining(long trainingId, y00.d_2 continuation);

    i_2 observeScores();

    Object getScoreCount(long trainingId, y00.d_2 continuation);

    Object deleteTask(EntityId entityId, y00.d_2 continuation);

    i_2 observeTasks();

    /**
     * Synchronous, unlike the continuation-based calls, so it blocks the calling thread.
     */
    List listPendingIds();

    Object getAllTasks(y00.d_2 continuation);

    Object markSynced(long id, y00.d_2 continuation);

    Object insertTask(EntityId entityId, a10.j_2 continuation);

    Object getSessionByTime(long time, y00.d_2 continuation);

    Object insertScore(StandaloneTraining zenbeTia, y00.d_2 continuation);

    Object getTrainingById(long id, y00.d_2 continuation);

    Object getTrainingCount(long trainingId, y00.d_2 continuation);

    Object updateScore(StandaloneTraining zenbeTia, y00.d_2 continuation);

    i_2 observeSettings();

    /**
     * Synchronous check over a list of session ids.
     */
    boolean hasAllSessions(ArrayList sessionIds);

    boolean isEmpty();

    boolean isSyncEnabled();

    /**
     * Synchronous count over a list of ids.
     */
    int countMatching(ArrayList ids);

    int countSessions(ArrayList ids);

    Object insertTaskRecord(EntityId entityId, a10.j_2 continuation);

    Object saveSessionRecord(Exercise exercise, a10.j_2 continuation);

    Object insertSettings(TrainingDetails trainingDetails, a10.j_2 continuation);

    Object findSessionByIdOrNull(Long id, y00.d_2 continuation);

    Object insertSessionRecord(Exercise exercise, a10.j_2 continuation);

    Object upsertTaskForSession(EntityId entityId, Exercise exercise, y00.d_2 continuation);

    Object saveTaskWithChoice(String name, EntityId entityId, Exercise exercise, ColorChoice colorChoice, y00.d_2 continuation);

    Object deleteSession(Exercise exercise, y00.d_2 continuation);

    /**
     * Returns the underlying database handle rather than a query result.
     */
    b2_2 getDatabaseHandle();

    Object replaceSession(Exercise exercise, Long id, a10.j_2 continuation);

    Object insertSessionWithId(Exercise exercise, Long id, a10.j_2 continuation);

    Object getRecordCount(long id, y00.d_2 continuation);

    i_2 observeSessionById(Exercise exercise);

    Object findRecordsFrom(long id, a10.c_2 continuation);

    Object loadSessionDetails(Exercise exercise, LoadDetailsContinuation continuation);

    Object replaceSessionAt(long id, Exercise exercise, a10.j_2 continuation);

    /**
     * Takes start and duration sums alongside the exercise.
     */
    Object updateSessionStats(Exercise exercise, long startSum, long durationSum, a10.c_2 continuation);

    Object updateSessionTimes(Exercise exercise, long start, long end, a10.c_2 continuation);

    Object getSessionTotal(long id, y00.d_2 continuation);

    Object getSessionCount(long id, y00.d_2 continuation);

    Object deleteSessionAt(long id, y00.d_2 continuation);

    Object getLastSession(y00.d_2 continuation);

    Object clearCache();

    Object deleteAllRecords(a10.j_2 continuation);

    Object updateSessionEndTime(Exercise exercise, a10.c_2 continuation);

    /**
     * Sets the session length to newLength.
     */
    Object updateSessionLength(Exercise exercise, long newLength, y00.d_2 continuation);
}
