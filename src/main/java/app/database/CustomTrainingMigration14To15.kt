/*
 * Room migration from 14 to 15. It needs CustomTraining from the 13-to-14 step and gives existing
 * rows wasRewarded 0.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CustomTrainingMigration14To15 : Migration(14, 15) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `CustomTraining` ADD COLUMN `wasRewarded` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
