/*
 * An abstract Room database for the reader. Each DAO accessor is internal, so only this module can
 * reach it, and a public wrapper exposes internalInitInvalidationTracker.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * The reader database (schema v3, 13 tables): publications, their documents and reading progress;
 * Room builds [ReaderDatabase_Impl] for it. The DAO accessors are the ones the repositories call.
 */
abstract class ReaderDatabase : RoomDatabase() {
    internal abstract fun publicationDao(): PublicationRecordDao
    internal abstract fun publicationDocumentDao(): PublicationDocumentDao
    internal abstract fun readingProgressDao(): ReadingProgressRecordDao
    internal abstract fun importJobDao(): ImportJobRecordDao
    /**
     * This accessor and bookImportDao return the two interfaces that LegacyImportDao_Impl
     * implements together.
     */
    internal abstract fun legacyImportDao(): LegacyImportDao
    internal abstract fun bookImportDao(): BookImportDao

    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
