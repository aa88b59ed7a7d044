package app.data.dao

import adapter.IndexedAdapter
import androidx.room.RoomDatabase

/**
 * DaoBlock indices 0 to 3 cast their receiver to this class and call these adapters.
 */
class LegacyReadingDao(
    val __db: RoomDatabase
) : ReadingResultDao {
    val resultAdapter = EntityAdapter(27)

    val timeResultAdapter = EntityAdapter(28)

    val speedResultAdapter = IndexedAdapter(1)

    val mistakeResultAdapter = InsertAdapter(0)

    val compositeResultAdapter = InsertAdapter(1)

    companion object
}
