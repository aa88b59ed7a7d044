/*
 * Room migration from schema 13 to 14. It creates the CustomTraining table, with isDeleted
 * defaulting to 0, plus a unique index on id.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CustomTrainingMigration13To14 : Migration(13, 14) {
    override fun migrate(connection: SQLiteConnection) {
       connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `CustomTraining` (`id` INTEGER NOT NULL, `entries` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` INTEGER NOT NULL, `iconColor` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"
        )
        // IF NOT EXISTS in both statements means rerunning them over an existing table or index
        // does not fail.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomTraining_id` ON `CustomTraining` (`id`)"
        )
    }
}
