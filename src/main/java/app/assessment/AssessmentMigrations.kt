/*
 * Holds the Room migrations for the assessment database.
 */
package app.assessment

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** The migrations of "assessment_database". */
object AssessmentMigrations {
    /** Version 2 records the language of the text read; older rows keep it unknown (NULL). */
    fun migration(): Migration = object : Migration(1, 2) {
        override fun migrate(connection: SQLiteConnection) {
            // The column is nullable with no default, so SQLite can add it in place and existing
            // rows stay valid.
            connection.execSQL("ALTER TABLE `ReadingAssessment` ADD COLUMN `languageCode` TEXT")
        }
    }
}
