/*
 * Reads exercise results, exercise configurations, import jobs, publications and reading progress
 * from SQLite and maps each row into an entity or result object, and also holds two small
 * callbacks used with Compose. A QueryRunner is fixed to one branch by queryIndex when it is
 * built, and each call casts its single argument to what that branch needs: an SQLiteConnection
 * for 0 through 26, a SemanticsPropertyReceiver for 27, and a TextLayoutResult for every other
 * index. Each database branch follows the same order: prepare one statement, bind any fixed
 * argument, resolve column indexes by name, step through the rows while building objects, and
 * close the statement in a finally block. Exercise results are found by joining ScoreResult
 * through CompositeResult to a per-result table such as TimeResult, MistakeResult or SpeedResult,
 * and to the exercise's config table. Apart from queryIndex, no state is kept between calls, so
 * one instance can be invoked repeatedly with different connections.
 */
package app.data.dao2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.core.dispatch.DispatchDefaults
import app.data.ImportJobEntity
import app.data.PublicationEntity
import app.data.ReadingProgressEntity
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.FocusingFieldType
import app.data.mode.GreenDotConfig
import app.data.mode.LineOfSightFieldType
import app.data.mode.MathematicsComplexity
import app.data.mode.RunningWordsMode
import app.data.mode.TimeConfig
import app.data.result.FocusingOfAttentionResultEntity
import app.data.result.GreenDotResultEntity
import app.data.result.LineOfSightResultDto
import app.data.result.MathematicsResultEntity
import app.data.result.SolveRexResultEntity
import app.data.result.WeldeVioResultEntity
import app.data.result.RunningWordsResultDto
import app.data.result.MideLiaResultDto
import focusing.toFocusingFieldType
import lineofsight.toLineOfSightFieldType
import mathematics.mathematicsComplexityFor
import runningwords.orderFromMode

