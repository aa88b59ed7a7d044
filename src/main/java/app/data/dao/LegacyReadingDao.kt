/*
 * Holds a Room database and insert adapters; DaoBlock cases 0 to 3 use four of them to write
 * mistake, composite, speed and time results.
 */
package app.data.dao

import androidx.room.RoomDatabase

class LegacyReadingDao(
    val __db: RoomDatabase
) : RecordQueries {
    val resultAdapter = EntityInsertionAdapter(27)

    val timeResultAdapter = EntityInsertionAdapter(28)

    // The SpeedResult insert.
    val speedResultAdapter = EntityInsertionAdapter(4)

    val mistakeResultAdapter = EntityInsertAdapters(0)

    val compositeResultAdapter = EntityInsertAdapters(1)

    companion object
}
