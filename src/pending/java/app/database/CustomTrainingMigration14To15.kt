package app.database

import app.migration.SchemaMigration
import app.sqlite.SQLiteConnection
import app.sqlutil.CursorUtil

internal class CustomTrainingMigration14To15 : SchemaMigration(14, 15) {
    override fun migrate(connection: SQLiteConnection) {
        // The default of 0 is required because NOT NULL columns added to existing rows need a
        // value.
        CursorUtil.execSql(
            connection, "ALTER TABLE `CustomTraining` ADD COLUMN `wasRewarded` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
