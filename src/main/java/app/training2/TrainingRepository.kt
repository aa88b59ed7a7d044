/*
 * Reads and writes the training database through SQL on Room's connections. Writes go through
 * write, a writable connection in a transaction; reads go through read, which is read-only with no
 * transaction. The observe members wrap the same queries in Room flows that re-run when their
 * named table changes. The rows and run helpers bind Long arguments by position and close every
 * statement, and the row mappers depend on the column order of the shared SELECT prefixes. Drill
 * results are split over score, time, speed and composite tables, next to exercise-set results,
 * config templates, custom trainings and one config table per drill.
 */
package app.training2

import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.config.entity.ConfigTemplateEntity
import app.data.convert.TrainingConverters
import app.data.dao.EntityInsertAdapters
import android.content.Context
import app.course3.ConfigTemplatesRepository
import app.data.mode.ComplexFieldConfig
import app.data.mode.MideLiaConfig
import app.training3.TrainingTemplates
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.GreenDotConfig
import app.data.mode.GridConfig
import app.data.mode.ModeConfig
import app.data.mode.SpanConfig
import app.data.mode.TimeConfig
import app.data.dao.EntityInsertionAdapter
import app.data.dao.ScoreResultQuery
import app.data.dao2.MideLiaConfigDao
import app.data.dao2.GreenDotConfigDao
import app.config.entity.GreenDotConfigEntity
import app.data.result.CompositeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.TimeResultEntity
import app.data.training.TrainingResultEntity
import app.data.training.CustomTrainingEntry
import training.CustomTraining
import app.exercise2.ExerciseIdMapper
import app.template.EntityId
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import exercise.Exercise
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import standalone.ColorChoice
import stats.ScoreEntry
import storage.Dao
import time.ElapsedTime
import time.ProgressModel
import time.TimeRange
import time.Timed

/**
 * The training repository over "trainings_database": writes the drills' results and reads them
 * back for the statistics. Its members whose bodies the recovered build lost (and that no caller
 * shows the working of) throw [UnsupportedOperationException] naming themselves.
 */
