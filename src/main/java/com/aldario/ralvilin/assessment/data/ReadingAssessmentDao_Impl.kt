/*
 * Implements the assessment DAO with raw SQLite statements run through Room. Inserts go through an
 * EntityInsertAdapter. Reads prepare a SELECT, find the column indexes by name, step through the
 * rows, and close the statement in a finally block even when mapping throws. getAll and getAllOnce
 * share readAll, so both map columns the same way.
 */
package com.aldario.ralvilin.assessment.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import assessment.ReadingAssessment

class ReadingAssessmentDao_Impl(
    @JvmField val db: RoomDatabase,
) : ReadingAssessmentDao {
    /**
     * Binds the six values by position, in the order of the INSERT column list. nullif(?, 0)
     * writes an id of 0 as NULL and leaves the id to SQLite, so a ReadingAssessment built with the
     * default id 0 gets a new id. OR ABORT makes a constraint violation fail the insert with an
     * exception.
     */
    private val insertAdapter = object : EntityInsertAdapter<ReadingAssessment>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `ReadingAssessment` (`id`,`timeInMillis`,`speed`,`answerCount`,`trueAnswerCount`,`languageCode`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReadingAssessment) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.timeInMillis)
            statement.bindLong(3, entity.speed.toLong())
            statement.bindLong(4, entity.answerCount.toLong())
            statement.bindLong(5, entity.trueAnswerCount.toLong())
            val languageCode = entity.languageCode
            // A null language code is stored as SQL NULL and read back as null.
            if (languageCode == null) statement.bindNull(6) else statement.bindText(6, languageCode)
        }
    }

    /**
     * Runs in write mode inside a transaction. The returned id is the row id that getById takes.
     */
    override suspend fun insert(assessment: ReadingAssessment): Long =
        performSuspending(db, false, true) { connection -> insertAdapter.insertAndReturnId(connection, assessment) }

    /**
     * The id must exist. With no matching row, error throws IllegalStateException, and the finally
     * block still closes the statement.
     */
    override suspend fun getById(id: Long): ReadingAssessment = performSuspending(db, true, false) { connection ->
        val _stmt = connection.prepare("SELECT * FROM ReadingAssessment WHERE id = ?")
        try {
            _stmt.bindLong(1, id)
            // Because indexes are looked up by name, the column order of SELECT * does not matter.
            // A missing column throws.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmt, "timeInMillis")
            val _columnIndexOfSpeed = getColumnIndexOrThrow(_stmt, "speed")
            val _columnIndexOfAnswerCount = getColumnIndexOrThrow(_stmt, "answerCount")
            val _columnIndexOfTrueAnswerCount = getColumnIndexOrThrow(_stmt, "trueAnswerCount")
            val _columnIndexOfLanguageCode = getColumnIndexOrThrow(_stmt, "languageCode")
            if (_stmt.step()) {
                ReadingAssessment(
                    _stmt.getLong(_columnIndexOfId),
                    _stmt.getLong(_columnIndexOfTimeInMillis),
                    _stmt.getLong(_columnIndexOfSpeed).toInt(),
                    _stmt.getLong(_columnIndexOfAnswerCount).toInt(),
                    _stmt.getLong(_columnIndexOfTrueAnswerCount).toInt(),
                    if (_stmt.isNull(_columnIndexOfLanguageCode)) null else _stmt.getText(_columnIndexOfLanguageCode),
                )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <ReadingAssessment>.")
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * createFlow reruns readAll whenever the ReadingAssessment table changes and emits the new
     * list.
     */
    override fun getAll(): Flow<List<ReadingAssessment>> = createFlow(db, false, arrayOf("ReadingAssessment")) { readAll(it) }

    override suspend fun getAllOnce(): List<ReadingAssessment> = performSuspending(db, true, false) { readAll(it) }

    /**
     * An empty table gives an empty list. The caller supplies the connection and therefore the
     * transaction mode.
     */
    private fun readAll(connection: SQLiteConnection): List<ReadingAssessment> {
        val stmt = connection.prepare("SELECT * FROM ReadingAssessment")
        try {
            val idxId = getColumnIndexOrThrow(stmt, "id")
            val idxTimeInMillis = getColumnIndexOrThrow(stmt, "timeInMillis")
            val idxSpeed = getColumnIndexOrThrow(stmt, "speed")
            val idxAnswerCount = getColumnIndexOrThrow(stmt, "answerCount")
            val idxTrueAnswerCount = getColumnIndexOrThrow(stmt, "trueAnswerCount")
            val idxLanguageCode = getColumnIndexOrThrow(stmt, "languageCode")
            val result = ArrayList<ReadingAssessment>()
            while (stmt.step()) {
                result.add(ReadingAssessment(stmt.getLong(idxId), stmt.getLong(idxTimeInMillis), stmt.getLong(idxSpeed).toInt(), stmt.getLong(idxAnswerCount).toInt(), stmt.getLong(idxTrueAnswerCount).toInt(), if (stmt.isNull(idxLanguageCode)) null else stmt.getText(idxLanguageCode)))
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