// Runs the query or callback body selected by queryIndex on the given argument.
class QueryRunner(val queryIndex: Int) : (Any?) -> Any? {
    /**
     * Every branch returns from inside the when, so the value of the when itself is never used.
     * The argument is cast before anything else, so passing a value of the wrong type throws
     * ClassCastException before any statement is prepared or any property is set. Negative indexes
     * and indexes above 28 do not fail on their own; they fall into the else branch, which still
     * requires a TextLayoutResult. Branches that bind a value always bind a fixed literal, so the
     * only input taken from the caller is the connection or receiver itself.
     */
    override fun invoke(value: Any?): Any? {
        when (queryIndex) {
            0 -> {
                val _connection = value as SQLiteConnection
                // The inner subquery keeps the 15 highest ScoreResult ids for exercise 10, and the
                // outer ORDER BY puts them back in ascending order. For example, with exercise 10
                // ids 1 to 40 the subquery keeps 26 to 40 and the list comes back as 26, 27, …,
                // 40. Because the limit is applied before the inner joins, a score with no
                // matching CompositeResult, TimeResult or config row is dropped afterwards, so the
                // list can hold fewer than 15 items.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, TimeResult.time, FocusingOfAttentionConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=10 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FocusingOfAttentionConfig ON FocusingOfAttentionConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Bind positions in SQLite start at 1, so _argIndex 1 fills the only '?',
                    // which is the LIMIT. The limit is the fixed value 15 and is not taken from
                    // the caller, and _argIndex is never advanced because there is only one
                    // placeholder.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    // Column indexes are looked up once, before stepping, and then reused for
                    // every row. getColumnIndexOrThrow throws when a name is missing from the
                    // result, so renaming a column or alias in the SQL without updating the
                    // matching name here fails at this point, before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    // result.id is renamed to _id, and none of the other selected columns from
                    // ScoreResult, TimeResult or the subquery is named id, so this index always
                    // points at the id column that FocusingOfAttentionConfig.* supplies. It is the
                    // config id, not the score id.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<FocusingOfAttentionResultEntity> =
                        arrayListOf<FocusingOfAttentionResultEntity>()
                    // step() returns false once the rows run out, so a query that matches nothing
                    // leaves the loop straight away and returns an empty list, never null.
                    while (_stmt.step()) {
                        val _item: FocusingOfAttentionResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpFieldType: FocusingFieldType
                        _tmpFieldType =
                            toFocusingFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpConfig: FieldTypeConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // The config object pairs the config row's id with the field type just
                        // mapped; the score row's own id goes into the outer result object below.
                        _tmpConfig = FieldTypeConfig(_tmpId_1, _tmpFieldType)
                        _item =
                            FocusingOfAttentionResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                        _result.add(_item)
                    }
                    // A return inside try still runs the finally block, so the statement is closed
                    // after a normal return and also when a column lookup, a cast or a mapper
                    // throws partway through the loop.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                val _connection = value as SQLiteConnection
                // Keeps only exercise 7 results whose TimeResult.time equals the largest time
                // found among exercise 7 results. The subquery computes that maximum over the
                // ScoreResult–CompositeResult–TimeResult joins, and the outer query then picks the
                // matching rows. When there are no exercise 7 results, MAX returns NULL, the
                // equality test is never true, and no row comes back.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, TimeResult.time, GreenDotConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN GreenDotConfig ON GreenDotConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=7 AND TimeResult.time = (SELECT MAX(TimeResult.time) FROM TimeResult INNER JOIN CompositeResult ON CompositeResult.timeResultId=TimeResult.id INNER JOIN ScoreResult ON ScoreResult.id=CompositeResult.scoreResultId WHERE ScoreResult.exercise=7)"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: GreenDotResultEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpConfig: GreenDotConfig
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // GreenDotConfig takes the id first and the duration second, which is the
                        // reverse of GreenDotConfigEntity in branch 4. Both values are Long, so
                        // swapping them would still compile.
                        _tmpConfig = GreenDotConfig(_tmpId_1, _tmpDuration)
                        _result = GreenDotResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        // No matching row gives null instead of an empty object, so callers must
                        // handle a missing best result.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            2 -> {
                val _connection = value as SQLiteConnection
                // Same shape as branch 0 but for exercise 7 and the GreenDotConfig table. Inside
                // the subquery, the unqualified id can only mean ScoreResult.id because that is
                // the only table there. With 20 exercise 7 scores numbered 1 to 20, the list
                // covers ids 6 to 20 in ascending order.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, TimeResult.time, GreenDotConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=7 ORDER BY id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN GreenDotConfig ON GreenDotConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Fills the single '?' (position 1) with the fixed limit of 15; changing the
                    // number of kept results means changing this literal.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    // As in branch 0, result.id is selected as _id, so the plain id column here
                    // belongs to GreenDotConfig.* and becomes the config's id.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<GreenDotResultEntity> = arrayListOf<GreenDotResultEntity>()
                    while (_stmt.step()) {
                        val _item: GreenDotResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpConfig: GreenDotConfig
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = GreenDotConfig(_tmpId_1, _tmpDuration)
                        _item = GreenDotResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            3 -> {
                val _connection = value as SQLiteConnection
                // Returns every exercise 7 result with its time and config, with no limit. There
                // is no ORDER BY, so row order is whatever SQLite produces, and any caller that
                // needs chronological order must sort the list itself.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, TimeResult.time, GreenDotConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN GreenDotConfig ON GreenDotConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=7"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<GreenDotResultEntity> = arrayListOf<GreenDotResultEntity>()
                    while (_stmt.step()) {
                        val _item: GreenDotResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpConfig: GreenDotConfig
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = GreenDotConfig(_tmpId_1, _tmpDuration)
                        _item = GreenDotResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            4 -> {
                val _connection = value as SQLiteConnection
                // Reads every GreenDotConfig row with no filter or join. There is no ORDER BY, so
                // the list order is not fixed.
                val _sql: String = "SELECT * FROM GreenDotConfig"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<GreenDotConfigEntity> = arrayListOf<GreenDotConfigEntity>()
                    while (_stmt.step()) {
                        val _item: GreenDotConfigEntity
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // GreenDotConfigEntity takes the duration first and the id second, while
                        // the GreenDotConfig built in branches 1–3 takes the id first.
                        _item = GreenDotConfigEntity(_tmpDuration, _tmpId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            5 -> {
                val _connection = value as SQLiteConnection
                // Returns every exercise 3 result joined to its MistakeResult and
                // LineOfSightConfig row, with no limit and no ORDER BY. A score without a
                // MistakeResult or config row is left out by the inner joins.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, MistakeResult.mistakeCount, MistakeResult.foundMistakeCount, LineOfSightConfig.*  FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN MistakeResult ON MistakeResult.id = CompositeResult.mistakeResultId INNER JOIN LineOfSightConfig ON LineOfSightConfig.id = CompositeResult.configId WHERE ScoreResult.exercise=3"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    // Unlike the GreenDot branches, this one reads score as well, because
                    // LineOfSightResultDto carries it.
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMistakeCount: Int = getColumnIndexOrThrow(_stmt, "mistakeCount")
                    val _columnIndexOfFoundMistakeCount: Int =
                        getColumnIndexOrThrow(_stmt, "foundMistakeCount")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<LineOfSightResultDto> = arrayListOf<LineOfSightResultDto>()
                    while (_stmt.step()) {
                        val _item: LineOfSightResultDto
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        // Score and both mistake counts are stored as integers and narrowed from
                        // Long with toInt, which keeps only the low 32 bits.
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpMistakeCount: Int
                        _tmpMistakeCount = _stmt.getLong(_columnIndexOfMistakeCount).toInt()
                        val _tmpFoundMistakeCount: Int
                        _tmpFoundMistakeCount =
                            _stmt.getLong(_columnIndexOfFoundMistakeCount).toInt()
                        val _tmpConfig: LineOfSightConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpFieldType: LineOfSightFieldType
                        _tmpFieldType =
                            toLineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // Arguments are rowCount, columnCount, fieldType and then the config id.
                        // Rows and columns are both Int, so swapping them would still compile.
                        _tmpConfig =
                            LineOfSightConfigEntity(_tmpRowCount, _tmpColumnCount, _tmpFieldType, _tmpId_1)
                        // LineOfSightResultDto takes score before timeInMillis, unlike the result
                        // entities in branches 0–3, where timeInMillis comes second. The mistake
                        // count comes before the found-mistake count.
                        _item = LineOfSightResultDto(
                            _tmpId,
                            _tmpScore,
                            _tmpTimeInMillis,
                            _tmpMistakeCount,
                            _tmpFoundMistakeCount,
                            _tmpConfig,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                val _connection = value as SQLiteConnection
                // Reads every LineOfSightConfig row with no filter, join or ORDER BY. The same
                // four columns are mapped in the same order as the nested config in branches 5 and
                // 7.
                val _sql: String = "SELECT * FROM LineOfSightConfig"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<LineOfSightConfigEntity> = arrayListOf<LineOfSightConfigEntity>()
                    while (_stmt.step()) {
                        val _item: LineOfSightConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpFieldType: LineOfSightFieldType
                        _tmpFieldType =
                            toLineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // This id is the config row's own id, because the query selects only from
                        // LineOfSightConfig.
                        _item = LineOfSightConfigEntity(_tmpRowCount, _tmpColumnCount, _tmpFieldType, _tmpId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            7 -> {
                val _connection = value as SQLiteConnection
                // The newest 15 exercise 3 results by ScoreResult id, returned in ascending id
                // order with their mistake counts and config. Because the limit is applied before
                // the inner joins, a score that has no MistakeResult or config row reduces the
                // count below 15.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, MistakeResult.mistakeCount, MistakeResult.foundMistakeCount, LineOfSightConfig.*  FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=3 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId = result.id INNER JOIN MistakeResult ON MistakeResult.id = CompositeResult.mistakeResultId INNER JOIN LineOfSightConfig ON LineOfSightConfig.id = CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // The single placeholder is the LIMIT, fixed at 15 as in the other
                    // recent-results branches.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMistakeCount: Int = getColumnIndexOrThrow(_stmt, "mistakeCount")
                    val _columnIndexOfFoundMistakeCount: Int =
                        getColumnIndexOrThrow(_stmt, "foundMistakeCount")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    // The only column named id comes from LineOfSightConfig.*, since the score id
                    // is aliased as _id.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<LineOfSightResultDto> = arrayListOf<LineOfSightResultDto>()
                    while (_stmt.step()) {
                        val _item: LineOfSightResultDto
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpMistakeCount: Int
                        _tmpMistakeCount = _stmt.getLong(_columnIndexOfMistakeCount).toInt()
                        val _tmpFoundMistakeCount: Int
                        _tmpFoundMistakeCount =
                            _stmt.getLong(_columnIndexOfFoundMistakeCount).toInt()
                        val _tmpConfig: LineOfSightConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpFieldType: LineOfSightFieldType
                        _tmpFieldType =
                            toLineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig =
                            LineOfSightConfigEntity(_tmpRowCount, _tmpColumnCount, _tmpFieldType, _tmpId_1)
                        // The argument order matches branch 5, so both branches give callers the
                        // same shape of object.
                        _item = LineOfSightResultDto(
                            _tmpId,
                            _tmpScore,
                            _tmpTimeInMillis,
                            _tmpMistakeCount,
                            _tmpFoundMistakeCount,
                            _tmpConfig,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            8 -> {
                val _connection = value as SQLiteConnection
                // Exercise 8 results join only the config table and no per-result table, so each
                // row carries just the id, time, score and complexity. As in the other
                // recent-results branches, the newest 15 ids are kept and then sorted ascending.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score,MathematicsConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=8 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN MathematicsConfig ON MathematicsConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Fills the LIMIT placeholder at position 1 with the fixed value 15.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfComplexity: Int = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<MathematicsResultEntity> = arrayListOf<MathematicsResultEntity>()
                    while (_stmt.step()) {
                        val _item: MathematicsResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: ComplexityConfig
                        val _tmpComplexity: MathematicsComplexity
                        _tmpComplexity =
                            mathematicsComplexityFor(_stmt.getLong(_columnIndexOfComplexity).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // ComplexityConfig takes the id first, while MathematicsConfigEntity in
                        // branch 10 takes the complexity first.
                        _tmpConfig = ComplexityConfig(_tmpId_1, _tmpComplexity)
                        // MathematicsResultEntity takes timeInMillis before score, the same order
                        // as the time-based result entities.
                        _item = MathematicsResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            9 -> {
                val _connection = value as SQLiteConnection
                // Every exercise 8 result with its MathematicsConfig row, with no limit and no
                // ORDER BY.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,MathematicsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN MathematicsConfig ON MathematicsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=8"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfComplexity: Int = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<MathematicsResultEntity> = arrayListOf<MathematicsResultEntity>()
                    while (_stmt.step()) {
                        val _item: MathematicsResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: ComplexityConfig
                        val _tmpComplexity: MathematicsComplexity
                        _tmpComplexity =
                            mathematicsComplexityFor(_stmt.getLong(_columnIndexOfComplexity).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = ComplexityConfig(_tmpId_1, _tmpComplexity)
                        _item = MathematicsResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            10 -> {
                val _connection = value as SQLiteConnection
                // Reads every MathematicsConfig row with no filter or ordering.
                val _sql: String = "SELECT * FROM MathematicsConfig"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfComplexity: Int = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<MathematicsConfigEntity> = arrayListOf<MathematicsConfigEntity>()
                    while (_stmt.step()) {
                        val _item: MathematicsConfigEntity
                        val _tmpComplexity: MathematicsComplexity
                        _tmpComplexity =
                            mathematicsComplexityFor(_stmt.getLong(_columnIndexOfComplexity).toInt())
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // Complexity comes first and the id second in this constructor.
                        _item = MathematicsConfigEntity(_tmpComplexity, _tmpId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            11 -> {
                val _connection = value as SQLiteConnection
                // The newest 15 exercise 2 results, ascending. SolveRexConfig.* supplies
                // both "id" and "delay".
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, SolveRexConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=2 ORDER BY id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN SolveRexConfig ON SolveRexConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Fills the LIMIT placeholder with 15, so at most 15 exercise 2 results come
                    // back, and fewer if a score has no config row.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    // This is SolveRexConfig's id, because the score id is read through the _id
                    // alias.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: ArrayList<SolveRexResultEntity> =
                        arrayListOf<SolveRexResultEntity>()
                    while (_stmt.step()) {
                        val _item: SolveRexResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: TimeConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        // TimeConfig pairs the config id with the delay column; both are Long, so
                        // their order must be kept by hand.
                        _tmpConfig = TimeConfig(_tmpId_1, _tmpDelay)
                        // SolveRexResultEntity takes timeInMillis before score, unlike the
                        // LineOfSight and RunningWords DTOs.
                        _item = SolveRexResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            12 -> {
                val _connection = value as SQLiteConnection
                // Every exercise 2 result with its SolveRexConfig row, with no limit and no ORDER
                // BY, so callers must not rely on row order.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,SolveRexConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN SolveRexConfig ON SolveRexConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=2"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: ArrayList<SolveRexResultEntity> =
                        arrayListOf<SolveRexResultEntity>()
                    while (_stmt.step()) {
                        val _item: SolveRexResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: TimeConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        _tmpConfig = TimeConfig(_tmpId_1, _tmpDelay)
                        _item = SolveRexResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            13 -> {
                val _connection = value as SQLiteConnection
                // Reads every SolveRexConfig row with no filter or ordering.
                val _sql: String = "SELECT * FROM SolveRexConfig"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: ArrayList<SolveRexConfigEntity> =
                        arrayListOf<SolveRexConfigEntity>()
                    while (_stmt.step()) {
                        val _item: SolveRexConfigEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        // Here the id comes first and the delay second, which is the opposite
                        // order from GreenDotConfigEntity and MathematicsConfigEntity.
                        _item = SolveRexConfigEntity(_tmpId, _tmpDelay)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            14 -> {
                val _connection = value as SQLiteConnection
                // Every WeldeVioConfig row is returned.
                val _sql: String = "SELECT * FROM WeldeVioConfig"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: ArrayList<WeldeVioConfigEntity> =
                        arrayListOf<WeldeVioConfigEntity>()
                    while (_stmt.step()) {
                        val _item: WeldeVioConfigEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        // WeldeVioConfigEntity takes the id first and the delay second, the same
                        // order as SolveRexConfigEntity.
                        _item = WeldeVioConfigEntity(_tmpId, _tmpDelay)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            15 -> {
                val _connection = value as SQLiteConnection
                // The newest 15 exercise 11 results, returned in ascending id order with their
                // WeldeVioConfig row. Inside the subquery, the unqualified id refers to
                // ScoreResult.id.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, WeldeVioConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=11 ORDER BY id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN WeldeVioConfig ON WeldeVioConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Fills the single LIMIT placeholder at position 1 with 15.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: ArrayList<WeldeVioResultEntity> =
                        arrayListOf<WeldeVioResultEntity>()
                    while (_stmt.step()) {
                        val _item: WeldeVioResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: DurationConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        // The stored delay column becomes the second argument of DurationConfig,
                        // after the config id.
                        _tmpConfig = DurationConfig(_tmpId_1, _tmpDelay)
                        _item = WeldeVioResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            16 -> {
                val _connection = value as SQLiteConnection
                // Every exercise 11 result with its config row, with no limit and no ORDER BY.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,WeldeVioConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN WeldeVioConfig ON WeldeVioConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=11"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: ArrayList<WeldeVioResultEntity> =
                        arrayListOf<WeldeVioResultEntity>()
                    while (_stmt.step()) {
                        val _item: WeldeVioResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: DurationConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        _tmpConfig = DurationConfig(_tmpId_1, _tmpDelay)
                        _item = WeldeVioResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            17 -> {
                val _connection = value as SQLiteConnection
                // Reads every RunningWordsConfig row with no filter or ordering.
                val _sql: String = "SELECT * FROM RunningWordsConfig"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<RunningWordsConfigEntity> =
                        arrayListOf<RunningWordsConfigEntity>()
                    while (_stmt.step()) {
                        val _item: RunningWordsConfigEntity
                        val _tmpMode: RunningWordsMode
                        // mode is stored as an integer, narrowed with toInt and turned into a
                        // RunningWordsMode by orderFromMode; branches 18 and 19 use the same
                        // mapper.
                        _tmpMode = orderFromMode(_stmt.getLong(_columnIndexOfMode).toInt())
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // The mode comes first and the id second in this constructor.
                        _item = RunningWordsConfigEntity(_tmpMode, _tmpId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            18 -> {
                val _connection = value as SQLiteConnection
                // The newest 15 exercise 4 results, joined to their SpeedResult and
                // RunningWordsConfig rows and returned in ascending id order. A score with no
                // SpeedResult is dropped by the inner join after the limit has been applied.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, SpeedResult.maxSpeed, SpeedResult.averageSpeed, RunningWordsConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=4 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId = result.id INNER JOIN SpeedResult ON SpeedResult.id = CompositeResult.speedResultId INNER JOIN RunningWordsConfig ON RunningWordsConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Fills the LIMIT placeholder at position 1 with the fixed value 15.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
                    val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "averageSpeed")
                    val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<RunningWordsResultDto> = arrayListOf<RunningWordsResultDto>()
                    while (_stmt.step()) {
                        val _item: RunningWordsResultDto
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpMaxSpeed: Int
                        // Both speeds are stored as integers and narrowed from Long to Int; values
                        // outside the Int range would wrap around.
                        _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
                        val _tmpAverageSpeed: Int
                        _tmpAverageSpeed = _stmt.getLong(_columnIndexOfAverageSpeed).toInt()
                        val _tmpConfig: RunningWordsConfigEntity
                        val _tmpMode: RunningWordsMode
                        _tmpMode = orderFromMode(_stmt.getLong(_columnIndexOfMode).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = RunningWordsConfigEntity(_tmpMode, _tmpId_1)
                        // RunningWordsResultDto takes score before timeInMillis, and then maxSpeed
                        // before averageSpeed; the three Int values sit next to each other and
                        // would still compile if reordered.
                        _item = RunningWordsResultDto(
                            _tmpId,
                            _tmpScore,
                            _tmpTimeInMillis,
                            _tmpMaxSpeed,
                            _tmpAverageSpeed,
                            _tmpConfig,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            19 -> {
                val _connection = value as SQLiteConnection
                // Every exercise 4 result with speeds and config, with no limit and no ORDER BY.
                // The mapping is identical to branch 18.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, SpeedResult.maxSpeed, SpeedResult.averageSpeed, RunningWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN SpeedResult ON SpeedResult.id = CompositeResult.speedResultId INNER JOIN RunningWordsConfig ON RunningWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=4"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
                    val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "averageSpeed")
                    val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<RunningWordsResultDto> = arrayListOf<RunningWordsResultDto>()
                    while (_stmt.step()) {
                        val _item: RunningWordsResultDto
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpMaxSpeed: Int
                        _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
                        val _tmpAverageSpeed: Int
                        _tmpAverageSpeed = _stmt.getLong(_columnIndexOfAverageSpeed).toInt()
                        val _tmpConfig: RunningWordsConfigEntity
                        val _tmpMode: RunningWordsMode
                        _tmpMode = orderFromMode(_stmt.getLong(_columnIndexOfMode).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = RunningWordsConfigEntity(_tmpMode, _tmpId_1)
                        _item = RunningWordsResultDto(
                            _tmpId,
                            _tmpScore,
                            _tmpTimeInMillis,
                            _tmpMaxSpeed,
                            _tmpAverageSpeed,
                            _tmpConfig,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            20 -> {
                val _connection = value as SQLiteConnection
                // The newest 15 exercise 1 results with their TimeResult and MideLiaConfig
                // rows, returned ascending.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, MideLiaConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=1 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN MideLiaConfig ON MideLiaConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Fills the single LIMIT placeholder with 15.
                    _stmt.bindLong(_argIndex, 15.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    // time comes from TimeResult. It is separate from timeInMillis, which is the
                    // ScoreResult column.
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode: Int =
                        getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode: Int =
                        getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode: Int =
                        getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<MideLiaResultDto> =
                        arrayListOf<MideLiaResultDto>()
                    while (_stmt.step()) {
                        val _item: MideLiaResultDto
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpConfig: MideLiaConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpIsShuffleMode: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsShuffleMode).toInt()
                        // SQLite has no boolean type, so the flag is stored as an integer, and any
                        // nonzero value counts as true: 1 or 2 become true, and only 0 becomes
                        // false.
                        _tmpIsShuffleMode = _tmp != 0
                        val _tmpIsColoredMode: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsColoredMode).toInt()
                        _tmpIsColoredMode = _tmp_1 != 0
                        val _tmpIsFullscreenMode: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt()
                        _tmpIsFullscreenMode = _tmp_2 != 0
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // Arguments are rowCount, columnCount, then the shuffle, colored and
                        // fullscreen flags in that order, and finally the config id. The three
                        // Booleans are adjacent, so a wrong order would still compile.
                        _tmpConfig = MideLiaConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpIsShuffleMode, _tmpIsColoredMode, _tmpIsFullscreenMode, _tmpId_1)
                        // MideLiaResultDto takes (id, score, time, timeInMillis). The two
                        // Long arguments sit next to each other and would compile if swapped.
                        _item = MideLiaResultDto(_tmpId, _tmpScore, _tmpTime, _tmpTimeInMillis, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            21 -> {
                val _connection = value as SQLiteConnection
                // Every MideLiaConfig row is returned.
                val _sql: String = "SELECT * FROM MideLiaConfig"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode: Int =
                        getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode: Int =
                        getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode: Int =
                        getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<MideLiaConfigEntity> =
                        arrayListOf<MideLiaConfigEntity>()
                    while (_stmt.step()) {
                        val _item: MideLiaConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpIsShuffleMode: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsShuffleMode).toInt()
                        // Same integer-to-boolean rule as in branch 20: zero is false and anything
                        // else is true.
                        _tmpIsShuffleMode = _tmp != 0
                        val _tmpIsColoredMode: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsColoredMode).toInt()
                        _tmpIsColoredMode = _tmp_1 != 0
                        val _tmpIsFullscreenMode: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt()
                        _tmpIsFullscreenMode = _tmp_2 != 0
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // Argument order matches the nested config built in branches 20 and 22, so
                        // all three produce the same shape of config.
                        _item = MideLiaConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpIsShuffleMode, _tmpIsColoredMode, _tmpIsFullscreenMode, _tmpId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            22 -> {
                val _connection = value as SQLiteConnection
                // Every exercise 1 result with its time and MideLiaConfig row, with no limit and
                // no ORDER BY.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, MideLiaConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN MideLiaConfig ON MideLiaConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode: Int =
                        getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode: Int =
                        getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode: Int =
                        getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: ArrayList<MideLiaResultDto> =
                        arrayListOf<MideLiaResultDto>()
                    while (_stmt.step()) {
                        val _item: MideLiaResultDto
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpConfig: MideLiaConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpIsShuffleMode: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsShuffleMode).toInt()
                        _tmpIsShuffleMode = _tmp != 0
                        val _tmpIsColoredMode: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsColoredMode).toInt()
                        _tmpIsColoredMode = _tmp_1 != 0
                        val _tmpIsFullscreenMode: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt()
                        _tmpIsFullscreenMode = _tmp_2 != 0
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = MideLiaConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpIsShuffleMode, _tmpIsColoredMode, _tmpIsFullscreenMode, _tmpId_1)
                        // Uses the same (id, score, time, timeInMillis) order as branch 20.
                        _item = MideLiaResultDto(_tmpId, _tmpScore, _tmpTime, _tmpTimeInMillis, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            23 -> {
                val _connection = value as SQLiteConnection
                // Returns import jobs that are neither committed nor cancelled, oldest update
                // first, with id breaking ties so the order is fixed. Under SQL rules, a row whose
                // phase or status is NULL fails the != test and is left out as well.
                val _sql: String = "SELECT * FROM import_job WHERE phase != 'committed' AND status != 'cancelled' ORDER BY updated_at_ms, id"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStagingKey: Int = getColumnIndexOrThrow(_stmt, "staging_key")
                    val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfContentSha256: Int = getColumnIndexOrThrow(_stmt, "content_sha256")
                    val _columnIndexOfPreparedFileState: Int =
                        getColumnIndexOrThrow(_stmt, "prepared_file_state")
                    val _columnIndexOfPublicationId: Int =
                        getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "error_code")
                    val _columnIndexOfCreatedAtMs: Int = getColumnIndexOrThrow(_stmt, "created_at_ms")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    val _result: ArrayList<ImportJobEntity> = arrayListOf<ImportJobEntity>()
                    while (_stmt.step()) {
                        val _item: ImportJobEntity
                        val _tmpId: String
                        // The job id is text, not an integer, so it is read with getText. id,
                        // staging_key, phase and status are read directly with no null check.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpStagingKey: String
                        _tmpStagingKey = _stmt.getText(_columnIndexOfStagingKey)
                        val _tmpPhase: String
                        _tmpPhase = _stmt.getText(_columnIndexOfPhase)
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        // Each nullable column is checked with isNull first, so SQL NULL becomes
                        // Kotlin null instead of being read as text.
                        val _tmpContentSha256: String?
                        if (_stmt.isNull(_columnIndexOfContentSha256)) {
                            _tmpContentSha256 = null
                        } else {
                            _tmpContentSha256 = _stmt.getText(_columnIndexOfContentSha256)
                        }
                        val _tmpPreparedFileState: String?
                        if (_stmt.isNull(_columnIndexOfPreparedFileState)) {
                            _tmpPreparedFileState = null
                        } else {
                            _tmpPreparedFileState = _stmt.getText(_columnIndexOfPreparedFileState)
                        }
                        val _tmpPublicationId: String?
                        if (_stmt.isNull(_columnIndexOfPublicationId)) {
                            _tmpPublicationId = null
                        } else {
                            _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        }
                        val _tmpErrorCode: String?
                        if (_stmt.isNull(_columnIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode)
                        }
                        val _tmpCreatedAtMs: Long
                        // Both timestamps are read as Long with no null check; updated_at_ms is
                        // also the sort key used by the query.
                        _tmpCreatedAtMs = _stmt.getLong(_columnIndexOfCreatedAtMs)
                        val _tmpUpdatedAtMs: Long
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        // Arguments follow the order in which the columns are read above: id,
                        // staging key, phase, status, the four nullable strings, then created and
                        // updated times.
                        _item = ImportJobEntity(_tmpId, _tmpStagingKey, _tmpPhase, _tmpStatus,
                            _tmpContentSha256, _tmpPreparedFileState, _tmpPublicationId, _tmpErrorCode,
                            _tmpCreatedAtMs, _tmpUpdatedAtMs)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            24 -> {
                val _connection = value as SQLiteConnection
                // Returns only publications whose visibility is exactly 'visible', newest
                // added_at_ms first. Rows added at the same moment are ordered by ascending id, so
                // the list order is fixed.
                val _sql: String = "SELECT * FROM publication WHERE visibility = 'visible' ORDER BY added_at_ms DESC, id"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
                    val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
                    val _columnIndexOfSourceIdentifier: Int = getColumnIndexOrThrow(_stmt, "source_identifier")
                    val _columnIndexOfCoverResourceId: Int = getColumnIndexOrThrow(_stmt, "cover_resource_id")
                    val _columnIndexOfDocumentVersion: Int =
                        getColumnIndexOrThrow(_stmt, "document_version")
                    val _columnIndexOfAddedAtMs: Int = getColumnIndexOrThrow(_stmt, "added_at_ms")
                    val _columnIndexOfLastOpenedAtMs: Int =
                        getColumnIndexOrThrow(_stmt, "last_opened_at_ms")
                    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                    val _result: ArrayList<PublicationEntity> = arrayListOf<PublicationEntity>()
                    while (_stmt.step()) {
                        val _item: PublicationEntity
                        val _tmpId: String
                        // id, title, format, document_version and visibility are read directly as
                        // non-null text; the other text columns go through an isNull check first.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpFormat: String
                        _tmpFormat = _stmt.getText(_columnIndexOfFormat)
                        val _tmpPublisher: String?
                        if (_stmt.isNull(_columnIndexOfPublisher)) {
                            _tmpPublisher = null
                        } else {
                            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
                        }
                        val _tmpSourceIdentifier: String?
                        if (_stmt.isNull(_columnIndexOfSourceIdentifier)) {
                            _tmpSourceIdentifier = null
                        } else {
                            _tmpSourceIdentifier = _stmt.getText(_columnIndexOfSourceIdentifier)
                        }
                        val _tmpCoverResourceId: String?
                        if (_stmt.isNull(_columnIndexOfCoverResourceId)) {
                            _tmpCoverResourceId = null
                        } else {
                            _tmpCoverResourceId = _stmt.getText(_columnIndexOfCoverResourceId)
                        }
                        val _tmpDocumentVersion: String
                        _tmpDocumentVersion = _stmt.getText(_columnIndexOfDocumentVersion)
                        val _tmpAddedAtMs: Long
                        _tmpAddedAtMs = _stmt.getLong(_columnIndexOfAddedAtMs)
                        val _tmpLastOpenedAtMs: Long?
                        if (_stmt.isNull(_columnIndexOfLastOpenedAtMs)) {
                            _tmpLastOpenedAtMs = null
                        } else {
                            // last_opened_at_ms stays null for a row whose value is NULL;
                            // otherwise it is read as Long.
                            _tmpLastOpenedAtMs = _stmt.getLong(_columnIndexOfLastOpenedAtMs)
                        }
                        val _tmpFavorite: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
                        // favorite is stored as an integer; any nonzero value is true.
                        _tmpFavorite = _tmp != 0
                        val _tmpVisibility: String
                        _tmpVisibility = _stmt.getText(_columnIndexOfVisibility)
                        // Thirteen arguments, in the same order as the columns are read above;
                        // several adjacent String? arguments would still compile if swapped.
                        _item = PublicationEntity(_tmpId, _tmpTitle, _tmpSubtitle, _tmpDescription,
                            _tmpFormat, _tmpPublisher, _tmpSourceIdentifier, _tmpCoverResourceId,
                            _tmpDocumentVersion, _tmpAddedAtMs, _tmpLastOpenedAtMs, _tmpFavorite,
                            _tmpVisibility)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            25 -> {
                val _connection = value as SQLiteConnection
                // Looks up one publication by its primary id; the id is bound below instead of
                // being written into the SQL text.
                val _sql: String = "SELECT * FROM publication WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // The placeholder at position 1 is bound to a fixed id literal, so this branch
                    // always looks up the same publication.
                    _stmt.bindText(_argIndex, "bundled-ralvilin-all-secrets")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
                    val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
                    val _columnIndexOfSourceIdentifier: Int = getColumnIndexOrThrow(_stmt, "source_identifier")
                    val _columnIndexOfCoverResourceId: Int = getColumnIndexOrThrow(_stmt, "cover_resource_id")
                    val _columnIndexOfDocumentVersion: Int =
                        getColumnIndexOrThrow(_stmt, "document_version")
                    val _columnIndexOfAddedAtMs: Int = getColumnIndexOrThrow(_stmt, "added_at_ms")
                    val _columnIndexOfLastOpenedAtMs: Int =
                        getColumnIndexOrThrow(_stmt, "last_opened_at_ms")
                    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                    // Only the first row is read; because id is the lookup key, at most one row is
                    // expected to match.
                    val _result: PublicationEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpFormat: String
                        _tmpFormat = _stmt.getText(_columnIndexOfFormat)
                        val _tmpPublisher: String?
                        if (_stmt.isNull(_columnIndexOfPublisher)) {
                            _tmpPublisher = null
                        } else {
                            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
                        }
                        val _tmpSourceIdentifier: String?
                        if (_stmt.isNull(_columnIndexOfSourceIdentifier)) {
                            _tmpSourceIdentifier = null
                        } else {
                            _tmpSourceIdentifier = _stmt.getText(_columnIndexOfSourceIdentifier)
                        }
                        val _tmpCoverResourceId: String?
                        if (_stmt.isNull(_columnIndexOfCoverResourceId)) {
                            _tmpCoverResourceId = null
                        } else {
                            _tmpCoverResourceId = _stmt.getText(_columnIndexOfCoverResourceId)
                        }
                        val _tmpDocumentVersion: String
                        _tmpDocumentVersion = _stmt.getText(_columnIndexOfDocumentVersion)
                        val _tmpAddedAtMs: Long
                        _tmpAddedAtMs = _stmt.getLong(_columnIndexOfAddedAtMs)
                        val _tmpLastOpenedAtMs: Long?
                        if (_stmt.isNull(_columnIndexOfLastOpenedAtMs)) {
                            _tmpLastOpenedAtMs = null
                        } else {
                            _tmpLastOpenedAtMs = _stmt.getLong(_columnIndexOfLastOpenedAtMs)
                        }
                        val _tmpFavorite: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
                        _tmpFavorite = _tmp != 0
                        val _tmpVisibility: String
                        _tmpVisibility = _stmt.getText(_columnIndexOfVisibility)
                        _result =
                            PublicationEntity(_tmpId, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpFormat,
                                _tmpPublisher, _tmpSourceIdentifier, _tmpCoverResourceId,
                                _tmpDocumentVersion, _tmpAddedAtMs, _tmpLastOpenedAtMs, _tmpFavorite,
                                _tmpVisibility)
                    } else {
                        // No matching publication gives null, not an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            26 -> {
                val _connection = value as SQLiteConnection
                // Returns every reading_progress row for one session scope; there is no ORDER BY,
                // so the list order is not fixed.
                val _sql: String = "SELECT * FROM reading_progress WHERE session_scope = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // The session scope is bound to a fixed literal at position 1, so every call
                    // reads the same scope's rows.
                    _stmt.bindText(_argIndex, "standalone-app")
                    val _columnIndexOfPublicationId: Int = getColumnIndexOrThrow(_stmt, "publication_id")
                    val _columnIndexOfSessionScope: Int = getColumnIndexOrThrow(_stmt, "session_scope")
                    val _columnIndexOfResourceId: Int = getColumnIndexOrThrow(_stmt, "resource_id")
                    val _columnIndexOfBlockId: Int = getColumnIndexOrThrow(_stmt, "block_id")
                    val _columnIndexOfTextOffset: Int = getColumnIndexOrThrow(_stmt, "text_offset")
                    val _columnIndexOfProgressionInResource: Int =
                        getColumnIndexOrThrow(_stmt, "progression_in_resource")
                    val _columnIndexOfTotalProgression: Int =
                        getColumnIndexOrThrow(_stmt, "total_progression")
                    val _columnIndexOfTextBefore: Int = getColumnIndexOrThrow(_stmt, "text_before")
                    val _columnIndexOfTextAfter: Int = getColumnIndexOrThrow(_stmt, "text_after")
                    val _columnIndexOfUpdatedAtMs: Int = getColumnIndexOrThrow(_stmt, "updated_at_ms")
                    val _result: ArrayList<ReadingProgressEntity> =
                        arrayListOf<ReadingProgressEntity>()
                    while (_stmt.step()) {
                        val _item: ReadingProgressEntity
                        val _tmpPublicationId: String
                        _tmpPublicationId = _stmt.getText(_columnIndexOfPublicationId)
                        val _tmpSessionScope: String
                        _tmpSessionScope = _stmt.getText(_columnIndexOfSessionScope)
                        val _tmpResourceId: String
                        _tmpResourceId = _stmt.getText(_columnIndexOfResourceId)
                        val _tmpBlockId: String?
                        if (_stmt.isNull(_columnIndexOfBlockId)) {
                            _tmpBlockId = null
                        } else {
                            _tmpBlockId = _stmt.getText(_columnIndexOfBlockId)
                        }
                        val _tmpTextOffset: Int?
                        if (_stmt.isNull(_columnIndexOfTextOffset)) {
                            _tmpTextOffset = null
                        } else {
                            // text_offset is nullable; a present value is narrowed from Long to
                            // Int, which keeps only the low 32 bits.
                            _tmpTextOffset = _stmt.getLong(_columnIndexOfTextOffset).toInt()
                        }
                        val _tmpProgressionInResource: Double?
                        if (_stmt.isNull(_columnIndexOfProgressionInResource)) {
                            _tmpProgressionInResource = null
                        } else {
                            // Both progression values are stored as floating-point numbers, read
                            // with getDouble, and kept as null when the column is NULL.
                            _tmpProgressionInResource = _stmt.getDouble(_columnIndexOfProgressionInResource)
                        }
                        val _tmpTotalProgression: Double?
                        if (_stmt.isNull(_columnIndexOfTotalProgression)) {
                            _tmpTotalProgression = null
                        } else {
                            _tmpTotalProgression = _stmt.getDouble(_columnIndexOfTotalProgression)
                        }
                        val _tmpTextBefore: String?
                        if (_stmt.isNull(_columnIndexOfTextBefore)) {
                            _tmpTextBefore = null
                        } else {
                            _tmpTextBefore = _stmt.getText(_columnIndexOfTextBefore)
                        }
                        val _tmpTextAfter: String?
                        if (_stmt.isNull(_columnIndexOfTextAfter)) {
                            _tmpTextAfter = null
                        } else {
                            _tmpTextAfter = _stmt.getText(_columnIndexOfTextAfter)
                        }
                        val _tmpUpdatedAtMs: Long
                        _tmpUpdatedAtMs = _stmt.getLong(_columnIndexOfUpdatedAtMs)
                        // Ten arguments in column order: the publication, scope and resource ids,
                        // then the nullable location fields, and finally updated_at_ms.
                        _item = ReadingProgressEntity(_tmpPublicationId, _tmpSessionScope,
                            _tmpResourceId, _tmpBlockId, _tmpTextOffset, _tmpProgressionInResource,
                            _tmpTotalProgression, _tmpTextBefore, _tmpTextAfter, _tmpUpdatedAtMs)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            27 -> {
                val receiver: SemanticsPropertyReceiver = value as SemanticsPropertyReceiver
                // Sets the Heading semantics property on the receiver, so the node it belongs to
                // is reported as a heading to accessibility services; Heading carries no data, so
                // the value is Unit.
                receiver[SemanticsProperties.Heading] = Unit
                // Semantics blocks return nothing useful, so Unit is returned to satisfy the
                // (Any?) -> Any? signature.
                return Unit
            }

            28 -> {
                // The cast throws ClassCastException if the value is not a TextLayoutResult; the
                // layout result itself is not read afterwards.
                val it: TextLayoutResult = value as TextLayoutResult
                DispatchDefaults.defaultFlag
                // Returns Unit no matter what the layout result contains.
                return Unit
            }

            else -> {
                // Covers index 29 and above as well as negative indexes; the argument must still
                // be a TextLayoutResult, or the cast throws, and nothing else is done with it.
                val it: TextLayoutResult = value as TextLayoutResult
                return Unit
            }
        }
    }
}
