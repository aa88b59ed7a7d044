/*
 * An abstract Room database with the single assessment DAO. It also has a public wrapper around
 * internalInitInvalidationTracker so the open callback can reach it.
 */
package com.aldario.ralvilin.assessment.data

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** The reading-assessment database "assessment_database" (schema v2, one table). */
abstract class ReadingAssessmentRoomDatabase : RoomDatabase() {
    abstract fun readingAssessmentDao(): ReadingAssessmentDao

    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
