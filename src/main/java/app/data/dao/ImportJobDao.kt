/*
 * Keeps the Room database and one EntityInsertionAdapter built with kind 26.
 */
package app.data.dao

import androidx.room.RoomDatabase

class ImportJobDao(
    @JvmField val database: RoomDatabase,
) : ImportJobQueries {
    @JvmField val adapter: EntityInsertionAdapter = EntityInsertionAdapter(26)

    companion object Companion
}
