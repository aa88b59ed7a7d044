/*
 * Defines the SQLite schema of the training database at version 15 for Room. createAllTables
 * builds twenty-one tables plus room_master_table, and dropAllTables removes those twenty-one.
 * onValidateSchema rebuilds the expected shape of each table as TableInfo values and compares it
 * with what TableInfo.read finds on the live connection. The DDL strings and the expected
 * TableInfo values describe the same schema twice, so any change to a column, default, index or
 * foreign key has to be made in both places or validation fails. Each hook works only through the
 * SQLiteConnection it is handed; the only held state is the database field, which onOpen uses to
 * start invalidation tracking.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase_Impl

/**
 * Room open delegate of the training database: creates, drops and validates its tables.
 */
class TrainingDatabaseSchema(
    @JvmField val database: RoomTrainingDatabase_Impl,
) : RoomOpenDelegate(
    15,
    "4c3fa9740debd8d255d6f03463912ba7",
    "b7a67f1f1630ddc708955a0e902ddd65",
) {
    /**
     * Creates every table and index of schema version 15, then records the identity hash. Each
     * statement uses IF NOT EXISTS, so running this on a database that already has some of the
     * tables leaves them and their rows alone. Twenty-one tables are created here, and dropAllTables drops the
     * same twenty-one.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Each row holds one score with its timestamp in milliseconds. exercise is a plain INTEGER
        // with no foreign key, so nothing ties it to another table. AUTOINCREMENT makes SQLite
        // hand out ids larger than any it has used before, even after deletes. CompositeResult
        // borrows this id as its own primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ScoreResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, `exercise` INTEGER NOT NULL)")
        // A non-unique index, so many score rows may share one exercise value. onValidateSchema
        // expects it with unique set to false and a single ascending column; renaming it here
        // without renaming it there fails validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ScoreResult_exercise` ON `ScoreResult` (`exercise`)")
        // No index and no foreign key, so the TimeResult entry in onValidateSchema uses empty
        // index and foreign-key sets. Adding either one here needs a matching entry there.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TimeResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL)")
        // Both speed columns are NOT NULL with no default, so every insert must supply them, or
        // SQLite rejects the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SpeedResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `maxSpeed` INTEGER NOT NULL, `averageSpeed` INTEGER NOT NULL)")
        // Like SpeedResult, this table stands alone: CompositeResult stores its id in
        // mistakeResultId, but no constraint links the two.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MistakeResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mistakeCount` INTEGER NOT NULL, `foundMistakeCount` INTEGER NOT NULL)")
        // scoreResultId is both the primary key and a foreign key to ScoreResult.id, so each
        // ScoreResult row has at most one CompositeResult row. ON DELETE CASCADE removes the
        // composite row when its ScoreResult row is deleted, but only while foreign keys are
        // enabled on the connection, which onOpen does. configId, speedResultId, timeResultId and
        // mistakeResultId carry no foreign keys, so deleting a SpeedResult, TimeResult or
        // MistakeResult row leaves the composite row holding an id that no longer exists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CompositeResult` (`scoreResultId` INTEGER NOT NULL, `configId` INTEGER NOT NULL, `speedResultId` INTEGER NOT NULL, `timeResultId` INTEGER NOT NULL, `mistakeResultId` INTEGER NOT NULL, PRIMARY KEY(`scoreResultId`), FOREIGN KEY(`scoreResultId`) REFERENCES `ScoreResult`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The unique index below allows only one row for each combination of the five settings. An
        // insert that repeats a combination fails with a constraint error unless the statement
        // names a conflict resolution such as OR IGNORE or OR REPLACE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MideLiaConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `isShuffleMode` INTEGER NOT NULL, `isColoredMode` INTEGER NOT NULL, `isFullscreenMode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The index lists columns in a different order from the table: isFullscreenMode comes
        // before isShuffleMode and isColoredMode. The expected index in onValidateSchema uses the same order, and
        // the two lists must stay aligned.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MideLiaConfig_rowCount_columnCount_isFullscreenMode_isShuffleMode_isColoredMode` ON `MideLiaConfig` (`rowCount`, `columnCount`, `isFullscreenMode`, `isShuffleMode`, `isColoredMode`)")
        // The unique index on mode leaves room for at most one row per mode value; id is declared
        // after it, as in the other config tables except WeldeVioConfig and SolveRexConfig.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RunningWordsConfig` (`mode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RunningWordsConfig_mode` ON `RunningWordsConfig` (`mode`)")
        // The unique index spans all three settings, so two rows may share rowCount and
        // columnCount as long as fieldType differs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LineOfSightConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LineOfSightConfig_rowCount_columnCount_fieldType` ON `LineOfSightConfig` (`rowCount`, `columnCount`, `fieldType`)")
        // One row per duration value: a second row with the same duration breaks the unique index
        // below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GreenDotConfig` (`duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GreenDotConfig_duration` ON `GreenDotConfig` (`duration`)")
        // One row per fieldType value, enforced by the unique index that follows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FocusingOfAttentionConfig` (`fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FocusingOfAttentionConfig_fieldType` ON `FocusingOfAttentionConfig` (`fieldType`)")
        // One row per complexity value, enforced by the unique index that follows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MathematicsConfig` (`complexity` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MathematicsConfig_complexity` ON `MathematicsConfig` (`complexity`)")
        // The four-column unique index below makes the whole combination unique, not each column
        // alone. For example, (3, 2, 1, 500) and (3, 2, 2, 500) can both be stored, but a second
        // (3, 2, 1, 500) cannot.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ColumnsOfWordsConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `wordsPerItem` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ColumnsOfWordsConfig_rowCount_columnCount_wordsPerItem_duration` ON `ColumnsOfWordsConfig` (`rowCount`, `columnCount`, `wordsPerItem`, `duration`)")
        // Same shape as GreenDotConfig: a duration with one unique row per value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BlockOfWordsConfig` (`duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BlockOfWordsConfig_duration` ON `BlockOfWordsConfig` (`duration`)")
        // Uniqueness covers the pair: (duration 500, fieldType 1) and (500, 2) can both be stored,
        // but a second (500, 1) is rejected.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FlashOfWordsConfig` (`duration` INTEGER NOT NULL, `fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlashOfWordsConfig_duration_fieldType` ON `FlashOfWordsConfig` (`duration`, `fieldType`)")
        // exerciseSetResultId is the primary key without AUTOINCREMENT, so callers supply it. Each
        // exercise-set result can map to only one courseResultId, while one course result can
        // appear in many rows. Neither column has a foreign key, so deleting a CourseResult or
        // ExerciseSetResult row leaves these links in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CourseToExerciseSetResult` (`exerciseSetResultId` INTEGER NOT NULL, `courseResultId` INTEGER NOT NULL, PRIMARY KEY(`exerciseSetResultId`))")
        // exerciseResultIds is a TEXT column, so a set of result ids is stored as one string.
        // SQLite cannot check those ids against any table, and the string form is decided by
        // whatever code writes it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseSetResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exerciseSetId` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, `exerciseResultIds` TEXT NOT NULL, `score` INTEGER NOT NULL)")
        // Same timeInMillis and score pair as ScoreResult, but with no exercise column and no
        // index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CourseResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMillis` INTEGER NOT NULL, `score` INTEGER NOT NULL)")
        // Unlike most config tables, id is declared first here. The unique index on delay allows
        // one row per delay value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WeldeVioConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delay` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WeldeVioConfig_delay` ON `WeldeVioConfig` (`delay`)")
        // Same layout and uniqueness rule as WeldeVioConfig, in a separate table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SolveRexConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delay` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SolveRexConfig_delay` ON `SolveRexConfig` (`delay`)")
        // order is an SQL keyword, so it must stay in backticks in this DDL and in every query
        // that names it. The unique index below begins with id, the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ConfigTemplate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configId` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `color` INTEGER NOT NULL)")
        // The column list here and the list given for this index in onValidateSchema must name the
        // same five columns in the same order; index columns are compared as an ordered list.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConfigTemplate_id_configId_exercise_title_order` ON `ConfigTemplate` (`id`, `configId`, `exercise`, `title`, `order`)")
        // id is the primary key without AUTOINCREMENT, so SQLite may hand a deleted row's id to a
        // later row when no id is supplied. DEFAULT 0 on isDeleted and wasRewarded gives those
        // columns 0 for any insert that leaves them out; onValidateSchema expects the default text
        // 0 for both.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CustomTraining` (`id` INTEGER NOT NULL, `entries` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` INTEGER NOT NULL, `iconColor` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, `wasRewarded` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // This unique index covers the primary-key column, which is already unique, yet onValidateSchema expects
        // it. Dropping it from the DDL alone, or from the expected indices alone, fails
        // validation.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomTraining_id` ON `CustomTraining` (`id`)")
        // room_master_table has no backticks and is created here but never dropped by
        // dropAllTables, so its row survives a drop-and-create cycle.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps the table at a single row, so each run of
        // createAllTables overwrites the stored hash rather than adding another row. The hash text
        // must equal the first string passed to the RoomOpenDelegate constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c3fa9740debd8d255d6f03463912ba7')")
    }

    /**
     * Drops the same twenty-one tables that createAllTables creates. Their indexes are dropped along with them,
     * which is why no DROP INDEX is needed. room_master_table is left in place; createAllTables overwrites its
     * row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // ScoreResult is dropped before CompositeResult, which refers to it. When foreign keys are
        // enabled on the connection, SQLite first deletes the parent rows as part of DROP TABLE,
        // and the ON DELETE CASCADE then clears the matching CompositeResult rows before that
        // table is dropped too.
        connection.execSQL("DROP TABLE IF EXISTS `ScoreResult`")
        connection.execSQL("DROP TABLE IF EXISTS `TimeResult`")
        connection.execSQL("DROP TABLE IF EXISTS `SpeedResult`")
        connection.execSQL("DROP TABLE IF EXISTS `MistakeResult`")
        // Dropped after its parent, ScoreResult. IF EXISTS on every statement lets the method run
        // on a database where some or all of these tables are already gone.
        connection.execSQL("DROP TABLE IF EXISTS `CompositeResult`")
        connection.execSQL("DROP TABLE IF EXISTS `MideLiaConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `RunningWordsConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `LineOfSightConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `GreenDotConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `FocusingOfAttentionConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `MathematicsConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `ColumnsOfWordsConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `BlockOfWordsConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `FlashOfWordsConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `CourseToExerciseSetResult`")
        connection.execSQL("DROP TABLE IF EXISTS `ExerciseSetResult`")
        connection.execSQL("DROP TABLE IF EXISTS `CourseResult`")
        connection.execSQL("DROP TABLE IF EXISTS `WeldeVioConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `SolveRexConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `ConfigTemplate`")
        connection.execSQL("DROP TABLE IF EXISTS `CustomTraining`")
    }

    /**
     * Left empty: all table creation happens in createAllTables, so nothing further runs after a
     * new database is built.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    /**
     * Nothing runs after migrations; a schema check still follows through onValidateSchema.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Hook run before migration steps; its only work is the single library call inside.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        // Receives the same connection as the other hooks and passes it straight to
        // dropFtsSyncTriggers.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks the live schema table by table, in the same order as createAllTables. For each table
     * it builds the expected columns, foreign keys and indices, reads the actual ones with
     * TableInfo.read, and compares them. The first mismatch returns a failed result whose message
     * holds both versions, so later tables are not checked in that run. Only when all twenty-one
     * tables match does it return success with no message. room_master_table is never checked
     * here.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each TableInfo.Column takes name, declared type, not-null flag, position in the primary
        // key, default value text and one more argument. A primary-key position of 0 means the
        // column is not part of the key.
        val scoreResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Position 1 marks id as the first and only primary-key column, matching INTEGER PRIMARY
        // KEY in the DDL.
        scoreResultColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        scoreResultColumns.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, 1))
        scoreResultColumns.put("timeInMillis", TableInfo.Column("timeInMillis", "INTEGER", true, 0, null, 1))
        scoreResultColumns.put("exercise", TableInfo.Column("exercise", "INTEGER", true, 0, null, 1))
        // An empty set is expected because the ScoreResult DDL declares no foreign keys; a key
        // added to the table without one here would fail the comparison.
        val scoreResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val scoreResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // TableInfo.Index takes the index name, the unique flag, the column list and a sort order
        // per column. false matches the plain CREATE INDEX used for this table.
        scoreResultIndices.add(
            TableInfo.Index(
                "index_ScoreResult_exercise",
                false,
                listOf("exercise"),
                listOf("ASC"),
            ),
        )
        // Expected and found descriptions are compared with != on whole TableInfo values, so a
        // change to any column, key or index makes the whole table fail.
        val scoreResultInfo = TableInfo("ScoreResult", scoreResultColumns, scoreResultForeignKeys, scoreResultIndices)
        val scoreResultExisting = TableInfo.read(connection, "ScoreResult")
        // On a mismatch the message starts with the table name and the entity class, followed by
        // the Expected and Found text of both TableInfo values, one after the other.
        if (scoreResultInfo != scoreResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "ScoreResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.ScoreResultEntity).\n" +
                " Expected:\n" + scoreResultInfo +
                "\n Found:\n" + scoreResultExisting,
        )

        // TimeResult has no indices or foreign keys, so both expected sets stay empty and only the
        // two columns are compared.
        val timeResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        timeResultColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        timeResultColumns.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        val timeResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val timeResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val timeResultInfo = TableInfo("TimeResult", timeResultColumns, timeResultForeignKeys, timeResultIndices)
        val timeResultExisting = TableInfo.read(connection, "TimeResult")
        if (timeResultInfo != timeResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "TimeResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.TimeResultEntity).\n" +
                " Expected:\n" + timeResultInfo +
                "\n Found:\n" + timeResultExisting,
        )

        // Checks the three NOT NULL integer columns of SpeedResult; not-null is true for each, as
        // in the DDL.
        val speedResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        speedResultColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        speedResultColumns.put("maxSpeed", TableInfo.Column("maxSpeed", "INTEGER", true, 0, null, 1))
        speedResultColumns.put("averageSpeed", TableInfo.Column("averageSpeed", "INTEGER", true, 0, null, 1))
        val speedResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val speedResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val speedResultInfo = TableInfo("SpeedResult", speedResultColumns, speedResultForeignKeys, speedResultIndices)
        val speedResultExisting = TableInfo.read(connection, "SpeedResult")
        if (speedResultInfo != speedResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "SpeedResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.SpeedResultEntity).\n" +
                " Expected:\n" + speedResultInfo +
                "\n Found:\n" + speedResultExisting,
        )

        // MistakeResult is checked the same way as SpeedResult: an id key plus two counts, no
        // index and no foreign key.
        val mistakeResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        mistakeResultColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        mistakeResultColumns.put("mistakeCount", TableInfo.Column("mistakeCount", "INTEGER", true, 0, null, 1))
        mistakeResultColumns.put(
            "foundMistakeCount",
            TableInfo.Column("foundMistakeCount", "INTEGER", true, 0, null, 1),
        )
        val mistakeResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val mistakeResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val mistakeResultInfo = TableInfo("MistakeResult", mistakeResultColumns, mistakeResultForeignKeys, mistakeResultIndices)
        val mistakeResultExisting = TableInfo.read(connection, "MistakeResult")
        if (mistakeResultInfo != mistakeResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "MistakeResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.MistakeResultEntity).\n" +
                " Expected:\n" + mistakeResultInfo +
                "\n Found:\n" + mistakeResultExisting,
        )

        // Five columns are expected, with scoreResultId as the sole primary-key column, matching
        // PRIMARY KEY(scoreResultId) in the DDL.
        val compositeResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        compositeResultColumns.put("scoreResultId", TableInfo.Column("scoreResultId", "INTEGER", true, 1, null, 1))
        compositeResultColumns.put("configId", TableInfo.Column("configId", "INTEGER", true, 0, null, 1))
        compositeResultColumns.put("speedResultId", TableInfo.Column("speedResultId", "INTEGER", true, 0, null, 1))
        compositeResultColumns.put("timeResultId", TableInfo.Column("timeResultId", "INTEGER", true, 0, null, 1))
        compositeResultColumns.put("mistakeResultId", TableInfo.Column("mistakeResultId", "INTEGER", true, 0, null, 1))
        val compositeResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        // TableInfo.ForeignKey takes the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. CASCADE and NO ACTION here match
        // the clauses in the CompositeResult DDL.
        compositeResultForeignKeys.add(
            TableInfo.ForeignKey(
                "ScoreResult",
                "CASCADE",
                "NO ACTION",
                listOf("scoreResultId"),
                listOf("id"),
            ),
        )
        // No index is expected: the table has only its primary key and the foreign key, and the
        // DDL creates no index for scoreResultId beyond that.
        val compositeResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val compositeResultInfo = TableInfo("CompositeResult", compositeResultColumns, compositeResultForeignKeys, compositeResultIndices)
        val compositeResultExisting = TableInfo.read(connection, "CompositeResult")
        if (compositeResultInfo != compositeResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "CompositeResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.CompositeResultEntity).\n" +
                " Expected:\n" + compositeResultInfo +
                "\n Found:\n" + compositeResultExisting,
        )

        // MideLiaConfig is the first table whose id is not the first column; expected not-null
        // flags are true for all six columns.
        val mideLiaConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        mideLiaConfigColumns.put("rowCount", TableInfo.Column("rowCount", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("columnCount", TableInfo.Column("columnCount", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("isShuffleMode", TableInfo.Column("isShuffleMode", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("isColoredMode", TableInfo.Column("isColoredMode", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("isFullscreenMode", TableInfo.Column("isFullscreenMode", "INTEGER", true, 0, null, 1))
        // id comes last here because it is declared last in the MideLiaConfig DDL. The column
        // maps keep the DDL order table by table, so it differs between tables.
        mideLiaConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val mideLiaConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val mideLiaConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // The column list follows the CREATE UNIQUE INDEX statement, with isFullscreenMode third,
        // and every column sorts ascending.
        mideLiaConfigIndices.add(
            TableInfo.Index(
                "index_MideLiaConfig_rowCount_columnCount_isFullscreenMode_isShuffleMode_isColoredMode",
                true,
                listOf("rowCount", "columnCount", "isFullscreenMode", "isShuffleMode", "isColoredMode"),
                listOf("ASC", "ASC", "ASC", "ASC", "ASC"),
            ),
        )
        val mideLiaConfigInfo = TableInfo("MideLiaConfig", mideLiaConfigColumns, mideLiaConfigForeignKeys, mideLiaConfigIndices)
        val mideLiaConfigExisting = TableInfo.read(connection, "MideLiaConfig")
        if (mideLiaConfigInfo != mideLiaConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "MideLiaConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.MideLiaConfigEntity).\n" +
                " Expected:\n" + mideLiaConfigInfo +
                "\n Found:\n" + mideLiaConfigExisting,
        )

        // Two columns are expected, mode then id, with id as the primary-key column.
        val runningWordsConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        runningWordsConfigColumns.put("mode", TableInfo.Column("mode", "INTEGER", true, 0, null, 1))
        runningWordsConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val runningWordsConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val runningWordsConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // true matches CREATE UNIQUE INDEX for mode; a plain index with the same name and column
        // would not match.
        runningWordsConfigIndices.add(
            TableInfo.Index(
                "index_RunningWordsConfig_mode",
                true,
                listOf("mode"),
                listOf("ASC"),
            ),
        )
        val runningWordsConfigInfo = TableInfo("RunningWordsConfig", runningWordsConfigColumns, runningWordsConfigForeignKeys, runningWordsConfigIndices)
        val runningWordsConfigExisting = TableInfo.read(connection, "RunningWordsConfig")
        if (runningWordsConfigInfo != runningWordsConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "RunningWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.RunningWordsConfigEntity).\n" +
                " Expected:\n" + runningWordsConfigInfo +
                "\n Found:\n" + runningWordsConfigExisting,
        )

        // The column entries mirror the LineOfSightConfig DDL, with id holding primary-key
        // position 1.
        val lineOfSightConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        lineOfSightConfigColumns.put("rowCount", TableInfo.Column("rowCount", "INTEGER", true, 0, null, 1))
        lineOfSightConfigColumns.put("columnCount", TableInfo.Column("columnCount", "INTEGER", true, 0, null, 1))
        lineOfSightConfigColumns.put("fieldType", TableInfo.Column("fieldType", "INTEGER", true, 0, null, 1))
        lineOfSightConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val lineOfSightConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val lineOfSightConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // The three-column list must keep the DDL order rowCount, columnCount, fieldType for the
        // indices to compare equal.
        lineOfSightConfigIndices.add(
            TableInfo.Index(
                "index_LineOfSightConfig_rowCount_columnCount_fieldType",
                true,
                listOf("rowCount", "columnCount", "fieldType"),
                listOf("ASC", "ASC", "ASC"),
            ),
        )
        val lineOfSightConfigInfo = TableInfo("LineOfSightConfig", lineOfSightConfigColumns, lineOfSightConfigForeignKeys, lineOfSightConfigIndices)
        val lineOfSightConfigExisting = TableInfo.read(connection, "LineOfSightConfig")
        if (lineOfSightConfigInfo != lineOfSightConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "LineOfSightConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.LineOfSightConfigEntity).\n" +
                " Expected:\n" + lineOfSightConfigInfo +
                "\n Found:\n" + lineOfSightConfigExisting,
        )

        // GreenDotConfig expects duration and id only, and a unique index on duration.
        val greenDotConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        greenDotConfigColumns.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        greenDotConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val greenDotConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val greenDotConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        greenDotConfigIndices.add(
            TableInfo.Index(
                "index_GreenDotConfig_duration",
                true,
                listOf("duration"),
                listOf("ASC"),
            ),
        )
        val greenDotConfigInfo = TableInfo("GreenDotConfig", greenDotConfigColumns, greenDotConfigForeignKeys, greenDotConfigIndices)
        val greenDotConfigExisting = TableInfo.read(connection, "GreenDotConfig")
        if (greenDotConfigInfo != greenDotConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "GreenDotConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.GreenDotConfigEntity).\n" +
                " Expected:\n" + greenDotConfigInfo +
                "\n Found:\n" + greenDotConfigExisting,
        )

        // FocusingOfAttentionConfig expects fieldType and id, with a unique index on fieldType.
        val focusingOfAttentionConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        focusingOfAttentionConfigColumns.put("fieldType", TableInfo.Column("fieldType", "INTEGER", true, 0, null, 1))
        focusingOfAttentionConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val focusingOfAttentionConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val focusingOfAttentionConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        focusingOfAttentionConfigIndices.add(
            TableInfo.Index(
                "index_FocusingOfAttentionConfig_fieldType",
                true,
                listOf("fieldType"),
                listOf("ASC"),
            ),
        )
        val focusingOfAttentionConfigInfo = TableInfo("FocusingOfAttentionConfig", focusingOfAttentionConfigColumns, focusingOfAttentionConfigForeignKeys, focusingOfAttentionConfigIndices)
        val focusingOfAttentionConfigExisting = TableInfo.read(connection, "FocusingOfAttentionConfig")
        if (focusingOfAttentionConfigInfo != focusingOfAttentionConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "FocusingOfAttentionConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.FocusingOfAttentionConfigEntity).\n" +
                " Expected:\n" + focusingOfAttentionConfigInfo +
                "\n Found:\n" + focusingOfAttentionConfigExisting,
        )

        // MathematicsConfig expects complexity and id, with a unique index on complexity.
        val mathematicsConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        mathematicsConfigColumns.put("complexity", TableInfo.Column("complexity", "INTEGER", true, 0, null, 1))
        mathematicsConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val mathematicsConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val mathematicsConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        mathematicsConfigIndices.add(
            TableInfo.Index(
                "index_MathematicsConfig_complexity",
                true,
                listOf("complexity"),
                listOf("ASC"),
            ),
        )
        val mathematicsConfigInfo = TableInfo("MathematicsConfig", mathematicsConfigColumns, mathematicsConfigForeignKeys, mathematicsConfigIndices)
        val mathematicsConfigExisting = TableInfo.read(connection, "MathematicsConfig")
        if (mathematicsConfigInfo != mathematicsConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "MathematicsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.MathematicsConfigEntity).\n" +
                " Expected:\n" + mathematicsConfigInfo +
                "\n Found:\n" + mathematicsConfigExisting,
        )

        // Four settings columns plus id; the unique index that follows names all four in DDL
        // order.
        val columnsOfWordsConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        columnsOfWordsConfigColumns.put("rowCount", TableInfo.Column("rowCount", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("columnCount", TableInfo.Column("columnCount", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("wordsPerItem", TableInfo.Column("wordsPerItem", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val columnsOfWordsConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val columnsOfWordsConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        columnsOfWordsConfigIndices.add(
            TableInfo.Index(
                "index_ColumnsOfWordsConfig_rowCount_columnCount_wordsPerItem_duration",
                true,
                listOf("rowCount", "columnCount", "wordsPerItem", "duration"),
                listOf("ASC", "ASC", "ASC", "ASC"),
            ),
        )
        val columnsOfWordsConfigInfo = TableInfo("ColumnsOfWordsConfig", columnsOfWordsConfigColumns, columnsOfWordsConfigForeignKeys, columnsOfWordsConfigIndices)
        val columnsOfWordsConfigExisting = TableInfo.read(connection, "ColumnsOfWordsConfig")
        if (columnsOfWordsConfigInfo != columnsOfWordsConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "ColumnsOfWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.ColumnsOfWordsConfigEntity).\n" +
                " Expected:\n" + columnsOfWordsConfigInfo +
                "\n Found:\n" + columnsOfWordsConfigExisting,
        )

        // BlockOfWordsConfig mirrors GreenDotConfig: duration, id and a unique index on duration.
        val blockOfWordsConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        blockOfWordsConfigColumns.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        blockOfWordsConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val blockOfWordsConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val blockOfWordsConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        blockOfWordsConfigIndices.add(
            TableInfo.Index(
                "index_BlockOfWordsConfig_duration",
                true,
                listOf("duration"),
                listOf("ASC"),
            ),
        )
        val blockOfWordsConfigInfo = TableInfo("BlockOfWordsConfig", blockOfWordsConfigColumns, blockOfWordsConfigForeignKeys, blockOfWordsConfigIndices)
        val blockOfWordsConfigExisting = TableInfo.read(connection, "BlockOfWordsConfig")
        if (blockOfWordsConfigInfo != blockOfWordsConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "BlockOfWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.BlockOfWordsConfigEntity).\n" +
                " Expected:\n" + blockOfWordsConfigInfo +
                "\n Found:\n" + blockOfWordsConfigExisting,
        )

        // FlashOfWordsConfig expects duration, fieldType and id, and a two-column unique index in
        // that order.
        val flashOfWordsConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        flashOfWordsConfigColumns.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        flashOfWordsConfigColumns.put("fieldType", TableInfo.Column("fieldType", "INTEGER", true, 0, null, 1))
        flashOfWordsConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val flashOfWordsConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val flashOfWordsConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        flashOfWordsConfigIndices.add(
            TableInfo.Index(
                "index_FlashOfWordsConfig_duration_fieldType",
                true,
                listOf("duration", "fieldType"),
                listOf("ASC", "ASC"),
            ),
        )
        val flashOfWordsConfigInfo = TableInfo("FlashOfWordsConfig", flashOfWordsConfigColumns, flashOfWordsConfigForeignKeys, flashOfWordsConfigIndices)
        val flashOfWordsConfigExisting = TableInfo.read(connection, "FlashOfWordsConfig")
        if (flashOfWordsConfigInfo != flashOfWordsConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "FlashOfWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.FlashOfWordsConfigEntity).\n" +
                " Expected:\n" + flashOfWordsConfigInfo +
                "\n Found:\n" + flashOfWordsConfigExisting,
        )

        // exerciseSetResultId holds primary-key position 1 even though the DDL gives it no
        // AUTOINCREMENT; that keyword does not appear in these column descriptions.
        val courseToExerciseSetResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        courseToExerciseSetResultColumns.put("exerciseSetResultId", TableInfo.Column("exerciseSetResultId", "INTEGER", true, 1, null, 1))
        courseToExerciseSetResultColumns.put("courseResultId", TableInfo.Column("courseResultId", "INTEGER", true, 0, null, 1))
        val courseToExerciseSetResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val courseToExerciseSetResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val courseToExerciseSetResultInfo = TableInfo("CourseToExerciseSetResult", courseToExerciseSetResultColumns, courseToExerciseSetResultForeignKeys, courseToExerciseSetResultIndices)
        val courseToExerciseSetResultExisting = TableInfo.read(connection, "CourseToExerciseSetResult")
        if (courseToExerciseSetResultInfo != courseToExerciseSetResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "CourseToExerciseSetResult(com.drabevia.ralvilin.training.data.datasource.room.entity.training.CourseToTrainingResultEntity).\n" +
                " Expected:\n" + courseToExerciseSetResultInfo +
                "\n Found:\n" + courseToExerciseSetResultExisting,
        )

        // exerciseResultIds is the only TEXT column expected here; a change to its declared type
        // in the DDL alone would fail this check.
        val exerciseSetResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        exerciseSetResultColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        exerciseSetResultColumns.put("exerciseSetId", TableInfo.Column("exerciseSetId", "INTEGER", true, 0, null, 1))
        exerciseSetResultColumns.put("timeInMillis", TableInfo.Column("timeInMillis", "INTEGER", true, 0, null, 1))
        exerciseSetResultColumns.put("exerciseResultIds", TableInfo.Column("exerciseResultIds", "TEXT", true, 0, null, 1))
        exerciseSetResultColumns.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, 1))
        val exerciseSetResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val exerciseSetResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val exerciseSetResultInfo = TableInfo("ExerciseSetResult", exerciseSetResultColumns, exerciseSetResultForeignKeys, exerciseSetResultIndices)
        val exerciseSetResultExisting = TableInfo.read(connection, "ExerciseSetResult")
        if (exerciseSetResultInfo != exerciseSetResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "ExerciseSetResult(com.drabevia.ralvilin.training.data.datasource.room.entity.training.TrainingResultEntity).\n" +
                " Expected:\n" + exerciseSetResultInfo +
                "\n Found:\n" + exerciseSetResultExisting,
        )

        // CourseResult expects id, timeInMillis and score, with no index or foreign key.
        val courseResultColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        courseResultColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        courseResultColumns.put("timeInMillis", TableInfo.Column("timeInMillis", "INTEGER", true, 0, null, 1))
        courseResultColumns.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, 1))
        val courseResultForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val courseResultIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val courseResultInfo = TableInfo("CourseResult", courseResultColumns, courseResultForeignKeys, courseResultIndices)
        val courseResultExisting = TableInfo.read(connection, "CourseResult")
        if (courseResultInfo != courseResultExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "CourseResult(com.drabevia.ralvilin.training.data.datasource.room.entity.training.CourseResultEntity).\n" +
                " Expected:\n" + courseResultInfo +
                "\n Found:\n" + courseResultExisting,
        )

        // id is put into the map first, matching the WeldeVioConfig DDL where id comes before
        // delay.
        val weldeVioConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        weldeVioConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        weldeVioConfigColumns.put("delay", TableInfo.Column("delay", "INTEGER", true, 0, null, 1))
        val weldeVioConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val weldeVioConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        weldeVioConfigIndices.add(
            TableInfo.Index(
                "index_WeldeVioConfig_delay",
                true,
                listOf("delay"),
                listOf("ASC"),
            ),
        )
        val weldeVioConfigInfo = TableInfo("WeldeVioConfig", weldeVioConfigColumns, weldeVioConfigForeignKeys, weldeVioConfigIndices)
        val weldeVioConfigExisting = TableInfo.read(connection, "WeldeVioConfig")
        if (weldeVioConfigInfo != weldeVioConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "WeldeVioConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.WeldeVioConfigEntity).\n" +
                " Expected:\n" + weldeVioConfigInfo +
                "\n Found:\n" + weldeVioConfigExisting,
        )

        // SolveRexConfig is checked the same way as WeldeVioConfig: id, delay and one unique index
        // on delay.
        val solveRexConfigColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        solveRexConfigColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        solveRexConfigColumns.put("delay", TableInfo.Column("delay", "INTEGER", true, 0, null, 1))
        val solveRexConfigForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val solveRexConfigIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        solveRexConfigIndices.add(
            TableInfo.Index(
                "index_SolveRexConfig_delay",
                true,
                listOf("delay"),
                listOf("ASC"),
            ),
        )
        val solveRexConfigInfo = TableInfo("SolveRexConfig", solveRexConfigColumns, solveRexConfigForeignKeys, solveRexConfigIndices)
        val solveRexConfigExisting = TableInfo.read(connection, "SolveRexConfig")
        if (solveRexConfigInfo != solveRexConfigExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "SolveRexConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.SolveRexConfigEntity).\n" +
                " Expected:\n" + solveRexConfigInfo +
                "\n Found:\n" + solveRexConfigExisting,
        )

        // Six columns are expected, with title as TEXT and every column not null.
        val configTemplateColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        configTemplateColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        configTemplateColumns.put("configId", TableInfo.Column("configId", "INTEGER", true, 0, null, 1))
        configTemplateColumns.put("exercise", TableInfo.Column("exercise", "INTEGER", true, 0, null, 1))
        configTemplateColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        configTemplateColumns.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        configTemplateColumns.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, 1))
        val configTemplateForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val configTemplateIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // The index columns begin with id and must stay in the DDL order id, configId, exercise,
        // title, order.
        configTemplateIndices.add(
            TableInfo.Index(
                "index_ConfigTemplate_id_configId_exercise_title_order",
                true,
                listOf("id", "configId", "exercise", "title", "order"),
                listOf("ASC", "ASC", "ASC", "ASC", "ASC"),
            ),
        )
        val configTemplateInfo = TableInfo("ConfigTemplate", configTemplateColumns, configTemplateForeignKeys, configTemplateIndices)
        val configTemplateExisting = TableInfo.read(connection, "ConfigTemplate")
        if (configTemplateInfo != configTemplateExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "ConfigTemplate(com.drabevia.ralvilin.training.data.datasource.room.entity.config.ConfigTemplateEntity).\n" +
                " Expected:\n" + configTemplateInfo +
                "\n Found:\n" + configTemplateExisting,
        )

        // CustomTraining is the only table with expected default values; the columns before
        // isDeleted expect no default, so a DEFAULT added to any of them in the DDL alone fails
        // this check.
        val customTrainingColumns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        customTrainingColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        customTrainingColumns.put("entries", TableInfo.Column("entries", "TEXT", true, 0, null, 1))
        customTrainingColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        customTrainingColumns.put("icon", TableInfo.Column("icon", "INTEGER", true, 0, null, 1))
        customTrainingColumns.put("iconColor", TableInfo.Column("iconColor", "INTEGER", true, 0, null, 1))
        // The default value "0" must match the DEFAULT 0 text in the CustomTraining DDL exactly.
        // Removing the default from only one place makes onValidateSchema report a mismatch.
        customTrainingColumns.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, "0", 1))
        customTrainingColumns.put("wasRewarded", TableInfo.Column("wasRewarded", "INTEGER", true, 0, "0", 1))
        val customTrainingForeignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val customTrainingIndices: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // The unique index on id is expected even though id is already the primary key, so it must
        // be kept in the DDL.
        customTrainingIndices.add(
            TableInfo.Index(
                "index_CustomTraining_id",
                true,
                listOf("id"),
                listOf("ASC"),
            ),
        )
        val customTrainingInfo = TableInfo("CustomTraining", customTrainingColumns, customTrainingForeignKeys, customTrainingIndices)
        val customTrainingExisting = TableInfo.read(connection, "CustomTraining")
        if (customTrainingInfo != customTrainingExisting) return RoomOpenDelegate.ValidationResult(
            false,
            "CustomTraining(com.drabevia.ralvilin.training.data.datasource.room.entity.training.CustomTrainingEntity).\n" +
                " Expected:\n" + customTrainingInfo +
                "\n Found:\n" + customTrainingExisting,
        )

        // Reached only after all twenty-one comparisons pass; the null message marks success.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
