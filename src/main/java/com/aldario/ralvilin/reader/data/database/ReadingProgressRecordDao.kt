/*
 * Declares the DAO for saved reading positions and an implementation on a RoomDatabase. The read
 * hands a PublicationUpdateStatement object to performSuspending on a read-only connection and
 * casts whatever it returns. The write prepares one INSERT OR REPLACE, binds the ten columns in
 * order and steps it once inside a transaction.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.PublicationUpdateStatement
import app.data.ReadingProgressEntity

/** Room DAO of reading_progress: one position a publication and session scope (reading mode). */
internal interface ReadingProgressRecordDao {
    /** The position saved for [publicationId] in [mode]; null when none. */
    suspend fun getLatestPosition(publicationId: String, mode: String): ReadingProgressEntity?

    /** Saves [progress] as the one position of its publication and session scope. */
    suspend fun upsert(progress: ReadingProgressEntity)
}

internal class ReadingProgressRecordDao_Impl(private val __db: RoomDatabase) : ReadingProgressRecordDao {
    override suspend fun getLatestPosition(publicationId: String, mode: String): ReadingProgressEntity? =
        performSuspending(__db, true, false, PublicationUpdateStatement(publicationId, mode, 5)) as ReadingProgressEntity?

    override suspend fun upsert(progress: ReadingProgressEntity) {
        // This asks for a writable connection inside a transaction. INSERT OR REPLACE deletes any
        // row that clashes on a primary or unique key before inserting, so a save overwrites the
        // old row instead of failing.
        performSuspending(__db, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO reading_progress (publication_id, session_scope, resource_id, block_id, text_offset, " +
                    "progression_in_resource, total_progression, text_before, text_after, updated_at_ms) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            ).use { statement ->
                statement.bindText(1, progress.publicationId)
                statement.bindText(2, progress.sessionScope)
                statement.bindText(3, progress.resourceId)
                // When an optional field is absent it binds SQL NULL, so the column is cleared
                // rather than kept from the replaced row.
                progress.blockId?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                // The Int offset is widened because the statement binds integers only as Long.
                progress.textOffset?.let { statement.bindLong(5, it.toLong()) } ?: statement.bindNull(5)
                progress.progressionInResource?.let { statement.bindDouble(6, it) } ?: statement.bindNull(6)
                progress.totalProgression?.let { statement.bindDouble(7, it) } ?: statement.bindNull(7)
                progress.textBefore?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
                progress.textAfter?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
                statement.bindLong(10, progress.updatedAtMs)
                statement.step()
            }
        }
    }
}
