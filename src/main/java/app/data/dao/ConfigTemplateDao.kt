/*
 * Holds the Room database and three insertion adapters built with kinds 21, 22 and 23. Init also
 * builds a ConfigTemplate delete writer without keeping it.
 */
package app.data.dao

import androidx.room.RoomDatabase

class ConfigTemplateDao(
    @JvmField val database: RoomDatabase,
) : ConfigTemplateQueries {
    @JvmField val configTemplateAdapter: EntityInsertionAdapter = EntityInsertionAdapter(21)

    @JvmField val scoreResultAdapter: EntityInsertionAdapter = EntityInsertionAdapter(22)

    @JvmField val compositeResultAdapter: EntityInsertionAdapter = EntityInsertionAdapter(23)

    init {
        // ConfigTemplate delete adapter; the instance is not kept.
        EntityWriter(0)
    }

    companion object Companion
}
