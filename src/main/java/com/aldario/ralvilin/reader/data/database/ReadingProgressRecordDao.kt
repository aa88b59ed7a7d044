package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.PublicationUpdateStatement
import app.data.ReadingProgressEntity

/** Room DAO of reading_progress: one position a publication and session scope (reading mode). */
internal interface ReadingProgressRecordDao {
    /** The position saved for [publicationId] in [mode]; null when none. */
    suspend fun getLatestPosition(publicationId: String, mode: String): ReadingProgressEntity?
}

internal class ReadingProgressRecordDao_Impl(private val __db: RoomDatabase) : ReadingProgressRecordDao {
    override suspend fun getLatestPosition(publicationId: String, mode: String): ReadingProgressEntity? =
        performSuspending(__db, true, false, PublicationUpdateStatement(publicationId, mode, 5)) as ReadingProgressEntity?
}
