/*
 * Room open delegate for a schema at version 2 that holds one ReadingAssessment table. Room calls
 * createAllTables on a fresh file, dropAllTables on destructive fallback, the migrate hooks around
 * migrations and onOpen once a connection is ready. The first hash passed to the constructor is
 * also stored in room_master_table, so later opens can compare the stored and compiled identities.
 */
package app.assessment2

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase_Impl
import androidx.sqlite.SQLiteConnection
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL

class ReadingAssessmentOpenCallback(
    val database: ReadingAssessmentRoomDatabase_Impl,
) : RoomOpenDelegate(
    2,
    "628721e7b4f7001b4d97205a6bf27973",
    "f5b41d48d580d6dddadca7ad618c958a",
) {
    public override fun createAllTables(connection: SQLiteConnection) {
        // The id column is AUTOINCREMENT, so SQLite never reuses an id after its row is deleted;
        // languageCode is the only nullable column.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ReadingAssessment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
                " NOT NULL, `timeInMillis` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `answerCou" +
                "nt` INTEGER NOT NULL, `trueAnswerCount` INTEGER NOT NULL, `languageCode` TEXT)",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash T" +
                "EXT)",
        )
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, overwriting it instead
        // of failing when it already exists.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '628721e7b4f" +
                "7001b4d97205a6bf27973')",
        )
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ReadingAssessment`")
    }

    /**
     * Drops any FTS sync triggers before migrations run, although no FTS table is declared here.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Hands the live connection to the database's invalidation tracker so table changes can reach
     * observers.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columnsReadingAssessment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, not-null flag, primary key position and default; only id has
        // position 1, and the other columns use 0, meaning they are outside the key.
        columnsReadingAssessment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        columnsReadingAssessment.put("timeInMillis", TableInfo.Column("timeInMillis", "INTEGER",
            true, 0, null, 1))
        columnsReadingAssessment.put("speed", TableInfo.Column("speed", "INTEGER", true, 0, null, 1))
        columnsReadingAssessment.put("answerCount", TableInfo.Column("answerCount", "INTEGER", true,
            0, null, 1))
        columnsReadingAssessment.put("trueAnswerCount", TableInfo.Column("trueAnswerCount",
            "INTEGER", true, 0, null, 1))
        columnsReadingAssessment.put("languageCode", TableInfo.Column("languageCode", "TEXT", false,
            0, null, 1))
        val foreignKeysReadingAssessment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesReadingAssessment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReadingAssessment: TableInfo = TableInfo("ReadingAssessment",
            columnsReadingAssessment, foreignKeysReadingAssessment, indicesReadingAssessment)
        val _existingReadingAssessment: TableInfo =
            TableInfo.read(connection, "ReadingAssessment")
        // Any difference in columns, foreign keys or indices between the expected and the read
        // table fails validation, with both shapes printed in the message.
        if (!_infoReadingAssessment.equals(_existingReadingAssessment)) {
            return ValidationResult(false,
                ("ReadingAssessment(com.aldario.ralvilin.assessment.data.entity.Readi" +
                    "ngAssessment).\n" +
                    " Expected:\n" + _infoReadingAssessment + "\n" +
                    " Found:\n" + _existingReadingAssessment))
        }
        return ValidationResult(true, null)
    }
}
