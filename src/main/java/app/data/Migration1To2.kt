/*
 * Room migration from schema 1 to 2 that adds a nullable header_json column to
 * publication_document and creates publication_content_chunk, keyed by publication, window and
 * chunk index, whose rows are deleted with their publication.
 */
package app.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration1To2 : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `publication_document` ADD COLUMN `header_json` TEXT DEFAULT NULL")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `publication_content_chunk` (`publication_id` TEXT NOT NULL, `window_index` INTEGER NOT NULL, `chunk_index` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`publication_id`, `window_index`, `chunk_index`), FOREIGN KEY(`publication_id`) REFERENCES `publication`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
    }
}
