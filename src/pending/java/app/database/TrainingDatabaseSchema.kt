package app.database

import androidx.room.x0_2
import c7.r_2
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase_Impl
import he.StringResources
import v00.ListFactory
import v00.Lists
import v10.f0_2

/**
 * Room open delegate of the training database: creates, drops and validates its tables.
 */
class TrainingDatabaseSchema(
    @JvmField val database: RoomTrainingDatabase_Impl,
) : x0_2(
    15,
    "4c3fa9740debd8d255d6f03463912ba7",
    "b7a67f1f1630ddc708955a0e902ddd65",
) {
    /**
     * Creates every table and index of schema version 15, then records the identity hash. Each
     * statement uses IF NOT EXISTS, so running this on a database that already has some of the
     * tables leaves them and their rows alone. Twenty-one tables are created here, and b drops the
     * same twenty-one.
     */
    override fun a(connection: g7.a_2) {
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `ScoreResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, `exercise` INTEGER NOT NULL)")
        f0_2.A(connection, "CREATE INDEX IF NOT EXISTS `index_ScoreResult_exercise` ON `ScoreResult` (`exercise`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `TimeResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `SpeedResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `maxSpeed` INTEGER NOT NULL, `averageSpeed` INTEGER NOT NULL)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `MistakeResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mistakeCount` INTEGER NOT NULL, `foundMistakeCount` INTEGER NOT NULL)")
        // CompositeResult is the only table with a foreign key. Its primary key is scoreResultId,
        // so each ScoreResult row has at most one CompositeResult row. Deleting that ScoreResult
        // row deletes the CompositeResult row too. configId, speedResultId, timeResultId and
        // mistakeResultId have no foreign key. Rows they point to are neither checked on insert
        // nor removed with the composite row.
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `CompositeResult` (`scoreResultId` INTEGER NOT NULL, `configId` INTEGER NOT NULL, `speedResultId` INTEGER NOT NULL, `timeResultId` INTEGER NOT NULL, `mistakeResultId` INTEGER NOT NULL, PRIMARY KEY(`scoreResultId`), FOREIGN KEY(`scoreResultId`) REFERENCES `ScoreResult`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `MideLiaConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `isShuffleMode` INTEGER NOT NULL, `isColoredMode` INTEGER NOT NULL, `isFullscreenMode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The index lists columns in a different order from the table: isFullscreenMode comes
        // before isShuffleMode and isColoredMode. The expected index in g uses the same order, and
        // the two lists must stay aligned.
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_MideLiaConfig_rowCount_columnCount_isFullscreenMode_isShuffleMode_isColoredMode` ON `MideLiaConfig` (`rowCount`, `columnCount`, `isFullscreenMode`, `isShuffleMode`, `isColoredMode`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `RunningWordsConfig` (`mode` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_RunningWordsConfig_mode` ON `RunningWordsConfig` (`mode`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `LineOfSightConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_LineOfSightConfig_rowCount_columnCount_fieldType` ON `LineOfSightConfig` (`rowCount`, `columnCount`, `fieldType`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `GreenDotConfig` (`duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_GreenDotConfig_duration` ON `GreenDotConfig` (`duration`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `FocusingOfAttentionConfig` (`fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_FocusingOfAttentionConfig_fieldType` ON `FocusingOfAttentionConfig` (`fieldType`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `MathematicsConfig` (`complexity` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_MathematicsConfig_complexity` ON `MathematicsConfig` (`complexity`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `ColumnsOfWordsConfig` (`rowCount` INTEGER NOT NULL, `columnCount` INTEGER NOT NULL, `wordsPerItem` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ColumnsOfWordsConfig_rowCount_columnCount_wordsPerItem_duration` ON `ColumnsOfWordsConfig` (`rowCount`, `columnCount`, `wordsPerItem`, `duration`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `BlockOfWordsConfig` (`duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_BlockOfWordsConfig_duration` ON `BlockOfWordsConfig` (`duration`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `FlashOfWordsConfig` (`duration` INTEGER NOT NULL, `fieldType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_FlashOfWordsConfig_duration_fieldType` ON `FlashOfWordsConfig` (`duration`, `fieldType`)")
        // The primary key is exerciseSetResultId, so each exercise-set result belongs to at most
        // one course result. There is no foreign key to either ExerciseSetResult or CourseResult,
        // so deleting from those tables leaves link rows in place.
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `CourseToExerciseSetResult` (`exerciseSetResultId` INTEGER NOT NULL, `courseResultId` INTEGER NOT NULL, PRIMARY KEY(`exerciseSetResultId`))")
        // exerciseResultIds keeps several ids in one TEXT column. SQLite does not check them
        // against any table.
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `ExerciseSetResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exerciseSetId` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, `exerciseResultIds` TEXT NOT NULL, `score` INTEGER NOT NULL)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `CourseResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMillis` INTEGER NOT NULL, `score` INTEGER NOT NULL)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `WeldeVioConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delay` INTEGER NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_WeldeVioConfig_delay` ON `WeldeVioConfig` (`delay`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `SolveRexConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `delay` INTEGER NOT NULL)")
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_SolveRexConfig_delay` ON `SolveRexConfig` (`delay`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `ConfigTemplate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configId` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `color` INTEGER NOT NULL)")
        // Because id is part of this unique index and id is already unique, two rows may share
        // configId, exercise, title and order as long as their ids differ.
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ConfigTemplate_id_configId_exercise_title_order` ON `ConfigTemplate` (`id`, `configId`, `exercise`, `title`, `order`)")
        // id here has no AUTOINCREMENT, so the inserting code must supply it. isDeleted and
        // wasRewarded default to 0, so an insert that omits them stores 0.
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS `CustomTraining` (`id` INTEGER NOT NULL, `entries` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` INTEGER NOT NULL, `iconColor` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, `wasRewarded` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // This unique index covers the primary-key column, which is already unique, yet g expects
        // it. Dropping it from the DDL alone, or from the expected indices alone, fails
        // validation.
        f0_2.A(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomTraining_id` ON `CustomTraining` (`id`)")
        f0_2.A(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This string must stay identical to the first hash passed to the superclass constructor.
        // Change both together whenever any table, column or index below changes. Id 42 is the
        // single fixed row Room keeps in room_master_table. INSERT OR REPLACE overwrites it
        // instead of failing on a second run.
        f0_2.A(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c3fa9740debd8d255d6f03463912ba7')")
    }

    /**
     * Drops the same twenty-one tables that a creates. Their indexes are dropped along with them,
     * which is why no DROP INDEX is needed. room_master_table is left in place; a overwrites its
     * row.
     */
    override fun b(connection: g7.a_2) {
        // With foreign keys on, dropping ScoreResult first runs an implicit delete of its rows.
        // That cascades into CompositeResult before CompositeResult is itself dropped.
        f0_2.A(connection, "DROP TABLE IF EXISTS `ScoreResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `TimeResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `SpeedResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `MistakeResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `CompositeResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `MideLiaConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `RunningWordsConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `LineOfSightConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `GreenDotConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `FocusingOfAttentionConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `MathematicsConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `ColumnsOfWordsConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `BlockOfWordsConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `FlashOfWordsConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `CourseToExerciseSetResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `ExerciseSetResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `CourseResult`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `WeldeVioConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `SolveRexConfig`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `ConfigTemplate`")
        f0_2.A(connection, "DROP TABLE IF EXISTS `CustomTraining`")
    }

    /**
     * Left empty; nothing has to run at this point of the open sequence.
     */
    override fun c(connection: g7.a_2) {}

    override fun d(connection: g7.a_2) {
        // SQLite leaves foreign-key enforcement off on each new connection, so it has to be
        // switched on every time a connection opens. Without it, the ON DELETE CASCADE on
        // CompositeResult does nothing, and deleting a ScoreResult row leaves its CompositeResult
        // row behind. It runs before the invalidation tracker is set up, so the tracker's own
        // statements already run with enforcement on.
        f0_2.A(connection, "PRAGMA foreign_keys = ON")
        database.internalInitInvalidationTracker(connection)
    }

    /**
     * Left empty as well; no work is needed at this point.
     */
    override fun e(connection: g7.a_2) {}

    override fun f(connection: g7.a_2) {
        // Receives the same connection as the other hooks and passes it straight to
        // StringResources.r.
        StringResources.r(connection)
    }

    /**
     * Checks each table against the expected columns, foreign keys and indexes, in the same order
     * the tables are created. It returns at the first mismatch, so later tables are not checked
     * once one fails.
     */
    override fun g(connection: g7.a_2): x0_2.a_2 {
        // Columns are added in the same order as the CREATE TABLE statement. LinkedHashMap keeps
        // that insertion order.
        val scoreResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        // The fourth argument is 1 only on the column that the DDL declares PRIMARY KEY and 0 on
        // every other column. Moving the primary key means changing that argument as well. The
        // third argument is true for every column here, which matches NOT NULL in every DDL
        // column.
        scoreResultColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        scoreResultColumns.put("score", r_2.a_2("score", "INTEGER", true, 0, null, 1))
        scoreResultColumns.put("timeInMillis", r_2.a_2("timeInMillis", "INTEGER", true, 0, null, 1))
        scoreResultColumns.put("exercise", r_2.a_2("exercise", "INTEGER", true, 0, null, 1))
        // An empty set means the expected table has no foreign keys. Only CompositeResult adds
        // one.
        val scoreResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val scoreResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        // ScoreResult's exercise index is the only non-unique index, which is why the second
        // argument is false. Every other expected index passes true to match CREATE UNIQUE INDEX.
        scoreResultIndices.add(
            r_2.d_2(
                "index_ScoreResult_exercise",
                false,
                Lists.c("exercise"),
                Lists.c("ASC"),
            ),
        )
        val scoreResultInfo = r_2("ScoreResult", scoreResultColumns, scoreResultForeignKeys, scoreResultIndices)
        val scoreResultExisting = r_2.b_2.a(connection, "ScoreResult")
        // On a mismatch, the message names the table, then the entity class, then both the
        // expected and the found descriptions. The string gives enough to compare the two side by
        // side.
        if (scoreResultInfo != scoreResultExisting) return x0_2.a_2(
            false,
            "ScoreResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.ScoreResultEntity).\n" +
                " Expected:\n" + scoreResultInfo +
                "\n Found:\n" + scoreResultExisting,
        )

        val timeResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        timeResultColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        timeResultColumns.put("time", r_2.a_2("time", "INTEGER", true, 0, null, 1))
        val timeResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val timeResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        val timeResultInfo = r_2("TimeResult", timeResultColumns, timeResultForeignKeys, timeResultIndices)
        val timeResultExisting = r_2.b_2.a(connection, "TimeResult")
        if (timeResultInfo != timeResultExisting) return x0_2.a_2(
            false,
            "TimeResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.TimeResultEntity).\n" +
                " Expected:\n" + timeResultInfo +
                "\n Found:\n" + timeResultExisting,
        )

        val speedResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        speedResultColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        speedResultColumns.put("maxSpeed", r_2.a_2("maxSpeed", "INTEGER", true, 0, null, 1))
        speedResultColumns.put("averageSpeed", r_2.a_2("averageSpeed", "INTEGER", true, 0, null, 1))
        val speedResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val speedResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        val speedResultInfo = r_2("SpeedResult", speedResultColumns, speedResultForeignKeys, speedResultIndices)
        val speedResultExisting = r_2.b_2.a(connection, "SpeedResult")
        if (speedResultInfo != speedResultExisting) return x0_2.a_2(
            false,
            "SpeedResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.SpeedResultEntity).\n" +
                " Expected:\n" + speedResultInfo +
                "\n Found:\n" + speedResultExisting,
        )

        val mistakeResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        mistakeResultColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        mistakeResultColumns.put("mistakeCount", r_2.a_2("mistakeCount", "INTEGER", true, 0, null, 1))
        mistakeResultColumns.put(
            "foundMistakeCount",
            r_2.a_2("foundMistakeCount", "INTEGER", true, 0, null, 1),
        )
        val mistakeResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val mistakeResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        val mistakeResultInfo = r_2("MistakeResult", mistakeResultColumns, mistakeResultForeignKeys, mistakeResultIndices)
        val mistakeResultExisting = r_2.b_2.a(connection, "MistakeResult")
        if (mistakeResultInfo != mistakeResultExisting) return x0_2.a_2(
            false,
            "MistakeResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.MistakeResultEntity).\n" +
                " Expected:\n" + mistakeResultInfo +
                "\n Found:\n" + mistakeResultExisting,
        )

        val compositeResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        // scoreResultId is the primary key here instead of an id column. It is also the column the
        // foreign key uses.
        compositeResultColumns.put("scoreResultId", r_2.a_2("scoreResultId", "INTEGER", true, 1, null, 1))
        compositeResultColumns.put("configId", r_2.a_2("configId", "INTEGER", true, 0, null, 1))
        compositeResultColumns.put("speedResultId", r_2.a_2("speedResultId", "INTEGER", true, 0, null, 1))
        compositeResultColumns.put("timeResultId", r_2.a_2("timeResultId", "INTEGER", true, 0, null, 1))
        compositeResultColumns.put("mistakeResultId", r_2.a_2("mistakeResultId", "INTEGER", true, 0, null, 1))
        val compositeResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        // The actions are given as on-delete first, then on-update. That is the reverse of their
        // order in the DDL, which reads ON UPDATE NO ACTION ON DELETE CASCADE. Both places must
        // describe the same key, or validation fails.
        compositeResultForeignKeys.add(
            r_2.c_2(
                "ScoreResult",
                "CASCADE",
                "NO ACTION",
                Lists.c("scoreResultId"),
                Lists.c("id"),
            ),
        )
        val compositeResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        val compositeResultInfo = r_2("CompositeResult", compositeResultColumns, compositeResultForeignKeys, compositeResultIndices)
        val compositeResultExisting = r_2.b_2.a(connection, "CompositeResult")
        if (compositeResultInfo != compositeResultExisting) return x0_2.a_2(
            false,
            "CompositeResult(com.drabevia.ralvilin.training.data.datasource.room.entity.result.CompositeResultEntity).\n" +
                " Expected:\n" + compositeResultInfo +
                "\n Found:\n" + compositeResultExisting,
        )

        val mideLiaConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        mideLiaConfigColumns.put("rowCount", r_2.a_2("rowCount", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("columnCount", r_2.a_2("columnCount", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("isShuffleMode", r_2.a_2("isShuffleMode", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("isColoredMode", r_2.a_2("isColoredMode", "INTEGER", true, 0, null, 1))
        mideLiaConfigColumns.put("isFullscreenMode", r_2.a_2("isFullscreenMode", "INTEGER", true, 0, null, 1))
        // id comes last here because it is declared last in the MideLiaConfig DDL. The column
        // maps keep the DDL order table by table, so it differs between tables.
        mideLiaConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val mideLiaConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val mideLiaConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        // Each index name must match the name used in CREATE INDEX exactly, since the expected and
        // found descriptions are compared.
        mideLiaConfigIndices.add(
            r_2.d_2(
                "index_MideLiaConfig_rowCount_columnCount_isFullscreenMode_isShuffleMode_isColoredMode",
                true,
                ListFactory.i(
                    arrayOf("rowCount", "columnCount", "isFullscreenMode", "isShuffleMode", "isColoredMode"),
                ),
                ListFactory.i(arrayOf("ASC", "ASC", "ASC", "ASC", "ASC")),
            ),
        )
        val mideLiaConfigInfo = r_2("MideLiaConfig", mideLiaConfigColumns, mideLiaConfigForeignKeys, mideLiaConfigIndices)
        val mideLiaConfigExisting = r_2.b_2.a(connection, "MideLiaConfig")
        if (mideLiaConfigInfo != mideLiaConfigExisting) return x0_2.a_2(
            false,
            "MideLiaConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.MideLiaConfigEntity).\n" +
                " Expected:\n" + mideLiaConfigInfo +
                "\n Found:\n" + mideLiaConfigExisting,
        )

        val runningWordsConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        runningWordsConfigColumns.put("mode", r_2.a_2("mode", "INTEGER", true, 0, null, 1))
        runningWordsConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val runningWordsConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val runningWordsConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        runningWordsConfigIndices.add(
            r_2.d_2(
                "index_RunningWordsConfig_mode",
                true,
                Lists.c("mode"),
                Lists.c("ASC"),
            ),
        )
        val runningWordsConfigInfo = r_2("RunningWordsConfig", runningWordsConfigColumns, runningWordsConfigForeignKeys, runningWordsConfigIndices)
        val runningWordsConfigExisting = r_2.b_2.a(connection, "RunningWordsConfig")
        if (runningWordsConfigInfo != runningWordsConfigExisting) return x0_2.a_2(
            false,
            "RunningWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.RunningWordsConfigEntity).\n" +
                " Expected:\n" + runningWordsConfigInfo +
                "\n Found:\n" + runningWordsConfigExisting,
        )

        val lineOfSightConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        lineOfSightConfigColumns.put("rowCount", r_2.a_2("rowCount", "INTEGER", true, 0, null, 1))
        lineOfSightConfigColumns.put("columnCount", r_2.a_2("columnCount", "INTEGER", true, 0, null, 1))
        lineOfSightConfigColumns.put("fieldType", r_2.a_2("fieldType", "INTEGER", true, 0, null, 1))
        lineOfSightConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val lineOfSightConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val lineOfSightConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        lineOfSightConfigIndices.add(
            r_2.d_2(
                "index_LineOfSightConfig_rowCount_columnCount_fieldType",
                true,
                ListFactory.i(arrayOf("rowCount", "columnCount", "fieldType")),
                ListFactory.i(arrayOf("ASC", "ASC", "ASC")),
            ),
        )
        val lineOfSightConfigInfo = r_2("LineOfSightConfig", lineOfSightConfigColumns, lineOfSightConfigForeignKeys, lineOfSightConfigIndices)
        val lineOfSightConfigExisting = r_2.b_2.a(connection, "LineOfSightConfig")
        if (lineOfSightConfigInfo != lineOfSightConfigExisting) return x0_2.a_2(
            false,
            "LineOfSightConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.LineOfSightConfigEntity).\n" +
                " Expected:\n" + lineOfSightConfigInfo +
                "\n Found:\n" + lineOfSightConfigExisting,
        )

        val greenDotConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        greenDotConfigColumns.put("duration", r_2.a_2("duration", "INTEGER", true, 0, null, 1))
        greenDotConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val greenDotConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val greenDotConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        greenDotConfigIndices.add(
            r_2.d_2(
                "index_GreenDotConfig_duration",
                true,
                Lists.c("duration"),
                Lists.c("ASC"),
            ),
        )
        val greenDotConfigInfo = r_2("GreenDotConfig", greenDotConfigColumns, greenDotConfigForeignKeys, greenDotConfigIndices)
        val greenDotConfigExisting = r_2.b_2.a(connection, "GreenDotConfig")
        if (greenDotConfigInfo != greenDotConfigExisting) return x0_2.a_2(
            false,
            "GreenDotConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.GreenDotConfigEntity).\n" +
                " Expected:\n" + greenDotConfigInfo +
                "\n Found:\n" + greenDotConfigExisting,
        )

        val focusingOfAttentionConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        focusingOfAttentionConfigColumns.put("fieldType", r_2.a_2("fieldType", "INTEGER", true, 0, null, 1))
        focusingOfAttentionConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val focusingOfAttentionConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val focusingOfAttentionConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        focusingOfAttentionConfigIndices.add(
            r_2.d_2(
                "index_FocusingOfAttentionConfig_fieldType",
                true,
                Lists.c("fieldType"),
                Lists.c("ASC"),
            ),
        )
        val focusingOfAttentionConfigInfo = r_2("FocusingOfAttentionConfig", focusingOfAttentionConfigColumns, focusingOfAttentionConfigForeignKeys, focusingOfAttentionConfigIndices)
        val focusingOfAttentionConfigExisting = r_2.b_2.a(connection, "FocusingOfAttentionConfig")
        if (focusingOfAttentionConfigInfo != focusingOfAttentionConfigExisting) return x0_2.a_2(
            false,
            "FocusingOfAttentionConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.FocusingOfAttentionConfigEntity).\n" +
                " Expected:\n" + focusingOfAttentionConfigInfo +
                "\n Found:\n" + focusingOfAttentionConfigExisting,
        )

        val mathematicsConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        mathematicsConfigColumns.put("complexity", r_2.a_2("complexity", "INTEGER", true, 0, null, 1))
        mathematicsConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val mathematicsConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val mathematicsConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        mathematicsConfigIndices.add(
            r_2.d_2(
                "index_MathematicsConfig_complexity",
                true,
                Lists.c("complexity"),
                Lists.c("ASC"),
            ),
        )
        val mathematicsConfigInfo = r_2("MathematicsConfig", mathematicsConfigColumns, mathematicsConfigForeignKeys, mathematicsConfigIndices)
        val mathematicsConfigExisting = r_2.b_2.a(connection, "MathematicsConfig")
        if (mathematicsConfigInfo != mathematicsConfigExisting) return x0_2.a_2(
            false,
            "MathematicsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.MathematicsConfigEntity).\n" +
                " Expected:\n" + mathematicsConfigInfo +
                "\n Found:\n" + mathematicsConfigExisting,
        )

        val columnsOfWordsConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        columnsOfWordsConfigColumns.put("rowCount", r_2.a_2("rowCount", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("columnCount", r_2.a_2("columnCount", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("wordsPerItem", r_2.a_2("wordsPerItem", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("duration", r_2.a_2("duration", "INTEGER", true, 0, null, 1))
        columnsOfWordsConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val columnsOfWordsConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val columnsOfWordsConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        columnsOfWordsConfigIndices.add(
            r_2.d_2(
                "index_ColumnsOfWordsConfig_rowCount_columnCount_wordsPerItem_duration",
                true,
                ListFactory.i(arrayOf("rowCount", "columnCount", "wordsPerItem", "duration")),
                ListFactory.i(arrayOf("ASC", "ASC", "ASC", "ASC")),
            ),
        )
        val columnsOfWordsConfigInfo = r_2("ColumnsOfWordsConfig", columnsOfWordsConfigColumns, columnsOfWordsConfigForeignKeys, columnsOfWordsConfigIndices)
        val columnsOfWordsConfigExisting = r_2.b_2.a(connection, "ColumnsOfWordsConfig")
        if (columnsOfWordsConfigInfo != columnsOfWordsConfigExisting) return x0_2.a_2(
            false,
            "ColumnsOfWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.ColumnsOfWordsConfigEntity).\n" +
                " Expected:\n" + columnsOfWordsConfigInfo +
                "\n Found:\n" + columnsOfWordsConfigExisting,
        )

        val blockOfWordsConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        blockOfWordsConfigColumns.put("duration", r_2.a_2("duration", "INTEGER", true, 0, null, 1))
        blockOfWordsConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val blockOfWordsConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val blockOfWordsConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        blockOfWordsConfigIndices.add(
            r_2.d_2(
                "index_BlockOfWordsConfig_duration",
                true,
                Lists.c("duration"),
                Lists.c("ASC"),
            ),
        )
        val blockOfWordsConfigInfo = r_2("BlockOfWordsConfig", blockOfWordsConfigColumns, blockOfWordsConfigForeignKeys, blockOfWordsConfigIndices)
        val blockOfWordsConfigExisting = r_2.b_2.a(connection, "BlockOfWordsConfig")
        if (blockOfWordsConfigInfo != blockOfWordsConfigExisting) return x0_2.a_2(
            false,
            "BlockOfWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.BlockOfWordsConfigEntity).\n" +
                " Expected:\n" + blockOfWordsConfigInfo +
                "\n Found:\n" + blockOfWordsConfigExisting,
        )

        val flashOfWordsConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        flashOfWordsConfigColumns.put("duration", r_2.a_2("duration", "INTEGER", true, 0, null, 1))
        flashOfWordsConfigColumns.put("fieldType", r_2.a_2("fieldType", "INTEGER", true, 0, null, 1))
        flashOfWordsConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        val flashOfWordsConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val flashOfWordsConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        flashOfWordsConfigIndices.add(
            r_2.d_2(
                "index_FlashOfWordsConfig_duration_fieldType",
                true,
                ListFactory.i(arrayOf("duration", "fieldType")),
                ListFactory.i(arrayOf("ASC", "ASC")),
            ),
        )
        val flashOfWordsConfigInfo = r_2("FlashOfWordsConfig", flashOfWordsConfigColumns, flashOfWordsConfigForeignKeys, flashOfWordsConfigIndices)
        val flashOfWordsConfigExisting = r_2.b_2.a(connection, "FlashOfWordsConfig")
        if (flashOfWordsConfigInfo != flashOfWordsConfigExisting) return x0_2.a_2(
            false,
            "FlashOfWordsConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.FlashOfWordsConfigEntity).\n" +
                " Expected:\n" + flashOfWordsConfigInfo +
                "\n Found:\n" + flashOfWordsConfigExisting,
        )

        val courseToExerciseSetResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        courseToExerciseSetResultColumns.put("exerciseSetResultId", r_2.a_2("exerciseSetResultId", "INTEGER", true, 1, null, 1))
        courseToExerciseSetResultColumns.put("courseResultId", r_2.a_2("courseResultId", "INTEGER", true, 0, null, 1))
        val courseToExerciseSetResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val courseToExerciseSetResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        val courseToExerciseSetResultInfo = r_2("CourseToExerciseSetResult", courseToExerciseSetResultColumns, courseToExerciseSetResultForeignKeys, courseToExerciseSetResultIndices)
        val courseToExerciseSetResultExisting = r_2.b_2.a(connection, "CourseToExerciseSetResult")
        // The entity class in this message has a different name from the table. The table name is
        // the one that is checked.
        if (courseToExerciseSetResultInfo != courseToExerciseSetResultExisting) return x0_2.a_2(
            false,
            "CourseToExerciseSetResult(com.drabevia.ralvilin.training.data.datasource.room.entity.training.CourseToTrainingResultEntity).\n" +
                " Expected:\n" + courseToExerciseSetResultInfo +
                "\n Found:\n" + courseToExerciseSetResultExisting,
        )

        val exerciseSetResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        exerciseSetResultColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        exerciseSetResultColumns.put("exerciseSetId", r_2.a_2("exerciseSetId", "INTEGER", true, 0, null, 1))
        exerciseSetResultColumns.put("timeInMillis", r_2.a_2("timeInMillis", "INTEGER", true, 0, null, 1))
        // TEXT is expected here, unlike the INTEGER columns around it. A type change in the DDL
        // must be mirrored here.
        exerciseSetResultColumns.put("exerciseResultIds", r_2.a_2("exerciseResultIds", "TEXT", true, 0, null, 1))
        exerciseSetResultColumns.put("score", r_2.a_2("score", "INTEGER", true, 0, null, 1))
        val exerciseSetResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val exerciseSetResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        val exerciseSetResultInfo = r_2("ExerciseSetResult", exerciseSetResultColumns, exerciseSetResultForeignKeys, exerciseSetResultIndices)
        val exerciseSetResultExisting = r_2.b_2.a(connection, "ExerciseSetResult")
        if (exerciseSetResultInfo != exerciseSetResultExisting) return x0_2.a_2(
            false,
            "ExerciseSetResult(com.drabevia.ralvilin.training.data.datasource.room.entity.training.TrainingResultEntity).\n" +
                " Expected:\n" + exerciseSetResultInfo +
                "\n Found:\n" + exerciseSetResultExisting,
        )

        val courseResultColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        courseResultColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        courseResultColumns.put("timeInMillis", r_2.a_2("timeInMillis", "INTEGER", true, 0, null, 1))
        courseResultColumns.put("score", r_2.a_2("score", "INTEGER", true, 0, null, 1))
        val courseResultForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val courseResultIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        val courseResultInfo = r_2("CourseResult", courseResultColumns, courseResultForeignKeys, courseResultIndices)
        val courseResultExisting = r_2.b_2.a(connection, "CourseResult")
        if (courseResultInfo != courseResultExisting) return x0_2.a_2(
            false,
            "CourseResult(com.drabevia.ralvilin.training.data.datasource.room.entity.training.CourseResultEntity).\n" +
                " Expected:\n" + courseResultInfo +
                "\n Found:\n" + courseResultExisting,
        )

        val weldeVioConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        weldeVioConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        weldeVioConfigColumns.put("delay", r_2.a_2("delay", "INTEGER", true, 0, null, 1))
        val weldeVioConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val weldeVioConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        weldeVioConfigIndices.add(
            r_2.d_2(
                "index_WeldeVioConfig_delay",
                true,
                Lists.c("delay"),
                Lists.c("ASC"),
            ),
        )
        val weldeVioConfigInfo = r_2("WeldeVioConfig", weldeVioConfigColumns, weldeVioConfigForeignKeys, weldeVioConfigIndices)
        val weldeVioConfigExisting = r_2.b_2.a(connection, "WeldeVioConfig")
        if (weldeVioConfigInfo != weldeVioConfigExisting) return x0_2.a_2(
            false,
            "WeldeVioConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.WeldeVioConfigEntity).\n" +
                " Expected:\n" + weldeVioConfigInfo +
                "\n Found:\n" + weldeVioConfigExisting,
        )

        val solveRexConfigColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        solveRexConfigColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        solveRexConfigColumns.put("delay", r_2.a_2("delay", "INTEGER", true, 0, null, 1))
        val solveRexConfigForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val solveRexConfigIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        solveRexConfigIndices.add(
            r_2.d_2(
                "index_SolveRexConfig_delay",
                true,
                Lists.c("delay"),
                Lists.c("ASC"),
            ),
        )
        val solveRexConfigInfo = r_2("SolveRexConfig", solveRexConfigColumns, solveRexConfigForeignKeys, solveRexConfigIndices)
        val solveRexConfigExisting = r_2.b_2.a(connection, "SolveRexConfig")
        if (solveRexConfigInfo != solveRexConfigExisting) return x0_2.a_2(
            false,
            "SolveRexConfig(com.drabevia.ralvilin.training.data.datasource.room.entity.config.SolveRexConfigEntity).\n" +
                " Expected:\n" + solveRexConfigInfo +
                "\n Found:\n" + solveRexConfigExisting,
        )

        val configTemplateColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        configTemplateColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        configTemplateColumns.put("configId", r_2.a_2("configId", "INTEGER", true, 0, null, 1))
        configTemplateColumns.put("exercise", r_2.a_2("exercise", "INTEGER", true, 0, null, 1))
        configTemplateColumns.put("title", r_2.a_2("title", "TEXT", true, 0, null, 1))
        configTemplateColumns.put("order", r_2.a_2("order", "INTEGER", true, 0, null, 1))
        configTemplateColumns.put("color", r_2.a_2("color", "INTEGER", true, 0, null, 1))
        val configTemplateForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val configTemplateIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        configTemplateIndices.add(
            r_2.d_2(
                "index_ConfigTemplate_id_configId_exercise_title_order",
                true,
                ListFactory.i(arrayOf("id", "configId", "exercise", "title", "order")),
                ListFactory.i(arrayOf("ASC", "ASC", "ASC", "ASC", "ASC")),
            ),
        )
        val configTemplateInfo = r_2("ConfigTemplate", configTemplateColumns, configTemplateForeignKeys, configTemplateIndices)
        val configTemplateExisting = r_2.b_2.a(connection, "ConfigTemplate")
        if (configTemplateInfo != configTemplateExisting) return x0_2.a_2(
            false,
            "ConfigTemplate(com.drabevia.ralvilin.training.data.datasource.room.entity.config.ConfigTemplateEntity).\n" +
                " Expected:\n" + configTemplateInfo +
                "\n Found:\n" + configTemplateExisting,
        )

        // CustomTraining is the only table whose expected columns carry default values. All other
        // columns pass null.
        val customTrainingColumns: MutableMap<String, r_2.a_2> = LinkedHashMap()
        customTrainingColumns.put("id", r_2.a_2("id", "INTEGER", true, 1, null, 1))
        customTrainingColumns.put("entries", r_2.a_2("entries", "TEXT", true, 0, null, 1))
        customTrainingColumns.put("title", r_2.a_2("title", "TEXT", true, 0, null, 1))
        customTrainingColumns.put("icon", r_2.a_2("icon", "INTEGER", true, 0, null, 1))
        customTrainingColumns.put("iconColor", r_2.a_2("iconColor", "INTEGER", true, 0, null, 1))
        // The default value "0" must match the DEFAULT 0 text in the CustomTraining DDL exactly.
        // Removing the default from only one place makes g report a mismatch.
        customTrainingColumns.put("isDeleted", r_2.a_2("isDeleted", "INTEGER", true, 0, "0", 1))
        customTrainingColumns.put("wasRewarded", r_2.a_2("wasRewarded", "INTEGER", true, 0, "0", 1))
        val customTrainingForeignKeys: MutableSet<r_2.c_2> = mutableSetOf<r_2.c_2>()
        val customTrainingIndices: MutableSet<r_2.d_2> = mutableSetOf<r_2.d_2>()
        customTrainingIndices.add(
            r_2.d_2(
                "index_CustomTraining_id",
                true,
                Lists.c("id"),
                Lists.c("ASC"),
            ),
        )
        val customTrainingInfo = r_2("CustomTraining", customTrainingColumns, customTrainingForeignKeys, customTrainingIndices)
        val customTrainingExisting = r_2.b_2.a(connection, "CustomTraining")
        if (customTrainingInfo != customTrainingExisting) return x0_2.a_2(
            false,
            "CustomTraining(com.drabevia.ralvilin.training.data.datasource.room.entity.training.CustomTrainingEntity).\n" +
                " Expected:\n" + customTrainingInfo +
                "\n Found:\n" + customTrainingExisting,
        )

        // Reached only when all twenty-one tables match. The null second argument means there is
        // no mismatch message.
        return x0_2.a_2(true, null)
    }
}
