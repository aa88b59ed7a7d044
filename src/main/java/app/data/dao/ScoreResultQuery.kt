/*
 * Runs one of a fixed set of reads over ScoreResult, picked by queryType, with startMillis and
 * endMillis as the two bound parameters. Most branches join CompositeResult to a result table and
 * a per-exercise config table, filter by one exercise code and an inclusive time range, and map
 * rows into typed results carrying a config object; queryType 0 yields plain score entries and 1
 * an Int count. As a function from SQLiteConnection to Any it is run by whoever holds the
 * connection, and that caller must cast the result to what its queryType yields. Each branch
 * closes its statement in a finally block, even when a lookup or step throws.
 */
package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.convert.TrainingConverters
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.GreenDotConfig
import app.data.mode.GridConfig
import app.data.mode.SpanConfig
import app.data.mode.TimeConfig
import app.data.result.BlockOfWordsResultEntity
import app.data.result.ColumnsOfWordsResultEntity
import app.data.result.FlashOfWordsResultEntity
import app.data.result.FocusingOfAttentionResultEntity
import app.data.result.GreenDotResultEntity
import app.data.result.LineOfSightResultDto
import app.data.result.MathematicsResultEntity
import app.data.result.SolveRexResultEntity
import app.data.result.WeldeVioResultEntity
import app.data.result.RunningWordsResultDto
import app.data.result.MideLiaResultDto
import stats.ScoreEntry

