/*
 * Reads exercise results and configs from a SQLite connection and turns them into result and
 * config objects; two index values draw or set a semantics value instead. One callable object
 * holds a numeric key (configId) and a case index (caseIndex). invoke casts its single argument to
 * whatever the chosen branch expects (a connection, a DrawScope or a SemanticsReceiver) and runs
 * only that branch. Each query branch prepares a statement, binds the key (and a row cap of 15 for
 * the history branches), finds column positions by name, steps through the rows building objects,
 * and closes the statement in a finally block. Single-row branches either return null or throw
 * when nothing matches, list branches return an empty list, and any index outside 0..27 runs a
 * ReadingAssessment lookup by id.
 */
package app.data.dao2

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.core.dispatch.DispatchTarget
import app.coroutines2.DrawCommand
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.MathematicsComplexity
import app.data.mode.RunningWordsMode
import app.data.mode.TimeConfig
import app.data.mode.LineOfSightFieldType
import app.data.result.LineOfSightResultDto
import app.data.result.MathematicsResultEntity
import app.data.result.SolveRexResultEntity
import app.data.result.WeldeVioResultEntity
import app.data.result.RunningWordsResultDto
import app.data.result.MideLiaResultDto
import app.ui.Anchor
import app.ui.BoundaryUtils
import app.ui.MeasureUtils
import app.ui.SemanticsKeys
import assessment.ReadingAssessment
import converters.FieldTypeConverters
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.ColorFilter
import graphics.ColorFilters
import graphics.Volume
import semantics.SemanticsReceiver

/**
 * Shared callback: [caseIndex] selects either a query run on a connection or one of two
 * drawing/semantics blocks; [configId] is the value each of them binds or uses.
 */
