package com.aldario.ralvilin.reader.data.database

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.PublicationUpdateStatement
import app.data.ReadingProgressEntity
import app.data.dao.EntityInsertAdapters
import app.data.dao.EntityWriter

/** Room DAO of reading_progress: one position a publication and session scope (reading mode). */
internal interface ReadingProgressRecordDao {
    /** The position saved for [publicationId] in [mode]; null when none. */
    suspend fun getLatestPosition(publicationId: String, mode: String): ReadingProgressEntity?

    /** Saves [entity], replacing the row of its publication and scope. */
    suspend fun upsert(entity: ReadingProgressEntity)
}

internal class ReadingProgressRecordDao_Impl(private val __db: RoomDatabase) : ReadingProgressRecordDao {
    private val upsertAdapter = EntityUpsertAdapter<Any>(EntityInsertAdapters(19), EntityWriter(4))

    override suspend fun getLatestPosition(publicationId: String, mode: String): ReadingProgressEntity? =
        performSuspending(__db, true, false, PublicationUpdateStatement(publicationId, mode, 5)) as ReadingProgressEntity?

    override suspend fun upsert(entity: ReadingProgressEntity) {
        performSuspending(__db, false, true) { upsertAdapter.upsert(it, entity) }
    }
}
