/*
 * Supplies whole-table reads for each training, result and course table, plus one bulk insert for
 * restore, as extensions on the DAO interfaces. Each read casts its receiver to the concrete DAO
 * to reach its RoomDatabase. It then runs one SELECT on a reader connection and maps every row by
 * column position into an entity. Enum, list and exercise columns are decoded through
 * TrainingConverters and ExerciseIdMapper. ExerciseSetResult is read blocking, while the other
 * reads suspend. insertBackup writes every table of a RalviLinBackup on a connection its caller
 * supplies.
 */
package app.backup2

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.backup.RalviLinBackup
import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.ConfigTemplateEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.data.convert.TrainingConverters
import app.data.dao.ConfigTemplateDao
import app.data.dao.ConfigTemplateQueries
import app.data.dao.EntityInsertionAdapter
import app.data.dao.ImportJobDao
import app.data.dao.ImportJobQueries
import app.data.dao.ReadingProgressDao
import app.data.dao.ReadingProgressQueries
import app.data.dao.ResultDao
import app.data.dao.ResultDao2
import app.data.dao.ResultDaoImpl
import app.data.dao.Sentinel
import app.data.dao2.BlockOfWordsConfigDao
import app.data.dao2.ChunkProvider
import app.data.dao2.ColumnsOfWordsConfigDao
import app.data.dao2.CountProvider
import app.data.dao2.DedupProvider
import app.data.dao2.FilterProvider
import app.data.dao2.FlashOfWordsConfigDao
import app.data.dao2.FocusingOfAttentionConfigDao
import app.data.dao2.GreenDotConfigDao
import app.data.dao2.GroupProvider
import app.data.dao2.LineOfSightConfigDao
import app.data.dao2.MathematicsConfigDao
import app.data.dao2.MergeProvider
import app.data.dao2.MideLiaConfigDao
import app.data.dao2.PairProvider
import app.data.dao2.ReverseProvider
import app.data.dao2.RunningWordsConfigDao
import app.data.dao2.SampleProvider
import app.data.dao2.SolveRexConfigDao
import app.data.dao2.SortProvider
import app.data.dao2.SplitProvider
import app.data.dao2.WeldeVioConfigDao
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity
import app.exercise2.ExerciseIdMapper
import androidx.room.RoomDatabase

// The whole-table reads and the backup insert the backup calls on the training DAOs (their bodies
// did not survive in the recovered DAO classes); columns as in TrainingDatabaseSchema.

