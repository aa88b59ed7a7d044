/*
 * LanguageRepository implementation that holds an EntityInsertAdapters and an EntityWriter, each
 * built once per DAO instance from a fixed integer. It declares no converter classes.
 */
package com.aldario.ralvilin.reader.data.database

import app.data.dao.EntityInsertAdapters
import app.data.dao.EntityWriter
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import store.LanguageRepository

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
internal class LanguageDao(
    private val __db: RoomDatabase,
) : LanguageRepository {
    private val insertAdapter = EntityInsertAdapters(13)

    private val deleteAdapter = EntityWriter(1)

    public companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