class TrainingQuery(
    val configId: Long,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Runs exactly one branch, chosen by caseIndex, and returns its value as Any?. Callers must
     * cast the result to what that branch builds: a nullable DTO, a non-null entity, a
     * MutableList, a Long?, the value returned by submit, or Unit. Each branch casts e with as
     * before doing any work, so passing the wrong kind of argument for the chosen index throws
     * ClassCastException.
     */
    @Suppress("unused")
    override fun invoke(e: Any?): Any? {
        // Only caseIndex picks the branch, and configId changes meaning from branch to branch. It
        // may be a config primary key, a ScoreResult id, a delay value, the argument to
        // ColorFilters.of, or the second argument to BoundaryUtils.
        when (caseIndex) {
            // Finds the best-scoring exercise-3 result for one config, together with its mistake
            // counts and grid config, or returns null when nothing matches.
            0 -> {
                // The MAX subquery joins only ScoreResult and CompositeResult, but the outer query
                // also needs MistakeResult and LineOfSightConfig rows. If the top-scoring result
                // lacks either row, no outer row carries that score and null is returned. With no
                // results at all, MAX yields NULL, score = NULL matches nothing, and the result is
                // also null.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, MistakeResult.mistakeCount, MistakeResult.foundMistakeCount, LineOfSightConfig.*  FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN MistakeResult ON MistakeResult.id = CompositeResult.mistakeResultId INNER JOIN LineOfSightConfig ON LineOfSightConfig.id = CompositeResult.configId WHERE ScoreResult.exercise = 3 AND CompositeResult.configId = ? AND ScoreResult.score = (SELECT MAX(ScoreResult.score) FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id WHERE ScoreResult.exercise = 3 AND CompositeResult.configId = ?)"
                // The argument must be an open SQLiteConnection. The prepared statement belongs to
                // this branch and is released only in the finally block.
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    // Placeholders are numbered from 1 in the order they appear in the SQL text.
                    // Both get configId, one for the outer filter and one for the subquery, so the
                    // maximum is always taken within the same config.
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, configId)
                    // Column positions are resolved once, before stepping. getColumnIndexOrThrow
                    // fails as soon as a name is missing from the result set, for example if the
                    // _id alias or a config column were renamed.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMistakeCount: Int = getColumnIndexOrThrow(_stmt, "mistakeCount")
                    val _columnIndexOfFoundMistakeCount: Int = getColumnIndexOrThrow(_stmt, "foundMistakeCount")
                    // rowCount, columnCount and fieldType reach the result through
                    // LineOfSightConfig.* rather than being named in the SELECT list.
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    // The plain id column comes from LineOfSightConfig.* and is the config's own
                    // key. The ScoreResult id was renamed to _id so the two lookups do not
                    // collide.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: LineOfSightResultDto?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits. A stored 4294967301 would become 5.
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpMistakeCount: Int
                        _tmpMistakeCount = _stmt.getLong(_columnIndexOfMistakeCount).toInt()
                        val _tmpFoundMistakeCount: Int
                        _tmpFoundMistakeCount =
                            _stmt.getLong(_columnIndexOfFoundMistakeCount).toInt()
                        val _tmpLOSConfig: LineOfSightConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpFieldType: LineOfSightFieldType
                        _tmpFieldType =
                            FieldTypeConverters.lineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // The config object is built first because the DTO takes it as its final
                        // argument. LineOfSightConfigEntity takes its id last.
                        _tmpLOSConfig = LineOfSightConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpFieldType, _tmpId_1)
                        // LineOfSightResultDto takes score before timeInMillis, while the
                        // mathematics, SolveRex and WeldeVio entities below take timeInMillis
                        // first. Arguments must follow each constructor's own order.
                        _result = LineOfSightResultDto(_tmpId, _tmpScore, _tmpTimeInMillis,
                            _tmpMistakeCount, _tmpFoundMistakeCount, _tmpLOSConfig)
                    } else {
                        // An empty result is a normal outcome in this branch and is reported as
                        // null, not as an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    // Because the close sits in finally, it runs on the normal return and also
                    // when binding, column lookup or mapping throws. A failed read therefore never
                    // leaves the statement open.
                    _stmt.close()
                }
            }

            // Loads one LineOfSightConfig row by primary key and treats a missing row as an error
            // rather than returning null.
            1 -> {
                // SELECT * supplies the four columns read below. Extra table columns do no harm
                // here, but renaming any of those four makes the column lookup throw.
                val _sql: String = "SELECT * FROM LineOfSightConfig WHERE id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // In this branch configId really is the config's primary key.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    // With no joins there is only one id column, so it is read directly as the
                    // entity's id.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: LineOfSightConfigEntity
                    // Since id is a key, at most one row can match, and only the first row is
                    // read.
                    if (_stmt.step()) {
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpFieldType: LineOfSightFieldType
                        _tmpFieldType =
                            FieldTypeConverters.lineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        _result = LineOfSightConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpFieldType, _tmpId)
                    } else {
                        // error throws IllegalStateException with this message. The finally block
                        // still closes the statement before the exception leaves invoke.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.config.LineOfSightConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Fetches a single exercise-3 result by its ScoreResult id, with mistake counts and
            // grid config, and throws if none is found.
            2 -> {
                // Here configId is bound to ScoreResult.id. No row comes back, and the error
                // branch runs, if the result belongs to another exercise or has no
                // CompositeResult, MistakeResult or LineOfSightConfig row.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, MistakeResult.mistakeCount, MistakeResult.foundMistakeCount, LineOfSightConfig.*  FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN MistakeResult ON MistakeResult.id = CompositeResult.mistakeResultId INNER JOIN LineOfSightConfig ON LineOfSightConfig.id = CompositeResult.configId WHERE ScoreResult.exercise=3 AND ScoreResult.id=?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMistakeCount: Int = getColumnIndexOrThrow(_stmt, "mistakeCount")
                    val _columnIndexOfFoundMistakeCount: Int = getColumnIndexOrThrow(_stmt, "foundMistakeCount")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    // Unlike branch 0, the declared type is non-null, so the else branch has to
                    // throw instead of assigning null.
                    val _result: LineOfSightResultDto
                    if (_stmt.step()) {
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
                        val _tmpLOSConfig: LineOfSightConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpFieldType: LineOfSightFieldType
                        _tmpFieldType =
                            FieldTypeConverters.lineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpLOSConfig = LineOfSightConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpFieldType, _tmpId_1)
                        // The mapping is the same as in branch 0: score is passed before
                        // timeInMillis, and the config object comes last.
                        _result = LineOfSightResultDto(_tmpId, _tmpScore, _tmpTimeInMillis,
                            _tmpMistakeCount, _tmpFoundMistakeCount, _tmpLOSConfig)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.result.LineOfSightResultDto>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Returns up to the 15 most recent exercise-3 results for one config, oldest first,
            // each with mistake counts and grid config.
            3 -> {
                // The inner query sorts by ScoreResult.id descending and cuts at the limit, and
                // the outer query sorts the survivors ascending. "Recent" therefore means highest
                // id, not latest timeInMillis. With ids 3, 8, 12 and 20 and a limit of 2, the list
                // is 12 then 20. MistakeResult is joined only after the cut, so a recent result
                // without one is dropped and the list gets shorter.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, MistakeResult.mistakeCount, MistakeResult.foundMistakeCount, LineOfSightConfig.*  FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN LineOfSightConfig ON LineOfSightConfig.id = CompositeResult.configId WHERE ScoreResult.exercise=3 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId = result.id INNER JOIN MistakeResult ON MistakeResult.id = CompositeResult.mistakeResultId INNER JOIN LineOfSightConfig ON LineOfSightConfig.id = CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The row cap is bound as the second parameter rather than written into the
                    // SQL, and it is always 15 here.
                    _stmt.bindLong(_argIndex, 15L)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMistakeCount: Int = getColumnIndexOrThrow(_stmt, "mistakeCount")
                    val _columnIndexOfFoundMistakeCount: Int = getColumnIndexOrThrow(_stmt, "foundMistakeCount")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType: Int = getColumnIndexOrThrow(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    // The list starts empty and stays empty when nothing matches, so this branch
                    // never returns null.
                    val _result: MutableList<LineOfSightResultDto> = mutableListOf()
                    // step returns true once per row and false after the last one. Each row is
                    // read once, in the order set by the outer ORDER BY.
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
                        val _tmpLOSConfig: LineOfSightConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpFieldType: LineOfSightFieldType
                        _tmpFieldType =
                            FieldTypeConverters.lineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // A new config object is made for every row, so several results that share
                        // one config hold separate objects with the same values.
                        _tmpLOSConfig = LineOfSightConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpFieldType, _tmpId_1)
                        _item = LineOfSightResultDto(_tmpId, _tmpScore, _tmpTimeInMillis,
                            _tmpMistakeCount, _tmpFoundMistakeCount, _tmpLOSConfig)
                        // Rows are appended in the order they arrive, so the list keeps the
                        // ascending id order from the SQL.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Returns up to the 15 newest exercise-8 results for one config, oldest first, each
            // paired with its complexity config.
            4 -> {
                // Unlike branch 3, no extra result table such as MistakeResult is joined. Only
                // score, timestamp and the MathematicsConfig columns are mapped.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score,MathematicsConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN MathematicsConfig ON MathematicsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=8 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN MathematicsConfig ON MathematicsConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The bound limit keeps at most 15 rows. With 9 stored results all 9 come
                    // back, and with 40 only the 15 highest ids do.
                    _stmt.bindLong(_argIndex, 15L)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    // complexity arrives through MathematicsConfig.*, and id is the config's key
                    // because the score id was aliased to _id.
                    val _columnIndexOfComplexity: Int = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MutableList<MathematicsResultEntity> = mutableListOf()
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
                            StringResources.complexityFromInt(_stmt.getLong(_columnIndexOfComplexity).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // ComplexityConfig takes (id, complexity), while MathematicsConfigEntity
                        // in branch 5 takes (complexity, id). The two types list the same fields
                        // in opposite order.
                        _tmpConfig = ComplexityConfig(_tmpId_1, _tmpComplexity)
                        // MathematicsResultEntity takes timeInMillis before score, the reverse of
                        // LineOfSightResultDto.
                        _item = MathematicsResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Loads a MathematicsConfig row by primary key and throws if no such row exists.
            5 -> {
                val _sql: String = "SELECT * FROM MathematicsConfig WHERE id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    // Only complexity and id are read. Any other columns the table gains are
                    // ignored by this mapping.
                    val _columnIndexOfComplexity: Int = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MathematicsConfigEntity
                    if (_stmt.step()) {
                        val _tmpComplexity: MathematicsComplexity
                        _tmpComplexity =
                            StringResources.complexityFromInt(_stmt.getLong(_columnIndexOfComplexity).toInt())
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // This branch builds MathematicsConfigEntity, not the ComplexityConfig
                        // that the result entities carry.
                        _result = MathematicsConfigEntity(_tmpComplexity, _tmpId)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.config.MathematicsConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Finds the best-scoring exercise-8 result for one config with its complexity, or
            // returns null when there is none.
            6 -> {
                // The MAX subquery does not join MathematicsConfig, but the outer query does. If
                // the config row for the top score is gone, nothing matches and null is returned.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,MathematicsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN MathematicsConfig ON MathematicsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=8 AND CompositeResult.configId = ? AND ScoreResult.score = (SELECT MAX(ScoreResult.score) FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise=8 AND CompositeResult.configId = ?)"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The second placeholder sits inside the subquery. Binding a different value
                    // there would compare against another config's maximum.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfComplexity: Int = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MathematicsResultEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: ComplexityConfig
                        val _tmpComplexity: MathematicsComplexity
                        _tmpComplexity =
                            StringResources.complexityFromInt(_stmt.getLong(_columnIndexOfComplexity).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = ComplexityConfig(_tmpId_1, _tmpComplexity)
                        _result = MathematicsResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpConfig)
                    } else {
                        // No matching row is a normal outcome here and gives null.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Fetches one exercise-8 result by ScoreResult id. It throws if the id is missing,
            // belongs to another exercise, or has no MathematicsConfig row.
            7 -> {
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,MathematicsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN MathematicsConfig ON MathematicsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=8 AND ScoreResult.id=?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // configId holds a ScoreResult id in this branch, not a config id.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfComplexity: Int = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    // The type is non-null, so an empty result ends in the error below, unlike
                    // branch 6.
                    val _result: MathematicsResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpConfig: ComplexityConfig
                        val _tmpComplexity: MathematicsComplexity
                        _tmpComplexity =
                            StringResources.complexityFromInt(_stmt.getLong(_columnIndexOfComplexity).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = ComplexityConfig(_tmpId_1, _tmpComplexity)
                        _result = MathematicsResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpConfig)
                    } else {
                        // Callers that may pass an unknown id must be ready for this
                        // IllegalStateException, because this branch has no null outcome.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.result.MathematicsResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            8 -> {
                // Primary-key lookup of a SolveRex config.
                val _sql: String = "SELECT * FROM SolveRexConfig WHERE id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    // Columns are looked up by name, so their physical order in SolveRexConfig
                    // does not matter. The entity, however, is built as (id, delay).
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: SolveRexConfigEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpDelay: Long
                        // delay is kept as a Long with no narrowing, so its full 64-bit range
                        // survives.
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        _result = SolveRexConfigEntity(_tmpId, _tmpDelay)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.config.SolveRexConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            9 -> {
                // Best-score lookup for SolveRex. Ties at the maximum give multiple rows,
                // of which only the first is used. No results give null.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,SolveRexConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN SolveRexConfig ON SolveRexConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=2 AND CompositeResult.configId = ? AND ScoreResult.score = (SELECT MAX(ScoreResult.score) FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise=2 AND CompositeResult.configId = ?)"
                // The outer filter and the MAX subquery both receive configId. If they differed,
                // the maximum could come from another config and match no outer row.
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    // "id" is the SolveRex config id; the score id arrives as _id.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: SolveRexResultEntity?
                    if (_stmt.step()) {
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
                        // TimeConfig is built as (id, delay). It holds the same two columns as
                        // SolveRexConfigEntity, but it is a different type and is the one nested
                        // in results.
                        _tmpConfig = TimeConfig(_tmpId_1, _tmpDelay)
                        _result = SolveRexResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpConfig)
                    } else {
                        // With no exercise-2 results for the config, MAX is NULL and the
                        // comparison matches nothing, which ends here.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Fetches one exercise-2 result by ScoreResult id and throws when no such row joins to
            // a SolveRex config.
            10 -> {
                // configId holds a ScoreResult id here. The exercise=2 filter makes ids that
                // belong to other exercises miss.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, SolveRexConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN SolveRexConfig ON SolveRexConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=2 AND ScoreResult.id=?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: SolveRexResultEntity
                    if (_stmt.step()) {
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
                        _result = SolveRexResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpConfig)
                    } else {
                        // Reaching this line means no exercise-2 result with that id joins to a
                        // SolveRex config. The statement is still closed in finally.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.result.SolveRexResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Finds a SolveRex config id by its delay, with configId carrying the delay value. The
            // result is null when no config has that delay.
            11 -> {
                // Nothing in this query limits matches to one row. If several configs share a
                // delay, only the first row returned is read, and with no ORDER BY that choice is
                // not fixed.
                val _sql: String = "SELECT id FROM SolveRexConfig WHERE delay = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    val _result: Long?
                    if (_stmt.step()) {
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0)
                        }
                        _result = _tmp
                    } else {
                        // When no row matches the result is null, and this branch has no error
                        // path for a missing match.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            12 -> {
                // Newest 15 SolveRex results for the config, returned oldest first. For
                // example, with ids 1..40 the list is 26..40.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score,SolveRexConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN SolveRexConfig ON SolveRexConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=2 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN SolveRexConfig ON SolveRexConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The second placeholder is the LIMIT. Changing 15 changes how many of the
                    // newest results are kept, not the order they are returned in.
                    _stmt.bindLong(_argIndex, 15L)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    // The list comes back empty, never null, when the config has no exercise-2
                    // results.
                    val _result: MutableList<SolveRexResultEntity> = mutableListOf()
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
                        // Each row gets its own TimeConfig built from the config's id and delay.
                        _tmpConfig = TimeConfig(_tmpId_1, _tmpDelay)
                        _item = SolveRexResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            13 -> {
                // Best-score lookup for WeldeVio. Both placeholders bind the same configId.
                // Ties give several rows, of which only the first is used. No results give null.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,WeldeVioConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN WeldeVioConfig ON WeldeVioConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=11 AND CompositeResult.configId = ? AND ScoreResult.score = (SELECT MAX(ScoreResult.score) FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise=11 AND CompositeResult.configId = ?)"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The subquery placeholder must receive the same configId as the outer filter
                    // for the maximum to belong to this config.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: WeldeVioResultEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpWordsConfig: DurationConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        // The WeldeVio result carries its config as a DurationConfig built from
                        // (id, delay). Branch 16 returns WeldeVioConfigEntity instead, a different
                        // type holding the same two columns.
                        _tmpWordsConfig = DurationConfig(_tmpId_1, _tmpDelay)
                        _result = WeldeVioResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpWordsConfig)
                    } else {
                        // null also covers a config with no exercise-11 results, because MAX over
                        // no rows is NULL.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            14 -> {
                // Reverse lookup of a WeldeVio config id by delay. configId carries the delay
                // value.
                val _sql: String = "SELECT id FROM WeldeVioConfig WHERE delay = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The delay value sits in configId. Matching uses equality, so a delay that is
                    // off by one millisecond-scale unit finds nothing.
                    _stmt.bindLong(_argIndex, configId)
                    val _result: Long?
                    if (_stmt.step()) {
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            15 -> {
                // Lookup by ScoreResult id, restricted to the WeldeVio exercise filter.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, WeldeVioConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN WeldeVioConfig ON WeldeVioConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=11 AND ScoreResult.id=?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // configId holds a ScoreResult id. A row recorded for another exercise is
                    // filtered out and leads to the error below.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: WeldeVioResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpWordsConfig: DurationConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        // DurationConfig takes (id, delay), and the delay stays a Long.
                        _tmpWordsConfig = DurationConfig(_tmpId_1, _tmpDelay)
                        _result = WeldeVioResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpWordsConfig)
                    } else {
                        // Reaching this line means no exercise-11 result with that id joins to a
                        // WeldeVio config.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.result.WeldeVioResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            16 -> {
                // Primary-key lookup of a WeldeVio config.
                val _sql: String = "SELECT * FROM WeldeVioConfig WHERE id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    // id and delay are the only columns mapped, so other columns the table may
                    // hold are ignored.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    val _result: WeldeVioConfigEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        // The entity is built as (id, delay), the same order as
                        // SolveRexConfigEntity.
                        _result = WeldeVioConfigEntity(_tmpId, _tmpDelay)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.config.WeldeVioConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            17 -> {
                // Newest 15 WeldeVio results, returned oldest first.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score,WeldeVioConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN WeldeVioConfig ON WeldeVioConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=11 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN WeldeVioConfig ON WeldeVioConfig.id=CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The cap is 15. Because the inner query already joins WeldeVioConfig, results
                    // without a config row never take up one of the 15 places.
                    _stmt.bindLong(_argIndex, 15L)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
                    // When the config has no WeldeVio results the list is empty, not null.
                    val _result: MutableList<WeldeVioResultEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: WeldeVioResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpWordsConfig: DurationConfig
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpDelay: Long
                        _tmpDelay = _stmt.getLong(_columnIndexOfDelay)
                        _tmpWordsConfig = DurationConfig(_tmpId_1, _tmpDelay)
                        // WeldeVioResultEntity takes (id, timeInMillis, score, config), with the
                        // timestamp before the score.
                        _item = WeldeVioResultEntity(_tmpId, _tmpTimeInMillis, _tmpScore,
                            _tmpWordsConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Finds the best-scoring exercise-4 result for one config, with speed figures and
            // mode, or returns null when there is none.
            18 -> {
                // The MAX subquery looks only at ScoreResult and CompositeResult, while the outer
                // query also needs SpeedResult and RunningWordsConfig rows. If the top-scoring
                // result lacks either, null is returned. With no results, MAX is NULL and nothing
                // matches.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, SpeedResult.maxSpeed, SpeedResult.averageSpeed, RunningWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN SpeedResult ON SpeedResult.id = CompositeResult.speedResultId INNER JOIN RunningWordsConfig ON RunningWordsConfig.id = CompositeResult.configId WHERE ScoreResult.exercise = 4 AND CompositeResult.configId = ? AND ScoreResult.score = (SELECT MAX(ScoreResult.score) FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise = 4 AND CompositeResult.configId = ?)"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // Both placeholders take configId, so the outer filter and the maximum refer
                    // to the same config.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    // maxSpeed and averageSpeed come from the joined SpeedResult row that
                    // CompositeResult.speedResultId points to.
                    val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
                    val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "averageSpeed")
                    val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: RunningWordsResultDto?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpMaxSpeed: Int
                        // Speeds are narrowed from Long to Int like score. Values beyond the Int
                        // range would wrap to their low 32 bits.
                        _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
                        val _tmpAverageSpeed: Int
                        _tmpAverageSpeed = _stmt.getLong(_columnIndexOfAverageSpeed).toInt()
                        val _tmpConfig: RunningWordsConfigEntity
                        val _tmpMode: RunningWordsMode
                        _tmpMode =
                            UiUtils.orderFromMode(_stmt.getLong(_columnIndexOfMode).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = RunningWordsConfigEntity(_tmpMode, _tmpId_1)
                        // RunningWordsResultDto takes (id, score, timeInMillis, maxSpeed,
                        // averageSpeed, config), with score before the timestamp.
                        _result = RunningWordsResultDto(_tmpId, _tmpScore, _tmpTimeInMillis,
                            _tmpMaxSpeed, _tmpAverageSpeed, _tmpConfig)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Returns up to the 15 newest exercise-4 results for one config, oldest first, with
            // speeds and mode.
            19 -> {
                // The inner query filters only by exercise and config before the cut. SpeedResult
                // and RunningWordsConfig are joined afterwards, so recent results that lack either
                // are dropped, and the list can hold fewer than 15 even when more results exist.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score, SpeedResult.maxSpeed, SpeedResult.averageSpeed, RunningWordsConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise = 4 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId = result.id INNER JOIN SpeedResult ON SpeedResult.id = CompositeResult.speedResultId INNER JOIN RunningWordsConfig ON RunningWordsConfig.id = CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, 15L)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
                    val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "averageSpeed")
                    val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    // The list is empty when nothing matches and keeps ascending id order
                    // otherwise.
                    val _result: MutableList<RunningWordsResultDto> = mutableListOf()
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
                        _tmpMode =
                            UiUtils.orderFromMode(_stmt.getLong(_columnIndexOfMode).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // RunningWordsConfigEntity takes (mode, id), with the key last.
                        _tmpConfig = RunningWordsConfigEntity(_tmpMode, _tmpId_1)
                        _item = RunningWordsResultDto(_tmpId, _tmpScore, _tmpTimeInMillis,
                            _tmpMaxSpeed, _tmpAverageSpeed, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Fetches one exercise-4 result by ScoreResult id. It throws if that result has no
            // SpeedResult or RunningWordsConfig row, or belongs to another exercise.
            20 -> {
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, SpeedResult.maxSpeed, SpeedResult.averageSpeed, RunningWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN SpeedResult ON SpeedResult.id = CompositeResult.speedResultId INNER JOIN RunningWordsConfig ON RunningWordsConfig.id = CompositeResult.configId WHERE ScoreResult.exercise=4 AND ScoreResult.id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // configId holds a ScoreResult id in this branch.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
                    val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "averageSpeed")
                    val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: RunningWordsResultDto
                    if (_stmt.step()) {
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
                        _tmpMode =
                            UiUtils.orderFromMode(_stmt.getLong(_columnIndexOfMode).toInt())
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = RunningWordsConfigEntity(_tmpMode, _tmpId_1)
                        _result = RunningWordsResultDto(_tmpId, _tmpScore, _tmpTimeInMillis,
                            _tmpMaxSpeed, _tmpAverageSpeed, _tmpConfig)
                    } else {
                        // The branch has no null outcome, so callers must handle this exception
                        // for unknown ids.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.result.RunningWordsResultDto>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Loads a RunningWordsConfig row by primary key and throws if it is absent.
            21 -> {
                val _sql: String = "SELECT * FROM RunningWordsConfig WHERE id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: RunningWordsConfigEntity
                    if (_stmt.step()) {
                        val _tmpMode: RunningWordsMode
                        // The stored integer passes through the same UiUtils.orderFromMode mapping
                        // as the result branches, so a config and the results that embed it agree
                        // on its mode.
                        _tmpMode = UiUtils.orderFromMode(_stmt.getLong(_columnIndexOfMode).toInt())
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        _result = RunningWordsConfigEntity(_tmpMode, _tmpId)
                    } else {
                        // A missing row is reported as an exception, never as null.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.config.RunningWordsConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            22 -> {
                // Best lookup for MideLia ranks by the lowest TimeResult.time, not the
                // highest score. The MIN subquery joins through CompositeResult so it uses the
                // same exercise and config filter as the outer query. Equal best times give
                // several rows, and only the first is returned. No results give null.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis AS timeInMillis, ScoreResult.score AS score, TimeResult.time AS time, MideLiaConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id INNER JOIN TimeResult ON TimeResult.id = CompositeResult.timeResultId INNER JOIN MideLiaConfig ON MideLiaConfig.id = CompositeResult.configId WHERE ScoreResult.exercise = 1 AND CompositeResult.configId = ? AND TimeResult.time = (SELECT MIN(TimeResult.time) FROM TimeResult INNER JOIN CompositeResult ON CompositeResult.timeResultId = TimeResult.id INNER JOIN ScoreResult ON ScoreResult.id = CompositeResult.scoreResultId WHERE ScoreResult.exercise=1 AND CompositeResult.configId = ?)"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The second binding feeds the MIN subquery. It must match the first for the
                    // lowest time to come from the same config.
                    _stmt.bindLong(_argIndex, configId)
                    // The explicit aliases give timeInMillis, score and time fixed names. Only the
                    // score id needs renaming to _id, to stay apart from MideLiaConfig.id.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode: Int = getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode: Int = getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode: Int = getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MideLiaResultDto?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpTime: Long
                        // time is kept as a Long, while score is narrowed to Int.
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpConfig: MideLiaConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpIsShuffleMode: Boolean
                        // Flags are stored as integers. Any non-zero value reads as true, so 1 and
                        // 2 both give true and only 0 gives false.
                        _tmpIsShuffleMode = _stmt.getLong(_columnIndexOfIsShuffleMode).toInt() != 0
                        val _tmpIsColoredMode: Boolean
                        _tmpIsColoredMode = _stmt.getLong(_columnIndexOfIsColoredMode).toInt() != 0
                        val _tmpIsFullscreenMode: Boolean
                        _tmpIsFullscreenMode = _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt() != 0
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // MideLiaConfigEntity takes (rowCount, columnCount, isShuffleMode,
                        // isColoredMode, isFullscreenMode, id). The three Booleans are positional,
                        // so swapping two of them would still compile.
                        _tmpConfig = MideLiaConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpIsShuffleMode, _tmpIsColoredMode, _tmpIsFullscreenMode, _tmpId_1)
                        // MideLiaResultDto takes (id, score, time, timeInMillis, config), so the
                        // measured time sits between the score and the timestamp.
                        _result = MideLiaResultDto(_tmpId, _tmpScore, _tmpTime, _tmpTimeInMillis,
                            _tmpConfig)
                    } else {
                        // null covers both a config with no exercise-1 results and one whose
                        // results have no TimeResult rows, since MIN over no rows is NULL.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            23 -> {
                // Primary-key lookup of a MideLia config.
                val _sql: String = "SELECT * FROM MideLiaConfig WHERE id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    // All five config columns plus id are resolved by name. Renaming any of them
                    // in the table makes this lookup throw before a row is read.
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode: Int = getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode: Int = getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode: Int = getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MideLiaConfigEntity
                    if (_stmt.step()) {
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpIsShuffleMode: Boolean
                        _tmpIsShuffleMode = _stmt.getLong(_columnIndexOfIsShuffleMode).toInt() != 0
                        val _tmpIsColoredMode: Boolean
                        _tmpIsColoredMode = _stmt.getLong(_columnIndexOfIsColoredMode).toInt() != 0
                        val _tmpIsFullscreenMode: Boolean
                        _tmpIsFullscreenMode = _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt() != 0
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // The same six-argument order as in branch 22 applies, with id last.
                        _result = MideLiaConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpIsShuffleMode, _tmpIsColoredMode, _tmpIsFullscreenMode, _tmpId)
                    } else {
                        // An absent MideLia config is an error in this branch, not a null result.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.config.MideLiaConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            24 -> {
                // Lookup by ScoreResult id for MideLia. A result without a TimeResult row is
                // dropped by the join and reported as missing.
                val _sql: String = "SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, MideLiaConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN MideLiaConfig ON MideLiaConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=1 AND ScoreResult.id=?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // configId holds a ScoreResult id in this branch.
                    _stmt.bindLong(_argIndex, configId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode: Int = getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode: Int = getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode: Int = getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _result: MideLiaResultDto
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        val _tmpTime: Long
                        // The measured time stays a Long, and the flags below are decoded with the
                        // same non-zero rule as in branch 22.
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpConfig: MideLiaConfigEntity
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpIsShuffleMode: Boolean
                        _tmpIsShuffleMode = _stmt.getLong(_columnIndexOfIsShuffleMode).toInt() != 0
                        val _tmpIsColoredMode: Boolean
                        _tmpIsColoredMode = _stmt.getLong(_columnIndexOfIsColoredMode).toInt() != 0
                        val _tmpIsFullscreenMode: Boolean
                        _tmpIsFullscreenMode = _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt() != 0
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = MideLiaConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpIsShuffleMode, _tmpIsColoredMode, _tmpIsFullscreenMode, _tmpId_1)
                        _result = MideLiaResultDto(_tmpId, _tmpScore, _tmpTime, _tmpTimeInMillis,
                            _tmpConfig)
                    } else {
                        // Reaching this line means no exercise-1 result with that id joins to both
                        // a TimeResult and a MideLia config.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.examplestudio.ralvilin.training.`data`.datasource.room.entity.result.MideLiaResultDto>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            25 -> {
                // Newest 15 MideLia results, returned oldest first. TimeResult and config are
                // joined only on the outer level, so rows missing either one make the list shorter
                // than 15.
                val _sql: String = "SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, MideLiaConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id WHERE ScoreResult.exercise = 1 AND CompositeResult.configId = ? ORDER BY ScoreResult.id DESC LIMIT ?) AS result INNER JOIN CompositeResult ON CompositeResult.scoreResultId = result.id INNER JOIN TimeResult ON TimeResult.id = CompositeResult.timeResultId INNER JOIN MideLiaConfig ON MideLiaConfig.id = CompositeResult.configId ORDER BY result.id ASC"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    _argIndex = 2
                    // The cap is 15. Rows lost in the outer joins are not replaced by older ones,
                    // because the cut has already happened.
                    _stmt.bindLong(_argIndex, 15L)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfRowCount: Int = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode: Int = getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode: Int = getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode: Int = getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "id")
                    // With no results the list is empty. Otherwise it holds the surviving rows in
                    // ascending id order.
                    val _result: MutableList<MideLiaResultDto> = mutableListOf()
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
                        _tmpIsShuffleMode = _stmt.getLong(_columnIndexOfIsShuffleMode).toInt() != 0
                        val _tmpIsColoredMode: Boolean
                        _tmpIsColoredMode = _stmt.getLong(_columnIndexOfIsColoredMode).toInt() != 0
                        val _tmpIsFullscreenMode: Boolean
                        _tmpIsFullscreenMode = _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt() != 0
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        _tmpConfig = MideLiaConfigEntity(_tmpRowCount, _tmpColumnCount,
                            _tmpIsShuffleMode, _tmpIsColoredMode, _tmpIsFullscreenMode, _tmpId_1)
                        // Each list item is built the same way as in branch 24, including the
                        // fresh config object per row.
                        _item = MideLiaResultDto(_tmpId, _tmpScore, _tmpTime, _tmpTimeInMillis,
                            _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            26 -> {
                // Drawing branch: the argument must be a DrawScope, and the branch returns
                // whatever submit returns.
                val receiver: DrawScope = e as DrawScope
                // The size is read as one packed Long, and the step below unpacks the width from
                // it.
                val _size: Long = receiver.params.getSize()
                // The upper 32 bits of the packed size hold the width.
                val diameter: Float = Float.fromBits((_size shr 32).toInt()) / 2f
                // The value named diameter is half the width, so a width of 200 gives 100, and it
                // is also passed to MeasureUtils.createVolume together with the scope.
                val delta: Volume = MeasureUtils.createVolume(receiver, diameter)
                // configId is handed to ColorFilters.of, which produces the ColorFilter used for
                // this draw.
                val tint: ColorFilter = ColorFilters.of(configId)
                // The command bundles the halved width, the Volume, the tint and a fixed 4. No
                // database work happens in this branch.
                return receiver.submit(DrawCommand(diameter, delta, tint, 4))
            }

            27 -> {
                // Semantics branch: the argument must be a SemanticsReceiver.
                val receiver: SemanticsReceiver = e as SemanticsReceiver
                // configId is the second BoundaryUtils argument, alongside fixed values
                // DispatchTarget.Cursor, Anchor.Middle and true, and the result is stored under
                // SemanticsKeys.key.
                receiver.setValue(SemanticsKeys.key, BoundaryUtils(DispatchTarget.Cursor, configId, Anchor.Middle, true))
                // Unit is returned explicitly because invoke must produce an Any? and this branch
                // has no other value.
                return Unit
            }

            else -> {
                // Every caseIndex outside 0..27 lands here, including values such as 28 or -1, and
                // loads a ReadingAssessment by its id.
                val _sql: String = "SELECT * FROM ReadingAssessment WHERE id = ?"
                val _stmt: SQLiteStatement = (e as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, configId)
                    // This is a plain single-table select, so id is unambiguous and needs no _id
                    // alias.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
                    val _columnIndexOfAnswerCount: Int = getColumnIndexOrThrow(_stmt, "answerCount")
                    val _columnIndexOfTrueAnswerCount: Int = getColumnIndexOrThrow(_stmt, "trueAnswerCount")
                    val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
                    val _result: ReadingAssessment
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpSpeed: Int
                        // speed, answerCount and trueAnswerCount are narrowed to Int, and no
                        // relation between the two answer counts is checked.
                        _tmpSpeed = _stmt.getLong(_columnIndexOfSpeed).toInt()
                        val _tmpAnswerCount: Int
                        _tmpAnswerCount = _stmt.getLong(_columnIndexOfAnswerCount).toInt()
                        val _tmpTrueAnswerCount: Int
                        _tmpTrueAnswerCount = _stmt.getLong(_columnIndexOfTrueAnswerCount).toInt()
                        val _tmpLanguageCode: String?
                        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                            _tmpLanguageCode = null
                        } else {
                            _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
                        }
                        _result = ReadingAssessment(_tmpId, _tmpTimeInMillis, _tmpSpeed, _tmpAnswerCount,
                            _tmpTrueAnswerCount, _tmpLanguageCode)
                    } else {
                        // An unknown id throws IllegalStateException after the finally block has
                        // closed the statement.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.sampledev.ralvilin.assessment.`data`.entity.ReadingAssessment>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