// Runs the query selected by queryType with the two bound values; any unknown type runs the Schulte table query.
class ScoreResultQuery(
    @JvmField val startMillis: Long,
    @JvmField val endMillis: Long,
    @JvmField val queryType: Int
) : (SQLiteConnection) -> Any {

    /**
     * Returns an ArrayList of the branch's row type for every queryType except 1, which returns an
     * Int; the prepared statement is closed before this call returns, so nothing from it outlives
     * the call.
     */
    override fun invoke(connection: SQLiteConnection): Any {
        return when (queryType) {
            // Type 0 reads every ScoreResult row in the range regardless of exercise, keeping only
            // the score and the time stamp.
            0 -> {
                // BETWEEN is inclusive at both ends: with startMillis 1000 and endMillis 2000,
                // rows stamped exactly 1000 or 2000 are returned, and if startMillis is greater
                // than endMillis no row matches.
                val statment = connection.prepare("SELECT score, timeInMillis FROM ScoreResult WHERE timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    // Rows arrive in whatever order SQLite yields them, since the query has no
                    // ORDER BY; an empty range gives an empty list, not null.
                    val list = ArrayList<ScoreEntry>()
                    // Columns are read by position, 0 for score and 1 for timeInMillis, matching
                    // the select list, so reordering the select list would swap them; the score is
                    // narrowed from Long to Int.
                    while (statment.step()) {
                        list.add(
                            ScoreEntry(
                                score = statment.getLong(0).toInt(),
                                timeInMillis = statment.getLong(1)
                            )
                        )
                    }
                    list
                } finally {
                    // Closing in finally releases the prepared statement even if binding, stepping
                    // or building an entry throws, and the exception then propagates to the caller
                    // unchanged.
                    statment.close()
                }
            }
            // Type 1 counts ExerciseSetResult rows linked to one course result through
            // CourseToExerciseSetResult, and returns that count as an Int instead of a list.
            1 -> {
                // Here the two values are the exercise set id and the course result id.
                val statment = connection.prepare("SELECT COUNT(ExerciseSetResult.id) FROM ExerciseSetResult INNER JOIN CourseToExerciseSetResult ON ExerciseSetResult.id=CourseToExerciseSetResult.exerciseSetResultId WHERE ExerciseSetResult.exerciseSetId=? AND CourseToExerciseSetResult.courseResultId=?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    // An aggregate COUNT without GROUP BY always yields exactly one row, giving 0
                    // when nothing is linked; the else value keeps the result at 0 if no row comes
                    // back at all.
                    if (statment.step()) statment.getLong(0).toInt() else 0
                } finally {
                    statment.close()
                }
            }
            // Type 2 reads results stored under exercise code 14 together with their TimeResult
            // time and their BlockOfWordsConfig row.
            2 -> {
                // ScoreResult.id is renamed _id so that the only column called id in the result
                // set is the config row's own id coming from the config.* expansion; without the
                // rename the result id and config id lookups below could not be told apart.
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, BlockOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN BlockOfWordsConfig ON BlockOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=14 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    // Column positions are looked up by name once before stepping, because
                    // config.* makes later positions depend on the config table's column layout; a
                    // name that is missing throws here instead of silently reading a wrong column.
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val timeColumnIndex = getColumnIndexOrThrow(statment, "time")
                    val durationColumnIndex = getColumnIndexOrThrow(statment, "duration")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    // A new list is built on every call and nothing is kept between calls, so each
                    // invocation reads the database afresh.
                    val list = ArrayList<BlockOfWordsResultEntity>()
                    while (statment.step()) {
                        // Each stepped row becomes one entity whose config is rebuilt from the
                        // joined config columns, with the config table's duration column feeding
                        // SpanConfig's span.
                        list.add(
                            BlockOfWordsResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                time = statment.getLong(timeColumnIndex),
                                config = SpanConfig(
                                    id = statment.getLong(idColumnIndex),
                                    span = statment.getLong(durationColumnIndex),
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 3 reads results stored under exercise code 13 joined to ColumnsOfWordsConfig,
            // whose grid size, per-item word count and duration together fill a GridConfig.
            3 -> {
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, ColumnsOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN ColumnsOfWordsConfig ON ColumnsOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=13 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val timeColumnIndex = getColumnIndexOrThrow(statment, "time")
                    // rowCount, columnCount and wordsPerItem are read as Long and narrowed to Int
                    // for GridConfig, while duration stays a Long and becomes timeLimitMillis.
                    val rowCountCountIndex = getColumnIndexOrThrow(statment, "rowCount")
                    val columnCountColumnIndex = getColumnIndexOrThrow(statment, "columnCount")
                    val wordsPerStringColumnIndex = getColumnIndexOrThrow(statment, "wordsPerItem")
                    val durationColumnIndex = getColumnIndexOrThrow(statment, "duration")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<ColumnsOfWordsResultEntity>()
                    // The config object is rebuilt for every row, so two results sharing one
                    // config row each get their own config object holding the same values.
                    while (statment.step()) {
                        list.add(
                            ColumnsOfWordsResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                time = statment.getLong(timeColumnIndex),
                                config = GridConfig(
                                    id = statment.getLong(idColumnIndex),
                                    rows = statment.getLong(rowCountCountIndex).toInt(),
                                    columns = statment.getLong(columnCountColumnIndex).toInt(),
                                    wordCount = statment.getLong(wordsPerStringColumnIndex).toInt(),
                                    timeLimitMillis = statment.getLong(durationColumnIndex),
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 4 reads results stored under exercise code 15 joined to FlashOfWordsConfig,
            // whose duration column becomes the config's exposureMillis.
            4 -> {
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, FlashOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FlashOfWordsConfig ON FlashOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=15 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val timeColumnIndex = getColumnIndexOrThrow(statment, "time")
                    val durationColumnIndex = getColumnIndexOrThrow(statment, "duration")
                    // fieldType is stored as an integer code and turned back into a field type by
                    // TrainingConverters, so how an unfamiliar code is treated is decided by that
                    // converter, not by this query.
                    val fieldTypeColumnIndex = getColumnIndexOrThrow(statment, "fieldType")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<FlashOfWordsResultEntity>()
                    while (statment.step()) {
                        list.add(
                            FlashOfWordsResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                time = statment.getLong(timeColumnIndex),
                                config = FieldConfig(
                                    id = statment.getLong(idColumnIndex),
                                    exposureMillis = statment.getLong(durationColumnIndex),
                                    fieldType = TrainingConverters.toFlashOfWordsFieldType(statment.getLong(fieldTypeColumnIndex).toInt())
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 5 reads results stored under exercise code 10 joined to
            // FocusingOfAttentionConfig; only the config id and the field type code are kept, and
            // that code goes through a different converter from type 4's.
            5 -> {
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, TimeResult.time, FocusingOfAttentionConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FocusingOfAttentionConfig ON FocusingOfAttentionConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=10 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val timeColumnIndex = getColumnIndexOrThrow(statment, "time")
                    val fieldTypeColumnIndex = getColumnIndexOrThrow(statment, "fieldType")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<FocusingOfAttentionResultEntity>()
                    while (statment.step()) {
                        list.add(
                            FocusingOfAttentionResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                time = statment.getLong(timeColumnIndex),
                                config = FieldTypeConfig(
                                    id = statment.getLong(idColumnIndex),
                                    fieldType = TrainingConverters.toFocusingFieldType(statment.getLong(fieldTypeColumnIndex).toInt())
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 6 reads results stored under exercise code 7 joined to GreenDotConfig, mapping
            // its duration column to the config's durationMillis.
            6 -> {
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, TimeResult.time, GreenDotConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN GreenDotConfig ON GreenDotConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=7 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val timeColumnIndex = getColumnIndexOrThrow(statment, "time")
                    val durationColumnIndex = getColumnIndexOrThrow(statment, "duration")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<GreenDotResultEntity>()
                    while (statment.step()) {
                        list.add(
                            GreenDotResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                time = statment.getLong(timeColumnIndex),
                                config = GreenDotConfig(
                                    id = statment.getLong(idColumnIndex),
                                    durationMillis = statment.getLong(durationColumnIndex),
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 7 reads results stored under exercise code 3 and joins MistakeResult instead of
            // TimeResult, so each row carries the mistake count and found mistake count next to
            // the score rather than an elapsed time.
            7 -> {
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, MistakeResult.mistakeCount, MistakeResult.foundMistakeCount, LineOfSightConfig.*  FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN MistakeResult ON MistakeResult.id = CompositeResult.mistakeResultId INNER JOIN LineOfSightConfig ON LineOfSightConfig.id = CompositeResult.configId WHERE ScoreResult.exercise=3 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    // In this branch idColumnIndex holds the renamed result id and
                    // idConfigColumnIndex the config id, the reverse of how the other branches
                    // name their two id indices.
                    val idColumnIndex = getColumnIndexOrThrow(statment, "_id")
                    val timeInMillisColumnIndex = getColumnIndexOrThrow(statment, "timeInMillis")
                    val scoreColumnIndex = getColumnIndexOrThrow(statment, "score")
                    val mistakeColumnIndex = getColumnIndexOrThrow(statment, "mistakeCount")
                    val foundMistakeColumnIndex = getColumnIndexOrThrow(statment, "foundMistakeCount")
                    val tableColumnIndex = getColumnIndexOrThrow(statment, "rowCount")
                    val columnsColumnIndex = getColumnIndexOrThrow(statment, "columnCount")
                    // The field type code is decoded by the line-of-sight converter, and rowCount
                    // and columnCount are narrowed to Int when the config entity is built.
                    val fieldTypeColumnIndex = getColumnIndexOrThrow(statment, "fieldType")
                    val idConfigColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<LineOfSightResultDto>()
                    while (statment.step()) {
                        list.add(
                            LineOfSightResultDto(
                                id = statment.getLong(idColumnIndex),
                                score = statment.getLong(scoreColumnIndex).toInt(),
                                timeInMillis = statment.getLong(timeInMillisColumnIndex),
                                mistakeCount = statment.getLong(mistakeColumnIndex).toInt(),
                                foundMistakeCount = statment.getLong(foundMistakeColumnIndex).toInt(),
                                config = LineOfSightConfigEntity(
                                    rowCount = statment.getLong(tableColumnIndex).toInt(),
                                    columnCount = statment.getLong(columnsColumnIndex).toInt(),
                                    fieldType = TrainingConverters.toLineOfSightFieldType(statment.getLong(fieldTypeColumnIndex).toInt()),
                                    id = statment.getLong(idConfigColumnIndex)
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 8 reads results stored under exercise code 8 with no join beyond
            // CompositeResult and MathematicsConfig, so each row has a score and a complexity but
            // no elapsed time.
            8 -> {
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,MathematicsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN MathematicsConfig ON MathematicsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=8 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val scoreColumnIndex = getColumnIndexOrThrow(statment, "score")
                    // complexity is stored as an integer code and is decoded back into its
                    // complexity value through TrainingConverters.toComplexity.
                    val complexityColumnIndex = getColumnIndexOrThrow(statment, "complexity")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<MathematicsResultEntity>()
                    while (statment.step()) {
                        list.add(
                            MathematicsResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                score = statment.getLong(scoreColumnIndex).toInt(),
                                config = ComplexityConfig(
                                    id = statment.getLong(idColumnIndex),
                                    complexity = TrainingConverters.toComplexity(statment.getLong(complexityColumnIndex).toInt()),
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 9 maps each row into a TimeConfig, putting the delay value into
            // timeLimitMillis; like type 8 it joins no TimeResult, so the entity has a score but
            // no elapsed time.
            9 -> {
                // Results of exercise 2 are read with the SolveRexConfig table's delay
                // column.
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, SolveRexConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN SolveRexConfig ON SolveRexConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=2 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val scoreColumnIndex = getColumnIndexOrThrow(statment, "score")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val delayColumnIndex = getColumnIndexOrThrow(statment, "delay")
                    val list = ArrayList<SolveRexResultEntity>()
                    while (statment.step()) {
                        list.add(
                            SolveRexResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                score = statment.getLong(scoreColumnIndex).toInt(),
                                config = TimeConfig(
                                    id = statment.getLong(idColumnIndex),
                                    timeLimitMillis = statment.getLong(delayColumnIndex)
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 10 has the same shape as type 9, except that the delay value of each exercise
            // code 11 row goes into DurationConfig's durationMillis.
            10 -> {
                // Results of exercise 11 are read with the WeldeVioConfig table's delay
                // column.
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, WeldeVioConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN WeldeVioConfig ON WeldeVioConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=11 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val scoreColumnIndex = getColumnIndexOrThrow(statment, "score")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val delayColumnIndex = getColumnIndexOrThrow(statment, "delay")
                    val list = ArrayList<WeldeVioResultEntity>()
                    while (statment.step()) {
                        list.add(
                            WeldeVioResultEntity(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                score = statment.getLong(scoreColumnIndex).toInt(),
                                config = DurationConfig(
                                    id = statment.getLong(idColumnIndex),
                                    durationMillis = statment.getLong(delayColumnIndex)
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            // Type 11 reads results stored under exercise code 4 joined to SpeedResult, so each
            // row carries a maximum and an average speed next to the score.
            11 -> {
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, SpeedResult.maxSpeed, SpeedResult.averageSpeed, RunningWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN SpeedResult ON SpeedResult.id = CompositeResult.speedResultId INNER JOIN RunningWordsConfig ON RunningWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=4 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val scoreColumnIndex = getColumnIndexOrThrow(statment, "score")
                    val maxSpeedColumn = getColumnIndexOrThrow(statment, "maxSpeed")
                    val averageSpeedColumn = getColumnIndexOrThrow(statment, "averageSpeed")
                    // This index is for the config's mode column, whose integer code is decoded by
                    // TrainingConverters.toMode when each row is mapped.
                    val mode = getColumnIndexOrThrow(statment, "mode")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<RunningWordsResultDto>()
                    // maxSpeed and averageSpeed are read as Long and narrowed to Int, as are the
                    // score and the decoded mode code.
                    while (statment.step()) {
                        list.add(
                            RunningWordsResultDto(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                score = statment.getLong(scoreColumnIndex).toInt(),
                                maxSpeed = statment.getLong(maxSpeedColumn).toInt(),
                                averageSpeed = statment.getLong(averageSpeedColumn).toInt(),
                                config = RunningWordsConfigEntity(
                                    id = statment.getLong(idColumnIndex),
                                    mode = TrainingConverters.toMode(statment.getLong(mode).toInt()),
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
            else -> {
                // Every queryType not matched above, including negative values and values over 11,
                // reads results stored under exercise code 1 with their TimeResult time and
                // MideLiaConfig row.
                val statment = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, MideLiaConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN MideLiaConfig ON MideLiaConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=1 AND ScoreResult.timeInMillis BETWEEN ? AND ?")
                try {
                    statment.bindLong(1, startMillis)
                    statment.bindLong(2, endMillis)
                    val columnIndex = getColumnIndexOrThrow(statment, "_id")
                    val getTimeInMillis = getColumnIndexOrThrow(statment, "timeInMillis")
                    val scoreColumnIndex = getColumnIndexOrThrow(statment, "score")
                    val timeColumnIndex = getColumnIndexOrThrow(statment, "time")
                    val rowColumnIndex = getColumnIndexOrThrow(statment, "rowCount")
                    val columnColIndex = getColumnIndexOrThrow(statment, "columnCount")
                    // isShuffleMode, isColoredMode and isFullscreenMode are stored as integers: a
                    // stored 0 becomes false and any other value, such as 1 or 2, becomes true.
                    val isShuffleGetColumnIndex = getColumnIndexOrThrow(statment, "isShuffleMode")
                    val isColoredGetColumnIndex = getColumnIndexOrThrow(statment, "isColoredMode")
                    val fullScreenModeColIndex = getColumnIndexOrThrow(statment, "isFullscreenMode")
                    val idColumnIndex = getColumnIndexOrThrow(statment, "id")
                    val list = ArrayList<MideLiaResultDto>()
                    while (statment.step()) {
                        list.add(
                            MideLiaResultDto(
                                id = statment.getLong(columnIndex),
                                timeInMillis = statment.getLong(getTimeInMillis),
                                score = statment.getLong(scoreColumnIndex).toInt(),
                                time = statment.getLong(timeColumnIndex),
                                config = MideLiaConfigEntity(
                                    id = statment.getLong(idColumnIndex),
                                    rowCount = statment.getLong(rowColumnIndex).toInt(),
                                    columnCount = statment.getLong(columnColIndex).toInt(),
                                    isColoredMode = statment.getLong(isColoredGetColumnIndex).toInt() != 0,
                                    isShuffleMode = statment.getLong(isShuffleGetColumnIndex).toInt() != 0,
                                    isFullscreenMode = statment.getLong(fullScreenModeColIndex).toInt() != 0,
                                )
                            )
                        )
                    }
                    list
                } finally {
                    statment.close()
                }
            }
        }
    }
}
