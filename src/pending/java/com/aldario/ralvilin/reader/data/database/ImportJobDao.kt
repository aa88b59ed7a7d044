/*
 * DAO for MigrationSteps whose one operation, saveDocument, stores a PublicationDocumentEntity. It
 * hands DaoBlock(20, this, entity) to ProbeInput.performSuspending with the flag pair false, true.
 */
package com.aldario.ralvilin.reader.data.database

import app.data.dao.DaoBlock
import app.data.dao.EntityInsertAdapters
import androidx.room.RoomDatabase
import dbutil.ProbeInput
import kotlin.reflect.KClass
import app.data.MigrationSteps
import app.data.PublicationDocumentEntity

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
internal class ImportJobDao(
    private val __db: RoomDatabase,
) : MigrationSteps {
    private val insertAdapter = EntityInsertAdapters(15)

    private val upsertAdapter = EntityInsertAdapters(16)

    public override suspend fun saveDocument(entity: PublicationDocumentEntity) {
        ProbeInput.performSuspending(__db, false, true, DaoBlock(20, this, entity))
    }

    public companion object {
        /**
         * Returns an empty list; this DAO declares no converter classes.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
