/*
 * SessionRepository implementation with one lookup, findSession, which fetches a
 * LegacySessionEntity for a book id through ProbeInput.performSuspending and ReaderQuery.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import dbutil.ProbeInput
import kotlin.reflect.KClass
import app.data.ReaderQuery
import store.SessionRepository

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
internal class SessionDao(
    private val __db: RoomDatabase,
) : SessionRepository {
    /**
     * The result is nullable, so callers must handle a book with no session; ReaderQuery integer
     * 2.
     */
    public override suspend fun findSession(bookId: String): LegacySessionEntity? {
        return ProbeInput.performSuspending(__db, true, false, ReaderQuery(bookId, 2))
    }

    public companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