class TrainingRepository(
    val database: RoomTrainingDatabase,
) : Dao {
    /**
     * insertAndReturnId hands back the new row's id; insertEntry threads the ids from these three
     * adapters into the composite row.
     */
    private val scoreResultAdapter = EntityInsertionAdapter(2)
    private val timeResultAdapter = EntityInsertionAdapter(3)
    private val speedResultAdapter = EntityInsertionAdapter(4)
    /**
     * Only insert is called on this adapter, so the composite row's own id is never read.
     */
    private val compositeResultAdapter = EntityInsertAdapters(1)

    /**
     * Stores a drill result: its score row, its time row when the drill is timed, and the composite
     * row that ties them to the config [configId]; returns the score row's id.
     */
    override suspend fun insertEntry(timeRange: TimeRange, exerciseId: Long?): Long =
        performSuspending(database, false, true) { connection ->
            val score = (timeRange as? ProgressModel)?.count ?: 0
            // The whole method runs in one writable transaction, so if any insert throws, none of
            // the rows stays. A result that is not a ProgressModel is stored with score 0, and the
            // score row takes its time from endMillis and its exercise from unit.
            val scoreResultId = scoreResultAdapter.insertAndReturnId(
                connection, ScoreResultEntity(score = score, timeInMillis = timeRange.endMillis, exercise = timeRange.unit),
            )
            // ElapsedTime is tried before Timed. With neither, no time row is written and the
            // composite row carries 0 as its time id, the same way the speed id is 0 for anything
            // but a RunningWordsResult. Example: a Timed result of 42,000 ms that is not a
            // ProgressModel gives a score row of 0, a time row of 42,000 and speed id 0.
            val time = (timeRange as? ElapsedTime)?.timeInMillis ?: (timeRange as? Timed)?.timeInMillis
            val timeResultId = if (time == null) 0L else timeResultAdapter.insertAndReturnId(connection, TimeResultEntity(time = time))
            // A running-words result carries its max (correct) and average (wrong) speeds.
            val speedResultId = (timeRange as? training.result.RunningWordsResult)?.let {
                speedResultAdapter.insertAndReturnId(connection, app.data.result.SpeedResultEntity(maxSpeed = it.correct, averageSpeed = it.wrong))
            } ?: 0L
            // A null exerciseId is written as config id 0.
            compositeResultAdapter.insert(
                connection,
                CompositeResultEntity(scoreResultId = scoreResultId, configId = exerciseId ?: 0L, speedResultId = speedResultId, timeResultId = timeResultId),
            )
            // Callers get the score row's id back, not the composite row's.
            scoreResultId
        }

    /**
     * The results of [exercise] made between [start] and [end] (inclusive), each with its config,
     * as the statistics show them.
     */
    override suspend fun updateSessionTimes(exercise: Exercise, start: Long, end: Long): List<*> =
        performSuspending(database, true, false, ScoreResultQuery(start, end, statisticsQueryOf(exercise))) as List<*>

    /** The stored config [id] of [exercise]'s drill, or null when there is none. */
    suspend fun getBySearchType(exercise: Exercise, id: Long): Any? = when (exercise) {
        // Each branch casts one of the database's providers to the matching config DAO and looks
        // up the single id. A provider of another type throws ClassCastException, an unknown id
        // gives null, and an exercise with no branch throws IllegalArgumentException. Four
        // branches return the DAO's entity as it is, while the rest rebuild it into a config
        // object, so the result's type depends on the exercise.
        Exercise.SCHULTE_TABLE -> ((database.sortProvider() as MideLiaConfigDao).findByIds(arrayListOf(id)) as List<*>).firstOrNull()
        Exercise.LINE_OF_SIGHT -> ((database.filterProvider() as app.data.dao2.LineOfSightConfigDao).findByIds(arrayListOf(id)) as List<*>).firstOrNull()
        Exercise.GREEN_DOT -> ((database.chunkProvider() as GreenDotConfigDao).findByIds(arrayListOf(id)) as List<*>)
            .firstOrNull()?.let { it as GreenDotConfigEntity; GreenDotConfig(it.id, it.duration) }
        Exercise.REMEMBER_NUMBERS -> ((database.groupProvider() as app.data.dao2.SolveRexConfigDao).findByIds(arrayListOf(id)) as List<*>).firstOrNull()
        Exercise.MATHEMATICS -> ((database.splitProvider() as app.data.dao2.MathematicsConfigDao).findByIds(arrayListOf(id)) as List<*>)
            .firstOrNull()?.let { it as app.config.entity.MathematicsConfigEntity; ComplexityConfig(it.id, it.complexity) }
        Exercise.RUNNING_WORDS -> ((database.mergeProvider() as app.data.dao2.RunningWordsConfigDao).findByIds(arrayListOf(id)) as List<*>)
            .firstOrNull()?.let { it as app.config.entity.RunningWordsConfigEntity; ModeConfig(it.id, it.mode) }
        Exercise.BLOCK_OF_WORDS -> ((database.dedupProvider() as app.data.dao2.BlockOfWordsConfigDao).findByIds(arrayListOf(id)) as List<*>)
            .firstOrNull()?.let { it as app.config.entity.BlockOfWordsConfigEntity; SpanConfig(it.id, it.duration) }
        Exercise.FLASH_OF_WORDS -> ((database.countProvider() as app.data.dao2.FlashOfWordsConfigDao).findByIds(arrayListOf(id)) as List<*>)
            .firstOrNull()?.let { it as app.config.entity.FlashOfWordsConfigEntity; FieldConfig(it.id, it.duration, it.fieldType) }
        Exercise.REMEMBER_WORDS -> ((database.pairProvider() as app.data.dao2.WeldeVioConfigDao).findByIds(arrayListOf(id)) as List<*>).firstOrNull()
        // The stored field type passes through TrainingConverters before it becomes a
        // FieldTypeConfig; the other mapped branches copy their columns as stored.
        Exercise.FOCUSING_OF_ATTENTION -> ((database.sampleProvider() as app.data.dao2.FocusingOfAttentionConfigDao).findByIds(arrayListOf(id)) as List<*>)
            .firstOrNull()?.let { it as app.config.entity.FocusingOfAttentionConfigEntity; FieldTypeConfig(it.id, TrainingConverters.toFocusingFieldType(it.fieldType)) }
        Exercise.COLUMNS_OF_WORDS -> ((database.reverseProvider() as app.data.dao2.ColumnsOfWordsConfigDao).findByIds(arrayListOf(id)) as List<*>)
            .firstOrNull()?.let { it as app.config.entity.ColumnsOfWordsConfigEntity; GridConfig(it.id, it.rowCount, it.columnCount, it.wordsPerItem, it.duration) }
        else -> throw IllegalArgumentException("No config table for $exercise")
    }

    /** The shortest time [exercise] was done in with the config [configId], or null before the first. */
    suspend fun getBestResult(exercise: Exercise, configId: Long): Any? =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT t.time FROM CompositeResult c JOIN ScoreResult s ON s.id = c.scoreResultId " +
                    "JOIN TimeResult t ON t.id = c.timeResultId WHERE s.exercise = ? AND c.configId = ? ORDER BY t.time LIMIT 1"
            )
            // The statement is closed in finally, whether step succeeds or throws. The inner joins
            // keep only composite rows whose score row matches the exercise and whose time id
            // finds a TimeResult row, and ORDER BY time with LIMIT 1 picks the shortest time.
            try {
                statement.bindLong(1, ExerciseIdMapper.getExerciseId(exercise))
                statement.bindLong(2, configId)
                // The row's time is read while the anonymous ElapsedTime is being built, before
                // the statement closes; with no matching row the result is null.
                if (statement.step()) object : ElapsedTime { override val timeInMillis = statement.getLong(0) } else null
            } finally {
                statement.close()
            }
        }


    /**
     * Class properties are initialized in declaration order; this adapter and the one further down
     * are read only from methods, which run after construction, so their place in the class does
     * not matter.
     */
    private val configTemplateAdapter = EntityInsertionAdapter(11)

    private fun lost(name: String): Nothing =
        throw UnsupportedOperationException("TrainingRepository.$name: its body did not survive in the recovered build")

    /**
     * Binds each Long argument to its placeholder in order, starting at position 1 as SQLite
     * counts them, and collects one mapped value per row. use closes the statement even when
     * binding or mapping throws, and only Long arguments can be bound. Example: rows("... WHERE a
     * = ? AND b = ?", 5, 7) binds 5 and then 7.
     */
    private fun <T> SQLiteConnection.rows(sql: String, vararg args: Long, map: (SQLiteStatement) -> T): List<T> =
        prepare(sql).use { statement ->
            args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
            // map sees the statement positioned on the current row, so it has to read its columns
            // before returning rather than keep the statement.
            buildList { while (statement.step()) add(map(statement)) }
        }

    /**
     * Binds the same way as rows but steps only once and drops any result, which is what the
     * DELETE and INSERT calls need.
     */
    private fun SQLiteConnection.run(sql: String, vararg args: Long) {
        prepare(sql).use { statement ->
            args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
            statement.step()
        }
    }

    /**
     * read opens a read-only connection with no transaction; write takes a writable one inside a
     * transaction, so every statement of a write block commits or rolls back together.
     */
    private suspend fun <T> read(block: (SQLiteConnection) -> T): T = performSuspending(database, true, false, block)

    private suspend fun <T> write(block: (SQLiteConnection) -> T): T = performSuspending(database, false, true, block)

    /**
     * Column positions must follow scoreResultColumns: id, score, time, exercise. The exercise is
     * stored as a number and turned back into an Exercise by ExerciseIdMapper; findRecordsBy reads
     * the same positions from a cursor.
     */
    private fun scoreResult(statement: SQLiteStatement) = ScoreResultEntity(
        statement.getLong(0), statement.getLong(1).toInt(), statement.getLong(2), ExerciseIdMapper.getExerciseById(statement.getLong(3)),
    )

    /**
     * Follows exerciseSetResultColumns; exerciseResultIds is stored as text and split into a list
     * by TrainingConverters.
     */
    private fun exerciseSetResult(statement: SQLiteStatement) = TrainingResultEntity(
        statement.getLong(0), statement.getLong(1), statement.getLong(2), TrainingConverters.stringToList(statement.getText(3)), statement.getLong(4).toInt(),
    )

    /**
     * Follows configTemplateColumns; exercise and color are stored as numbers and converted back.
     */
    private fun configTemplate(statement: SQLiteStatement) = ConfigTemplateEntity(
        statement.getLong(0), statement.getLong(1), ExerciseIdMapper.getExerciseById(statement.getLong(2)), statement.getText(3),
        statement.getLong(4), TrainingConverters.toColor(statement.getLong(5).toInt()),
    )

    /**
     * Shared SELECT prefixes: callers append WHERE or ORDER BY, and the mappers above read by
     * position, so a column added or moved here has to be mirrored there.
     */
    private val scoreResultColumns = "SELECT id, score, timeInMillis, exercise FROM ScoreResult"
    private val exerciseSetResultColumns = "SELECT id, exerciseSetId, timeInMillis, exerciseResultIds, score FROM ExerciseSetResult"
    /**
     * order is quoted with backticks because ORDER is an SQL keyword.
     */
    private val configTemplateColumns = "SELECT id, configId, exercise, title, `order`, color FROM ConfigTemplate"

    /** All results of [exercise] when [id] is null, as the statistics show them. */
    override suspend fun insertSessionWithId(exercise: Exercise, id: Long?): Any? =
        if (id == null) updateSessionTimes(exercise, 0L, Long.MAX_VALUE) else lost("insertSessionWithId")

    /**
     * Returns the ScoreResult row with this id, or null when there is none; replaceSessionAt
     * builds on it.
     */
    override suspend fun findRecordByIdAt(id: Long): Any? = read { it.rows("$scoreResultColumns WHERE id = ?", id, map = ::scoreResult).firstOrNull() }

    /** Deletes a result; its composite row goes with it (ON DELETE CASCADE). */
    override suspend fun deleteRecordById(id: Long): Any? = write { it.run("DELETE FROM ScoreResult WHERE id = ?", id) }

    /**
     * Clears the five result tables in one transaction, composite rows first and score rows last;
     * exercise-set results, templates, configs and course results stay.
     */
    override suspend fun deleteAllRecords(): Any? = write { connection ->
        listOf("CompositeResult", "TimeResult", "MistakeResult", "SpeedResult", "ScoreResult").forEach { connection.run("DELETE FROM $it") }
    }

    /** Writes backed-up rows (results, configs, templates, ...) back into their tables. */
    override suspend fun insertAll(list: List<*>): Any? = database.resultDao().insertAll(list)

    /**
     * There is no ORDER BY, so rows come in whatever order SQLite returns them.
     */
    override suspend fun findAllRecords(): Any? = read { it.rows(exerciseSetResultColumns, map = ::exerciseSetResult) }

    override suspend fun getTrainingById(id: Long): Any? =
        read { it.rows("$exerciseSetResultColumns WHERE ExerciseSetResult.id=?", id, map = ::exerciseSetResult).firstOrNull() }

    /**
     * The subquery finds the set's highest score and the outer query takes a row with that score,
     * so trainingId is bound twice, once per placeholder. On a tie, firstOrNull keeps whichever
     * row SQLite returns first; a set with no results gives null.
     */
    override suspend fun getBestScoreForTraining(trainingId: Long): Any? = read {
        it.rows(
            "$exerciseSetResultColumns WHERE ExerciseSetResult.exerciseSetId=? AND ExerciseSetResult.score=(SELECT MAX(score) FROM ExerciseSetResult WHERE ExerciseSetResult.exerciseSetId=?)",
            trainingId, trainingId, map = ::exerciseSetResult,
        ).firstOrNull()
    }

    /**
     * Newest by timeInMillis; null when the set has no results.
     */
    override suspend fun getLatestScoreForTraining(trainingId: Long): Any? = read {
        it.rows("$exerciseSetResultColumns WHERE exerciseSetId = ? ORDER BY timeInMillis DESC LIMIT 1", trainingId, map = ::exerciseSetResult).firstOrNull()
    }

    /**
     * COUNT always yields exactly one row, so first() cannot fail; a set with no results gives 0.
     */
    override suspend fun getScoreCount(trainingId: Long): Any? =
        read { it.rows("SELECT COUNT(id) FROM ExerciseSetResult WHERE exerciseSetId = ?", trainingId) { s -> s.getLong(0).toInt() }.first() }

    /**
     * Blocks the calling thread. EXISTS returns 1 when any exercise-set result exists and 0
     * otherwise, and the mapper turns 0 into true.
     */
    override fun isEmpty(): Boolean =
        performBlocking(database, true, false) { it.rows("SELECT EXISTS(SELECT 1 FROM ExerciseSetResult)") { s -> s.getLong(0) == 0L }.first() }

    /**
     * Returns the highest CourseResult id rather than the row, or null when the table is empty.
     */
    override suspend fun getLastSession(): Any? =
        read { it.rows("SELECT CourseResult.id FROM CourseResult ORDER BY id DESC LIMIT 1") { s -> s.getLong(0) }.firstOrNull() }

    /**
     * Link rows are deleted before the course results they point to, both in one transaction.
     */
    override suspend fun clearSessions(): Any? = write { connection ->
        connection.run("DELETE FROM CourseToExerciseSetResult")
        connection.run("DELETE FROM CourseResult")
    }

    /**
     * The id of the stored config row equal to [entityId] (a drill's config), inserting the row when
     * there is none yet; the value columns of each config table are unique together.
     */
    override suspend fun upsertTaskForSession(entityId: EntityId, exercise: Exercise): Any? {
        // Each config type picks its table and a column-to-value map. mapOf keeps insertion order,
        // and the WHERE clause, the INSERT column list and args are all built in that same order,
        // so placeholders and values line up. Every value must be a Long for toLongArray to apply.
        // FieldTypeConfig's fieldType is stored by its enum ordinal, so reordering that enum's
        // constants would make stored rows match other values.
        val (table, values) = when (entityId) {
            is SpanConfig -> "BlockOfWordsConfig" to mapOf("duration" to entityId.span)
            is GridConfig -> "ColumnsOfWordsConfig" to mapOf(
                "rowCount" to entityId.rows.toLong(), "columnCount" to entityId.columns.toLong(),
                "wordsPerItem" to entityId.wordCount.toLong(), "duration" to entityId.timeLimitMillis,
            )
            is FieldConfig -> "FlashOfWordsConfig" to mapOf(
                "duration" to entityId.exposureMillis, "fieldType" to TrainingConverters.fromFlashOfWordsFieldType(entityId.fieldType),
            )
            is FieldTypeConfig -> "FocusingOfAttentionConfig" to mapOf("fieldType" to entityId.fieldType.ordinal.toLong())
            is GreenDotConfig -> "GreenDotConfig" to mapOf("duration" to entityId.durationMillis)
            is ComplexFieldConfig -> "LineOfSightConfig" to mapOf(
                "rowCount" to entityId.rows.toLong(), "columnCount" to entityId.columns.toLong(),
                "fieldType" to TrainingConverters.fromLineOfSightFieldType(entityId.fieldType).toLong(),
            )
            is ComplexityConfig -> "MathematicsConfig" to mapOf("complexity" to TrainingConverters.fromComplexity(entityId.complexity))
            is TimeConfig -> "SolveRexConfig" to mapOf("delay" to entityId.timeLimitMillis)
            is DurationConfig -> "WeldeVioConfig" to mapOf("delay" to entityId.durationMillis)
            is ModeConfig -> "RunningWordsConfig" to mapOf("mode" to entityId.mode.value)
            is MideLiaConfig -> "MideLiaConfig" to mapOf(
                "rowCount" to entityId.rows.toLong(), "columnCount" to entityId.columns.toLong(), "isShuffleMode" to (if (entityId.isAscending) 1L else 0L),
                "isColoredMode" to (if (entityId.isRandomized) 1L else 0L), "isFullscreenMode" to (if (entityId.showHints) 1L else 0L),
            )
            else -> lost("upsertTaskForSession(${entityId.javaClass.simpleName})")
        }
        val args = values.values.toLongArray()
        // The lookup and the insert share one transaction. Example: a GridConfig of 3 rows, 4
        // columns, 2 words and 5000 ms runs SELECT id FROM ColumnsOfWordsConfig WHERE `rowCount` =
        // ? AND `columnCount` = ? AND `wordsPerItem` = ? AND `duration` = ? with 3, 4, 2 and 5000.
        // A hit returns its id; otherwise the same four values are inserted.
        return write { connection ->
            val where = values.keys.joinToString(" AND ") { "`$it` = ?" }
            connection.rows("SELECT id FROM $table WHERE $where", *args) { it.getLong(0) }.firstOrNull()
                ?: run {
                    // The bare run here is the standard library's scope function, not the helper,
                    // which needs a connection receiver and a SQL string; it runs only when the
                    // SELECT found no row.
                    connection.run("INSERT INTO $table (${values.keys.joinToString { "`$it`" }}) VALUES (${values.keys.joinToString { "?" }})", *args)
                    // last_insert_rowid is kept per connection, and this is the connection that
                    // just inserted, so it returns the new row's id.
                    connection.rows("SELECT last_insert_rowid()") { it.getLong(0) }.first()
                }
        }
    }

    /**
     * Writes the built-in config templates with their configs, once: on a fresh install, before the
     * templates are first read (the "config_templates_migration" flag).
     */
    suspend fun insertBuiltInTemplates(configTemplatesRepository: ConfigTemplatesRepository, trainingTemplates: TrainingTemplates, context: Context) {
        // The flag is checked once and set only after every template has been written. Each config
        // lookup and each template insert runs in its own transaction, so a call that throws
        // midway leaves the flag unset, and the next call walks all templates again.
        if (configTemplatesRepository.isMigrated()) return
        // The config is stored or found first so the template can point at its id; the cast to
        // Long matches what upsertTaskForSession returns on success.
        trainingTemplates.templatesById.values.forEach { template ->
            val configId = upsertTaskForSession(template.config, template.exercise) as Long
            // A resource title is resolved once, in the current locale, and stored as text, so
            // later language changes do not alter it; a template without a resource keeps its own
            // title.
            val title = template.defaultTitleRes?.let(context::getString) ?: template.title
            write { configTemplateAdapter.insertAndReturnId(it, ConfigTemplateEntity(configId = configId, exercise = template.exercise, title = title, order = template.order, color = template.color)) }
        }
        configTemplatesRepository.setMigrated()
    }

    /**
     * There is no ORDER BY, so callers get SQLite's row order, not the order column's.
     */
    override suspend fun getAllTasks(): Any? = read { it.rows(configTemplateColumns, map = ::configTemplate) }

    /**
     * Deletes by entityId.id used as a ConfigTemplate id; the config row the template pointed to
     * stays.
     */
    override suspend fun deleteTask(entityId: EntityId): Any? = write { it.run("DELETE FROM ConfigTemplate WHERE id = ?", entityId.id) }

    /** Saves [entityId] as a template of [exercise] named [name], after the exercise's last one. */
    override suspend fun saveTaskWithChoice(name: String, entityId: EntityId, exercise: Exercise, colorChoice: ColorChoice): Any? = write { connection ->
        val order = connection.rows("SELECT MAX(`order`) FROM ConfigTemplate WHERE exercise = ?", ExerciseIdMapper.getExerciseId(exercise)) { s ->
            if (s.isNull(0)) -1L else s.getLong(0)
        }.first() + 1
        // The order is this exercise's highest order plus one, read in the same transaction as the
        // insert. MAX over no rows yields one NULL row, read as -1, so the first template gets 0;
        // with orders 0, 1 and 4 the next gets 5. entityId.id is stored as the config id as it is,
        // and nothing here inserts the config.
        configTemplateAdapter.insertAndReturnId(connection, ConfigTemplateEntity(configId = entityId.id, exercise = exercise, title = name, order = order, color = colorChoice))
    }

    /**
     * createFlow re-runs the query every time Room sees the ScoreResult table change, emitting the
     * full list of score and time pairs again.
     */
    override fun observeScores(): Flow<*> = createFlow(database, false, arrayOf("ScoreResult")) {
        it.rows("SELECT score, timeInMillis FROM ScoreResult") { s -> ScoreEntry(s.getLong(0).toInt(), s.getLong(1)) }
    }

    /**
     * Re-queries all templates on any ConfigTemplate change.
     */
    override fun observeTasks(): Flow<*> = createFlow(database, false, arrayOf("ConfigTemplate")) { it.rows(configTemplateColumns, map = ::configTemplate) }

    override fun observeAllRecords(): Flow<*> = createFlow(database, false, arrayOf("ScoreResult")) { it.rows(scoreResultColumns, map = ::scoreResult) }

    /**
     * Newest first, re-queried whenever ExerciseSetResult changes.
     */
    override fun observeRecentSessions(): Flow<*> = createFlow(database, false, arrayOf("ExerciseSetResult")) {
        it.rows("$exerciseSetResultColumns ORDER BY timeInMillis DESC", map = ::exerciseSetResult)
    }

    /** The custom trainings not deleted, as the practice tab lists them; a rewarded one is free. */
    fun observeCustomTrainings(): Flow<List<CustomTraining>> = createFlow(database, false, arrayOf("CustomTraining")) {
        // Rows flagged isDeleted stay in the table but are left out; wasRewarded is stored as an
        // integer, and any non-zero value reads as true.
        it.rows("SELECT id, title, wasRewarded FROM CustomTraining WHERE isDeleted = 0 ORDER BY id") { s -> CustomTraining(s.getLong(0), s.getText(1), s.getLong(2) != 0L) }
    }

    /** The exercises of custom training [id], in the order they run. */
    suspend fun getCustomTrainingEntries(id: Long): List<CustomTrainingEntry> =
        read { it.rows("SELECT entries FROM CustomTraining WHERE id = ?", id) { s -> TrainingConverters.toEntries(s.getText(0)) }.first() }

    /** Stores the result of a run of an exercise set or custom training; returns its id. */
    suspend fun insertExerciseSetResult(result: TrainingResultEntity): Long = write { exerciseSetResultAdapter.insertAndReturnId(it, result) }

    /**
     * Used by insertExerciseSetResult, which returns the id this adapter gives back.
     */
    private val exerciseSetResultAdapter = EntityInsertionAdapter(9)

    override suspend fun findByName(query: String): Any? = lost("findByName")
    override suspend fun searchByQuery(query: String): Any? = lost("searchByQuery")
    /** The score rows of the exercise stored under [exerciseId], oldest first; call it off the main thread. */
    override fun findRecordsBy(exerciseId: Long): Any? =
        database.openHelper.readableDatabase.query("$scoreResultColumns WHERE exercise = ? ORDER BY timeInMillis", arrayOf<Any?>(exerciseId)).use { c ->
            buildList { while (c.moveToNext()) add(ScoreResultEntity(c.getLong(0), c.getInt(1), c.getLong(2), ExerciseIdMapper.getExerciseById(c.getLong(3)))) }
        }
    override fun observeRecords(): Flow<*> = lost("observeRecords")
    override suspend fun updateSession(exercise: Exercise): Any? = lost("updateSession")
    override suspend fun updateRangeStats(id: Long, start: Long, end: Long): Any? = lost("updateRangeStats")
    override suspend fun findMatchingNames(query: String): Any? = lost("findMatchingNames")
    override suspend fun deleteById(id: Long): Any? = lost("deleteById")
    override suspend fun deleteRange(start: Long, end: Long): Any? = lost("deleteRange")
    /** The course's built-in plans (modules), in course order. */
    override fun listPendingIds(): List<*> = app.training3.TrainingListRepository().getItems()
    override suspend fun markSynced(id: Long): Any? = lost("markSynced")
    override suspend fun insertTask(entityId: EntityId): Any? = lost("insertTask")
    override suspend fun getSessionByTime(time: Long): Any? = lost("getSessionByTime")
    override suspend fun insertScore(zenbeTia: Any): Any? = lost("insertScore")
    override suspend fun getTrainingCount(trainingId: Long): Any? = lost("getTrainingCount")
    override suspend fun updateScore(zenbeTia: Any): Any? = lost("updateScore")
    override fun observeSettings(): Flow<*> = lost("observeSettings")
    override fun hasAllSessions(sessionIds: ArrayList<*>): Boolean = lost("hasAllSessions")
    override fun isSyncEnabled(): Boolean = lost("isSyncEnabled")
    override fun countMatching(ids: ArrayList<*>): Int = lost("countMatching")
    override fun countSessions(ids: ArrayList<*>): Int = lost("countSessions")
    override suspend fun insertTaskRecord(entityId: EntityId): Any? = lost("insertTaskRecord")
    override suspend fun saveSessionRecord(exercise: Exercise): Any? = lost("saveSessionRecord")
    override suspend fun insertSettings(trainingDetails: Any): Any? = lost("insertSettings")
    override suspend fun findSessionByIdOrNull(id: Long?): Any? = lost("findSessionByIdOrNull")
    override suspend fun insertSessionRecord(exercise: Exercise): Any? = lost("insertSessionRecord")
    override suspend fun deleteSession(exercise: Exercise): Any? = lost("deleteSession")
    override fun getDatabaseHandle(): StateFlow<*> = lost("getDatabaseHandle")
    override suspend fun replaceSession(exercise: Exercise, id: Long?): Any? = lost("replaceSession")
    override suspend fun getRecordCount(id: Long): Any? = lost("getRecordCount")
    override fun observeSessionById(exercise: Exercise): Flow<*> = lost("observeSessionById")
    override suspend fun findRecordsFrom(id: Long): Any? = lost("findRecordsFrom")
    override suspend fun loadSessionDetails(exercise: Exercise): Any? = lost("loadSessionDetails")
    /** The result [id] of [exercise] as its statistics show it (the one made at its time), or null. */
    override suspend fun replaceSessionAt(id: Long, exercise: Exercise): Any? =
        (findRecordByIdAt(id) as ScoreResultEntity?)?.let { updateSessionTimes(exercise, it.timeInMillis, it.timeInMillis).lastOrNull() }
    override suspend fun updateSessionStats(exercise: Exercise, startSum: Long, durationSum: Long): Any? = lost("updateSessionStats")
    override suspend fun getSessionTotal(id: Long): Any? = lost("getSessionTotal")
    override suspend fun getSessionCount(id: Long): Any? = lost("getSessionCount")
    override suspend fun deleteSessionAt(id: Long): Any? = lost("deleteSessionAt")
    override fun clearCache(): Any? = lost("clearCache")
    override suspend fun updateSessionEndTime(exercise: Exercise): Any? = lost("updateSessionEndTime")
    override suspend fun updateSessionLength(exercise: Exercise, newLength: Long): Any? = lost("updateSessionLength")

    /**
     * Picks the integer ScoreResultQuery receives for each exercise; any exercise not listed
     * throws IllegalArgumentException, and so do updateSessionTimes and replaceSessionAt for it.
     */
    private fun statisticsQueryOf(exercise: Exercise): Int = when (exercise) {
        Exercise.BLOCK_OF_WORDS -> 2
        Exercise.COLUMNS_OF_WORDS -> 3
        Exercise.FLASH_OF_WORDS -> 4
        Exercise.FOCUSING_OF_ATTENTION -> 5
        Exercise.GREEN_DOT -> 6
        Exercise.LINE_OF_SIGHT -> 7
        Exercise.MATHEMATICS -> 8
        Exercise.REMEMBER_NUMBERS -> 9
        Exercise.REMEMBER_WORDS -> 10
        Exercise.RUNNING_WORDS -> 11
        Exercise.SCHULTE_TABLE -> 12
        else -> throw IllegalArgumentException("No statistics query for $exercise")
    }
}
