/*
 * ProgressRepository implementation with one lookup, findProgress, which fetches a
 * ReadingProgressEntity for a book id through ProbeInput.performSuspending.
 */
package com.aldario.ralvilin.reader.data.database

import app.data.dao.EntityInsertAdapters
import androidx.room.RoomDatabase
import dbutil.ProbeInput
import kotlin.reflect.KClass
import store.ProgressRepository
import app.data.ReaderQuery

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
internal class ProgressDao(
    private val __db: RoomDatabase,
) : ProgressRepository {
    private val insertAdapter = EntityInsertAdapters(14)

    /**
     * Uses the flag pair true, false, like the other find methods. The result is nullable, so
     * callers must handle a book without progress.
     */
    public override suspend fun findProgress(bookId: String): ReadingProgressEntity? {
        return ProbeInput.performSuspending(__db, true, false, ReaderQuery(bookId, 0))
    }

    public companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
