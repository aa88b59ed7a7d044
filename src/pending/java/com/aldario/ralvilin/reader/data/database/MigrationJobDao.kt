/*
 * EventDao implementation whose single adapter joins EntityInsertAdapters(29) and EntityWriter(4)
 * into one EntityUpsertAdapter, built once per instance. It declares no converter classes.
 */
package com.aldario.ralvilin.reader.data.database

import app.data.dao.EntityInsertAdapters
import app.data.dao.EntityWriter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import app.data.EventDao

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
internal class MigrationJobDao(
    private val __db: RoomDatabase,
) : EventDao {
    private val adapter = EntityUpsertAdapter(EntityInsertAdapters(29), EntityWriter(4))

    public companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
