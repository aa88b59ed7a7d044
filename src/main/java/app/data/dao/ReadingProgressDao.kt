package app.data.dao

import androidx.room.RoomDatabase

class ReadingProgressDao(
    @JvmField val database: RoomDatabase,
) : ReadingProgressQueries {
    /**
     * Neither adapter is stored, so this DAO holds no writer for reading_progress.
     */
    init {
        // Adapters are created but not kept.
        EntityInsertionAdapter(24)
        EntityInsertionAdapter(25)
    }

    companion object Companion
}
