/*
 * Moves the schema from version 2 to 3 by rebuilding reading_progress through a copy table. It
 * then recreates the index, checks foreign keys, and runs the post-migrate hook last.
 */
package app.data

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class ReadingProgressMigration : Migration(2, 3) {
    private val callback = ReadingProgressAutoMigrationSpec()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_reading_progress` (`publication_id` TEXT NOT NULL, `session_scope` TEXT NOT NULL, `resource_id` TEXT NOT NULL, `block_id` TEXT, `text_offset` INTEGER, `progression_in_resource` REAL, `total_progression` REAL, `text_before` TEXT, `text_after` TEXT, `updated_at_ms` INTEGER NOT NULL, PRIMARY KEY(`publication_id`, `session_scope`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Copies every row column by column. The composite primary key on publication and session
        // scope means duplicate pairs make this insert fail.
        connection.execSQL(
            "INSERT INTO `_new_reading_progress` (`publication_id`,`session_scope`,`resource_id`,`block_id`,`text_offset`,`progression_in_resource`,`total_progression`,`text_before`,`text_after`,`updated_at_ms`) SELECT `publication_id`,`session_scope`,`resource_id`,`block_id`,`text_offset`,`progression_in_resource`,`total_progression`,`text_before`,`text_after`,`updated_at_ms` FROM `reading_progress`",
        )
        // The old table has to be dropped before the rename, because its name stays taken until
        // then.
        connection.execSQL("DROP TABLE `reading_progress`")
        connection.execSQL("ALTER TABLE `_new_reading_progress` RENAME TO `reading_progress`")
        // Dropping the old table also removed its index, so the index is created again on the
        // renamed table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_progress_updated_at` ON `reading_progress` (`updated_at_ms`)")
        // Throws SQLException if any row violates a foreign key after the table rebuild.
        foreignKeyCheck(connection, "reading_progress")
        // This runs only after the foreign key check passes, so the hook sees the finished table.
        callback.onPostMigrate(connection)
    }
}
