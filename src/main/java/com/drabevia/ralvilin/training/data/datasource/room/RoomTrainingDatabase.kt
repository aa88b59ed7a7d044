/*
 * Declares the training database as an abstract RoomDatabase. Each accessor hands out one DAO or
 * query provider, and the generated subclass supplies the bodies. initInvalidationTracker exposes
 * the base class's internalInitInvalidationTracker, so the open delegate can call it with a
 * freshly opened connection.
 */
package com.drabevia.ralvilin.training.data.datasource.room

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.data.dao.ConfigTemplateQueries
import app.data.dao.ImportJobQueries
import app.data.dao.Marker
import app.data.dao.ReadingProgressQueries
import app.data.dao.RecordQueries
import app.data.dao.ResultDao
import app.data.dao.Sentinel
import app.data.dao2.ChunkProvider
import app.data.dao2.CountProvider
import app.data.dao2.DedupProvider
import app.data.dao2.FilterProvider
import app.data.dao2.GroupProvider
import app.data.dao2.LookupProvider
import app.data.dao2.MergeProvider
import app.data.dao2.PairProvider
import app.data.dao2.ReverseProvider
import app.data.dao2.SampleProvider
import app.data.dao2.SortProvider
import app.data.dao2.SplitProvider

/**
 * The training database "trainings_database" (schema v15, 21 tables); Room builds
 * [RoomTrainingDatabase_Impl] for it.
 */
abstract class RoomTrainingDatabase : RoomDatabase() {
    abstract fun resultDao(): ResultDao
    abstract fun dedupProvider(): DedupProvider
    abstract fun reverseProvider(): ReverseProvider
    abstract fun lookupProvider(): LookupProvider
    abstract fun configTemplateQueries(): ConfigTemplateQueries
    abstract fun readingProgressQueries(): ReadingProgressQueries
    abstract fun importJobQueries(): ImportJobQueries
    abstract fun recordQueries(): RecordQueries
    abstract fun countProvider(): CountProvider
    abstract fun sampleProvider(): SampleProvider
    abstract fun chunkProvider(): ChunkProvider
    abstract fun filterProvider(): FilterProvider
    abstract fun splitProvider(): SplitProvider
    abstract fun groupProvider(): GroupProvider
    abstract fun pairProvider(): PairProvider
    abstract fun mergeProvider(): MergeProvider
    abstract fun sortProvider(): SortProvider
    abstract fun marker(): Marker
    abstract fun sentinel(): Sentinel

    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