private fun <T> SQLiteConnection.rows(sql: String, map: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { statement -> buildList { while (statement.step()) add(map(statement)) } }

/**
 * Runs rows on a read-only connection outside a transaction, suspending until Room hands one out.
 * rows steps the statement until step returns false, adds one mapped item per row and closes the
 * statement through use even if mapping throws.
 */
private suspend fun <T> RoomDatabase.all(sql: String, map: (SQLiteStatement) -> T): List<T> =
    performSuspending(this, true, false) { it.rows(sql, map) }

/**
 * SQLite integers are read as 64-bit values and narrowed with toInt, which keeps the low 32 bits.
 */
private fun SQLiteStatement.int(index: Int) = getLong(index).toInt()
/**
 * Flags are stored as integers; any non-zero value reads as true, so 1 and 2 both give true.
 */
private fun SQLiteStatement.bool(index: Int) = getLong(index) != 0L

/**
 * The cast ties this interface to BlockOfWordsConfigDao, and any other implementation throws
 * ClassCastException. Select order must match the mapper's indices: duration is 0 and id is 1.
 */
internal suspend fun DedupProvider.getAll() = (this as BlockOfWordsConfigDao).__db.all("SELECT duration, id FROM BlockOfWordsConfig") {
    BlockOfWordsConfigEntity(it.getLong(0), it.getLong(1))
}
/**
 * The five columns map in order: rowCount, columnCount and wordsPerItem narrowed to Int, then
 * duration and id as Long.
 */
internal suspend fun ReverseProvider.getAll() = (this as ColumnsOfWordsConfigDao).__db.all("SELECT rowCount, columnCount, wordsPerItem, duration, id FROM ColumnsOfWordsConfig") {
    ColumnsOfWordsConfigEntity(it.int(0), it.int(1), it.int(2), it.getLong(3), it.getLong(4))
}
/**
 * fieldType is stored as an integer and turned back into its enum by TrainingConverters.
 */
internal suspend fun CountProvider.getAll() = (this as FlashOfWordsConfigDao).__db.all("SELECT duration, fieldType, id FROM FlashOfWordsConfig") {
    FlashOfWordsConfigEntity(it.getLong(0), TrainingConverters.toFlashOfWordsFieldType(it.int(1)), it.getLong(2))
}
/**
 * Here fieldType stays a raw Int in the entity, unlike the flash config above.
 */
internal suspend fun SampleProvider.getAll() = (this as FocusingOfAttentionConfigDao).__db.all("SELECT fieldType, id FROM FocusingOfAttentionConfig") {
    FocusingOfAttentionConfigEntity(it.int(0), it.getLong(1))
}
internal suspend fun ChunkProvider.getAll() = (this as GreenDotConfigDao).__db.all("SELECT duration, id FROM GreenDotConfig") {
    GreenDotConfigEntity(it.getLong(0), it.getLong(1))
}
/**
 * Two narrowed counts, then the field type decoded from its integer, then the id.
 */
internal suspend fun FilterProvider.getAll() = (this as LineOfSightConfigDao).__db.all("SELECT rowCount, columnCount, fieldType, id FROM LineOfSightConfig") {
    LineOfSightConfigEntity(it.int(0), it.int(1), TrainingConverters.toLineOfSightFieldType(it.int(2)), it.getLong(3))
}
/**
 * complexity is stored as an integer code and decoded before the id.
 */
internal suspend fun SplitProvider.getAll() = (this as MathematicsConfigDao).__db.all("SELECT complexity, id FROM MathematicsConfig") {
    MathematicsConfigEntity(TrainingConverters.toComplexity(it.int(0)), it.getLong(1))
}
/**
 * Here id comes first and delay second, the reverse of the duration tables, and the indices follow
 * that order.
 */
internal suspend fun GroupProvider.getAll() = (this as SolveRexConfigDao).__db.all("SELECT id, delay FROM SolveRexConfig") {
    SolveRexConfigEntity(it.getLong(0), it.getLong(1))
}
/**
 * Same shape as the SolveRex read, id before delay.
 */
internal suspend fun PairProvider.getAll() = (this as WeldeVioConfigDao).__db.all("SELECT id, delay FROM WeldeVioConfig") {
    WeldeVioConfigEntity(it.getLong(0), it.getLong(1))
}
/**
 * mode is an integer code decoded by TrainingConverters.
 */
internal suspend fun MergeProvider.getAll() = (this as RunningWordsConfigDao).__db.all("SELECT mode, id FROM RunningWordsConfig") {
    RunningWordsConfigEntity(TrainingConverters.toMode(it.int(0)), it.getLong(1))
}
/**
 * The three mode flags go through bool, so any non-zero stored value means on.
 */
internal suspend fun SortProvider.getAll() = (this as MideLiaConfigDao).__db.all("SELECT rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode, id FROM MideLiaConfig") {
    MideLiaConfigEntity(it.int(0), it.int(1), it.bool(2), it.bool(3), it.bool(4), it.getLong(5))
}

/**
 * Result reads reach the database through ResultDaoImpl. Each composite row links one config to
 * its score, speed, time and mistake rows by the ids selected here.
 */
internal suspend fun ResultDao.getCompositeResults() = (this as ResultDaoImpl).db.all("SELECT scoreResultId, configId, speedResultId, timeResultId, mistakeResultId FROM CompositeResult") {
    CompositeResultEntity(it.getLong(0), it.getLong(1), it.getLong(2), it.getLong(3), it.getLong(4))
}
/**
 * The mistake counts are narrowed to Int; the id stays Long.
 */
internal suspend fun ResultDao.getMistakeResults() = (this as ResultDaoImpl).db.all("SELECT id, mistakeCount, foundMistakeCount FROM MistakeResult") {
    MistakeResultEntity(it.getLong(0), it.int(1), it.int(2))
}
/**
 * The stored exercise id is mapped back to its exercise through ExerciseIdMapper.
 */
internal suspend fun ResultDao.getScoreResults() = (this as ResultDaoImpl).db.all("SELECT id, score, timeInMillis, exercise FROM ScoreResult") {
    ScoreResultEntity(it.getLong(0), it.int(1), it.getLong(2), ExerciseIdMapper.getExerciseById(it.getLong(3)))
}
internal suspend fun ResultDao.getSpeedResults() = (this as ResultDaoImpl).db.all("SELECT id, maxSpeed, averageSpeed FROM SpeedResult") {
    SpeedResultEntity(it.getLong(0), it.int(1), it.int(2))
}
internal suspend fun ResultDao.getTimeResults() = (this as ResultDaoImpl).db.all("SELECT id, time FROM TimeResult") {
    TimeResultEntity(it.getLong(0), it.getLong(1))
}

/**
 * Course reads go through ReadingProgressDao's database; the score is narrowed to Int.
 */
internal suspend fun ReadingProgressQueries.getCourses() = (this as ReadingProgressDao).database.all("SELECT id, timeInMillis, score FROM CourseResult") {
    CourseResultEntity(it.getLong(0), it.getLong(1), it.int(2))
}
/**
 * Reads the link table between exercise set results and course results, exerciseSetResultId first.
 */
internal suspend fun ReadingProgressQueries.getCoursesToSet() = (this as ReadingProgressDao).database.all("SELECT exerciseSetResultId, courseResultId FROM CourseToExerciseSetResult") {
    CourseToTrainingResultEntity(it.getLong(0), it.getLong(1))
}
/**
 * entries is text decoded into a list, icon and iconColor are integer codes, and isDeleted and
 * wasRewarded are 0/1 flags.
 */
internal suspend fun ImportJobQueries.getAll() = (this as ImportJobDao).database.all("SELECT id, entries, title, icon, iconColor, isDeleted, wasRewarded FROM CustomTraining") {
    CustomTrainingEntity(
        it.getLong(0), TrainingConverters.toEntries(it.getText(1)), it.getText(2),
        TrainingConverters.toIcon(it.int(3)), TrainingConverters.toIconColor(it.int(4)), it.bool(5), it.bool(6),
    )
}
/**
 * order is quoted because ORDER is an SQL keyword. color is an integer code and exercise a stored
 * exercise id.
 */
internal suspend fun ConfigTemplateQueries.getAll() = (this as ConfigTemplateDao).database.all("SELECT id, configId, exercise, title, `order`, color FROM ConfigTemplate") {
    ConfigTemplateEntity(
        it.getLong(0), it.getLong(1), ExerciseIdMapper.getExerciseById(it.getLong(2)), it.getText(3), it.getLong(4),
        TrainingConverters.toColor(it.int(5)),
    )
}
/** Read without suspending. */
internal fun Sentinel.getAll() = performBlocking((this as ResultDao2).__db, true, false) { connection ->
    connection.rows("SELECT id, exerciseSetId, timeInMillis, exerciseResultIds, score FROM ExerciseSetResult") {
        // Unlike the reads above, this one holds the calling thread until the query finishes. The
        // exerciseResultIds text becomes a list through stringToList.
        TrainingResultEntity(it.getLong(0), it.getLong(1), it.getLong(2), TrainingConverters.stringToList(it.getText(3)), it.int(4))
    }
}

/** Inserts every table of [backup], each row with its own id, through the DAO's insert adapters. */
internal fun ResultDaoImpl.insertBackup(connection: SQLiteConnection, backup: RalviLinBackup) {
    // Each backup table is paired with the kind number EntityInsertionAdapter takes to pick its
    // insert. Tables are written in list order on the caller's connection, so the caller decides
    // the transaction. Kept ids let link columns such as CompositeResult's result ids match the
    // restored rows.
    listOf(
        10 to backup.blockOfWords, 13 to backup.columnsOfWords, 14 to backup.flashOfWords,
        15 to backup.focusingOfAttention, 16 to backup.greenDot, 17 to backup.lineOfSight,
        18 to backup.mathematics, 19 to backup.solveRex, 20 to backup.weldeVio, 0 to backup.runningWords,
        1 to backup.mideLia, 2 to backup.score, 3 to backup.time, 4 to backup.speed, 5 to backup.mistake,
        6 to backup.composite, 7 to backup.course, 8 to backup.courseToSet, 9 to backup.trainings,
        11 to backup.configTemplates, 12 to backup.customTraining,
    ).forEach { (kind, rows) -> EntityInsertionAdapter(kind).insert(connection, rows) }
}
