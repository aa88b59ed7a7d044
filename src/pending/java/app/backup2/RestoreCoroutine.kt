/*
 * Restores backup data through the result DAO and resets SQLite AUTOINCREMENT counters so that new
 * rows continue from the snapshot's values. It also forwards exercise removal to the repository,
 * and computes a session result and assigns it to two `value` properties.
 */
package app.backup2

import app.backup.RalviLinBackup
import app.data.dao.ResultDaoImpl
import exercise.Exercise
import he.f0_2

suspend fun BackupRestorer.restoreSnapshot(snapshot: TrainingRestoreSnapshot) {
    val resultDao = database.resultDao() as ResultDaoImpl
    f0_2.P(resultDao.db, false, true) { connection ->
        resultDao.insertBackup(connection, snapshot.tables)
    }
    // The counters are rewritten after the rows are inserted, because SQLite updates
    // sqlite_sequence during AUTOINCREMENT inserts, so only values written afterwards persist.
    val db = database.openHelper.writableDatabase
    // Rebuild the AUTOINCREMENT counters from the snapshot
    db.n("DELETE FROM sqlite_sequence")
    snapshot.sequences.forEach { (name, seq) ->
        db.y("INSERT INTO sqlite_sequence(name, seq) VALUES (?, ?)", arrayOf(name, seq))
    }
}

suspend fun BackupRestorer.restoreCourseData(data: RalviLinBackup) {
    val db = database.openHelper.writableDatabase
    // Only the CourseResult counter is cleared before the insert. Counters for other tables are
    // left untouched.
    db.n("DELETE FROM sqlite_sequence WHERE name = 'CourseResult'")

    val resultDao = database.resultDao() as ResultDaoImpl
    f0_2.P(resultDao.db, false, true) { connection ->
        resultDao.insertBackup(connection, data)
    }
}

suspend fun RewardsService.removeExercise(exercise: Exercise) = repository.deleteExercise(exercise)

suspend fun z.b_2.applyResult(result: Any?) {
    z.b_2.b(this)
    val sessionResult = z.b_2.a(this, result)
    c.d.value = sessionResult
    e.value = sessionResult
}
