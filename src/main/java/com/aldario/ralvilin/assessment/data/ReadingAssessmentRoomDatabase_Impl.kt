/*
 * The concrete assessment database. It builds its DAO lazily, hands schema opening to
 * ReadingAssessmentOpenCallback, and tracks invalidation of the one ReadingAssessment table. It
 * declares no type converters, auto-migration specs or auto-migrations. clearAllTables deletes
 * every row of that table.
 */
package com.aldario.ralvilin.assessment.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.assessment2.ReadingAssessmentOpenCallback
import kotlin.reflect.KClass

/** What Room generates for [ReadingAssessmentRoomDatabase]. */
class ReadingAssessmentRoomDatabase_Impl : ReadingAssessmentRoomDatabase() {
    /**
     * lazy keeps one DAO per database instance. Its default synchronized mode builds only one even
     * when the first calls are concurrent.
     */
    val readingAssessmentDao: Lazy<ReadingAssessmentDao> = lazy { ReadingAssessmentDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = ReadingAssessmentOpenCallback(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "ReadingAssessment")

    override fun clearAllTables() {
        super.performClear(false, "ReadingAssessment")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(ReadingAssessmentDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun readingAssessmentDao(): ReadingAssessmentDao = readingAssessmentDao.value
}
