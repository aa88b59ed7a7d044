/*
 * Runs one of many jobs chosen by caseIndex, with the constructor's id as its only input besides
 * the argument passed to invoke. Case 0 resumes a waiting coroutine with a frame callback's
 * result, case 1 draws an inset cross in a DrawScope, and cases 2 and 3 fill a LineSegment
 * keyframe spec from a size packed into id. Every other case takes a SQLiteConnection, prepares
 * one SQL statement, binds id (and in four cases a fixed limit of 15), maps the stepped rows into
 * an entity, config, id or list, and closes the statement in a finally block. Lookups of a single
 * row by its own id throw when nothing matches, best-time, best-score and by-duration searches
 * return null, the recent-history queries return a list that may be empty, and the two write cases
 * return Unit. Both fields are vals and nothing else is stored, so one instance can be invoked any
 * number of times, as long as each call passes the argument type its case expects.
 */
package app.data.query

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.data.convert.TrainingConverters
import app.data.converter.FlashOfWordsConverters
import app.data.converter.FocusingConverters
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.FlashOfWordsFieldType
import app.data.mode.FocusingFieldType
import app.data.mode.GreenDotConfig
import app.data.mode.GridConfig
import app.data.mode.SpanConfig
import app.data.result.BlockOfWordsResultEntity
import app.data.result.ColumnsOfWordsResultEntity
import app.data.result.FlashOfWordsResultEntity
import app.data.result.FocusingOfAttentionResultEntity
import app.data.result.GreenDotResultEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity
import app.data.util.StatementUtil
import exercise.Exercise
import app.domain.result.CommonExerciseResult
import app.icon.Icon
import app.icon.IconColor
import app.exercise2.ExerciseIdMapper
import app.ui.shape.LineSegment

/**
 * A single function object whose behaviour is picked by caseIndex. The same id field means
 * different things per case: a row id, a packed color, a packed pair of Float sizes, a config id,
 * or a duration to search by. Callers must pair each caseIndex with a value of the matching
 * meaning.
 */
class QueryDispatcher(val id: Long, val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The return type is Any? because the branches return different things: Unit for cases 0 to 4
     * and 6, a single entity, an entity or null, a list, or a Long id or null. Callers have to
     * cast the result back to the type their case produces. Each branch casts p0 at its top
     * without a check, so passing the wrong kind of object throws ClassCastException before any
     * drawing or SQL work starts.
     */
    override fun invoke(p0: Any?): Any? {
        // The property is copied to a local once, so every branch reads the same value.
        val id = id
        // The branches are not written in numeric order, but when matches by value, so their order
        // makes no difference. Every index from 0 to 28 has its own branch. Any other value,
        // negative ones included, reaches the else branch, which runs a GreenDotConfig lookup by
        // duration, so a mistyped index runs a query instead of failing.
        when (caseIndex) {
            // The constructor's id is the value handed to the callback, so whoever builds this
            // object for case 0 decides the frame time; nothing is read from a clock here.
            0 -> {
                // Runs the pending frame callback with the frame time and resumes its continuation with the outcome
                @Suppress("UNCHECKED_CAST")
                val awaiter = p0 as j1.f_2.a_2<Any?>
                val onFrame = awaiter.b
                if (onFrame != null) {
                    val continuation = awaiter.a
                    if (continuation != null) {
                        // runCatching turns any exception thrown by the frame callback into a
                        // failed Result. The awaiting coroutine then resumes with that failure
                        // instead of the exception escaping into the frame dispatch. If either the
                        // callback or the continuation is null, the awaiter is skipped and nothing
                        // is resumed.
                        continuation.resumeWith(runCatching { onFrame.invoke(id) })
                    }
                }
                // Unit is returned whether or not anything was resumed, so the caller cannot tell
                // from the return value whether the callback ran.
                return Unit
            }

            // The cross is sized from the canvas at draw time, so it scales with whatever area it
            // is drawn into. For a 48dp square canvas the lines run from (5dp, 5dp) to (43dp,
            // 43dp) and from (43dp, 5dp) to (5dp, 43dp), converted to pixels by toPx.
            1 -> {
                // Draws a cross from corner to corner, inset from the canvas edges
                with(p0 as DrawScope) {
                    // The round caps reach strokeWidth / 2 (1.25dp) past each end point. The 5dp
                    // inset keeps them, and the whole cross, inside the canvas bounds.
                    val inset: Float = 5.dp.toPx()
                    // toPx converts using the DrawScope's density, so at a density of 3 the stroke
                    // is 7.5 pixels wide and the inset is 15 pixels.
                    val strokeWidth: Float = 2.5.dp.toPx()
                    // The id bits are read as a packed Compose color value. toULong keeps the bit
                    // pattern of a negative Long unchanged, so no sign handling is needed.
                    val color = Color(id.toULong())
                    // On a canvas narrower or shorter than 10dp, size minus inset falls below the
                    // inset, so the end points swap sides; the line is still drawn, just running
                    // the other way.
                    drawLine(color, Offset(inset, inset), Offset(size.width - inset, size.height - inset), strokeWidth, StrokeCap.Round)
                    // Both lines share color, width and cap, so they differ only in which pair of
                    // corners they join, and the cross is symmetric about the canvas center.
                    drawLine(color, Offset(size.width - inset, inset), Offset(inset, size.height - inset), strokeWidth, StrokeCap.Round)
                }
                return Unit
            }

            // Cases 2 and 3 only fill in the config passed in by the keyframes builder; they start
            // no animation themselves. The frames added here fix the value at the listed times,
            // and the rest of the animation is set by whoever builds the spec.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val config = p0 as KeyframesSpec.KeyframesSpecConfig<LineSegment>
                // The total length is fixed at 600ms, so the frame at 200ms falls at one third of
                // the spec.
                config.durationMillis = 600
                // Packed size: width in the high 32 bits, height in the low 32 bits
                val width = Float.fromBits((id shr 32).toInt())
                // The mask keeps only the low 32 bits before they are turned back into the Float's
                // raw bits.
                val height = Float.fromBits((id and 0xffffffffL).toInt())
                with(config) {
                    // Keyframes sit at 0ms and 200ms of a 600ms spec. From 200ms until 600ms the
                    // value moves on toward the animation's end value.
                    LineSegment(Offset(width, height), Offset(width, height)) at 0
                    // With width 120 and height 80, the segment starts as a single point at the
                    // bottom-right corner (120, 80). By 200ms it runs from (120, 40), halfway down
                    // the right edge, to (60, 80), halfway along the bottom edge.
                    LineSegment(Offset(width, height / 2), Offset(width / 2, height)) at 200
                }
                return Unit
            }

            // Case 3 reads the same packed size as case 2 and ends on the same segment, so both
            // can head for one shared end value; only the starting shape and the time of the
            // second frame differ.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val config = p0 as KeyframesSpec.KeyframesSpecConfig<LineSegment>
                config.durationMillis = 600
                // Packed size: width in the high 32 bits, height in the low 32 bits
                val width = Float.fromBits((id shr 32).toInt())
                val height = Float.fromBits((id and 0xffffffffL).toInt())
                with(config) {
                    // This starts from a vertical line on the left edge instead of a point. It
                    // reaches the same segment as case 2, but at 400ms rather than 200ms, so it
                    // takes longer to get there.
                    LineSegment(Offset.Zero, Offset(0f, height)) at 0
                    // With width 120 and height 80, the line starts along the left edge from (0,
                    // 0) to (0, 80), and by 400ms it is the same segment from (120, 40) to (60,
                    // 80) that case 2 reaches at 200ms.
                    LineSegment(Offset(width, height / 2), Offset(width / 2, height)) at 400
                }
                return Unit
            }

            // Case 4 is a hard delete on ConfigTemplate, unlike case 6, which only flags a
            // CustomTraining row. Nothing comes back to say whether a row was actually removed.
            4 -> {
                val connection = p0 as SQLiteConnection
                // Removes the row outright. If no row has this id, step() changes nothing and no
                // error is raised.
                val _stmt: SQLiteStatement = connection.prepare("DELETE FROM ConfigTemplate WHERE id = ?")
                // prepare sits outside the try, so if it throws there is no statement to close.
                // Once it has returned, the finally block closes the statement even when binding
                // or stepping throws, and every SQL branch below follows the same pattern.
                try {
                    // Parameter indexes start at 1, matching the first ? in the SQL text.
                    _stmt.bindLong(1, id)
                    // A DELETE produces no rows, so step() is called once only to run it, and its
                    // Boolean result is ignored.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            // Case 6 takes a CustomTraining id. Calling it twice leaves the same state as calling
            // it once, since it only sets the flag to 1 and never toggles it.
            6 -> {

                val connection = p0 as SQLiteConnection
                // This is a soft delete. The row stays in the table with isDeleted set to 1, and
                // case 5 still returns it with isDeleted read as true.
                val _stmt: SQLiteStatement = connection.prepare("UPDATE CustomTraining SET isDeleted = 1 WHERE id =?")
                try {
                    _stmt.bindLong(1, id)
                    // The result of step() is ignored here as well, so an id that matches no row
                    // passes silently, as in case 4.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            // Case 5 reads the whole CustomTraining row for one id. Three stored columns go
            // through TrainingConverters on the way out: entries from text, and icon and iconColor
            // from integers.
            5 -> {
                val connection = p0 as SQLiteConnection
                // Columns are looked up by name, so this does not depend on the column order that
                // SELECT * returns. Exactly one row is expected: a missing row throws below, and
                // any later rows are never read.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM CustomTraining WHERE id = ?")
                try {
                    _stmt.bindLong(1, id)
                    // All column indexes are looked up once, before stepping, and the same indexes
                    // are then used to read the row.
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _columnIndexOfEntries: Int = StatementUtil.getColumnIndex(_stmt, "entries")
                    val _columnIndexOfTitle: Int = StatementUtil.getColumnIndex(_stmt, "title")
                    val _columnIndexOfIcon: Int = StatementUtil.getColumnIndex(_stmt, "icon")
                    val _columnIndexOfIconColor: Int = StatementUtil.getColumnIndex(_stmt, "iconColor")
                    val _columnIndexOfIsDeleted: Int = StatementUtil.getColumnIndex(_stmt, "isDeleted")
                    val _columnIndexOfWasRewarded: Int = StatementUtil.getColumnIndex(_stmt, "wasRewarded")
                    val _result: CustomTrainingEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfEntries)
                        // entries is stored as a single text column. TrainingConverters.toEntries
                        // turns it back into the value the entity holds, so the stored text format
                        // is set by that converter, not by this query.
                        val _tmpEntries = TrainingConverters.toEntries(_tmp)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpIcon: Int
                        // toInt keeps only the low 32 bits, so stored values outside the Int range
                        // would wrap around.
                        _tmpIcon = _stmt.getLong(_columnIndexOfIcon).toInt()
                        val _tmpIcon_1: Icon
                        // The stored number becomes an Icon through TrainingConverters.toIcon, and
                        // the color below is handled the same way by toIconColor; what an unknown
                        // number gives is up to those converters.
                        _tmpIcon_1 = TrainingConverters.toIcon(_tmpIcon)
                        val _tmpIconColor: Int
                        _tmpIconColor = _stmt.getLong(_columnIndexOfIconColor).toInt()
                        val _tmpIconColor_1: IconColor
                        _tmpIconColor_1 = TrainingConverters.toIconColor(_tmpIconColor)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        // SQLite has no boolean type. Any non-zero stored value maps to true, not
                        // only 1.
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpWasRewarded: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfWasRewarded).toInt()
                        // wasRewarded is read the same way as isDeleted: zero gives false, and any
                        // other stored value gives true.
                        _tmpWasRewarded = _tmp_2 != 0
                        // The constructor arguments follow the order id, entries, title, icon,
                        // iconColor, isDeleted, wasRewarded. Swapping the two Booleans would still
                        // compile but would mix up the flags.
                        _result = CustomTrainingEntity(_tmpId, _tmpEntries, _tmpTitle, _tmpIcon_1, _tmpIconColor_1, _tmpIsDeleted, _tmpWasRewarded)
                    } else {
                        // error() throws IllegalStateException, and the finally block still closes
                        // the statement. Callers must only ask for ids that exist.
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.training.CustomTrainingEntity>.")
                    }
                    // _result is a val assigned in the if branch, and the else branch ends in
                    // error(), which throws, so this line is only reached with a fully built
                    // entity.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 8 fetches one ExerciseSetResult by its own id and throws when none exists. Case
            // 7 below searches by exerciseSetId instead and returns null when nothing matches.
            8 -> {

                val connection = p0 as SQLiteConnection
                // The id is matched against the primary key. An absent row throws below instead of
                // returning null.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM ExerciseSetResult WHERE ExerciseSetResult.id=?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _columnIndexOfExerciseSetId: Int = StatementUtil.getColumnIndex(_stmt, "exerciseSetId")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfExerciseResultIds: Int = StatementUtil.getColumnIndex(_stmt, "exerciseResultIds")
                    val _columnIndexOfScore: Int = StatementUtil.getColumnIndex(_stmt, "score")
                    val _result: TrainingResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpExerciseSetId: Long
                        _tmpExerciseSetId = _stmt.getLong(_columnIndexOfExerciseSetId)
                        val _tmpTimeInMillis: Long
                        // timeInMillis is copied as stored, with no unit conversion.
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpExerciseResultIds: List<Int>
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfExerciseResultIds)
                        // The id list is stored as one text column and parsed back into a list by
                        // StatementUtil.
                        _tmpExerciseResultIds = StatementUtil.toIntArrayList(_tmp)
                        val _tmpScore: Int
                        // score is narrowed with toInt, as the icon columns are in case 5.
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        // TrainingResultEntity takes id, exerciseSetId, timeInMillis, the parsed
                        // id list, and then score.
                        _result = TrainingResultEntity(_tmpId, _tmpExerciseSetId, _tmpTimeInMillis, _tmpExerciseResultIds, _tmpScore)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.training.TrainingResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // In case 7, id is an exercise set id, not the id of a result row.
            7 -> {

                val connection = p0 as SQLiteConnection
                // Both placeholders take the same exercise set id. When several results tie on the
                // highest score, only the first row stepped is returned; with no ORDER BY, which
                // one that is is not fixed. No results for the set gives null.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM ExerciseSetResult WHERE ExerciseSetResult.exerciseSetId=? AND ExerciseSetResult.score=(SELECT MAX(score) FROM ExerciseSetResult WHERE ExerciseSetResult.exerciseSetId=?)")
                try {
                    _stmt.bindLong(1, id)
                    // The first placeholder limits the outer rows to the set, and the second
                    // scopes the MAX(score) subquery to the same set. Binding two different values
                    // would compare this set's rows against another set's best score and usually
                    // match nothing.
                    _stmt.bindLong(2, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _columnIndexOfExerciseSetId: Int = StatementUtil.getColumnIndex(_stmt, "exerciseSetId")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfExerciseResultIds: Int = StatementUtil.getColumnIndex(_stmt, "exerciseResultIds")
                    val _columnIndexOfScore: Int = StatementUtil.getColumnIndex(_stmt, "score")
                    // Nullable here, unlike case 8, because a set with no results is an expected
                    // outcome and not an error.
                    val _result: TrainingResultEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpExerciseSetId: Long
                        _tmpExerciseSetId = _stmt.getLong(_columnIndexOfExerciseSetId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpExerciseResultIds: List<Int>
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfExerciseResultIds)
                        // Rows are parsed exactly as in case 8, so the same stored row gives the
                        // same entity from either case.
                        _tmpExerciseResultIds = StatementUtil.toIntArrayList(_tmp)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        _result = TrainingResultEntity(_tmpId, _tmpExerciseSetId, _tmpTimeInMillis, _tmpExerciseResultIds, _tmpScore)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 9 takes a course result id and returns the exerciseSetId of the latest
            // ExerciseSetResult linked to it through CourseToExerciseSetResult.
            9 -> {
                val connection = p0 as SQLiteConnection
                // This picks the newest linked set result by highest id, not by time. The result
                // is null both when no row matches and when the column holds NULL.
                val _stmt: SQLiteStatement = connection.prepare("SELECT ExerciseSetResult.exerciseSetId FROM ExerciseSetResult INNER JOIN CourseToExerciseSetResult ON ExerciseSetResult.id=CourseToExerciseSetResult.exerciseSetResultId WHERE CourseToExerciseSetResult.courseResultId=? ORDER BY ExerciseSetResult.id DESC LIMIT 1")
                try {
                    // The single placeholder is the courseResultId; the join condition needs no
                    // bound value.
                    _stmt.bindLong(1, id)
                    val _result: Long?
                    if (_stmt.step()) {
                        // Column 0 is exerciseSetId, the only column in the select list, so
                        // reading by position cannot pick up a different column.
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            // For example, if the course result links to set results 4 and 9 with
                            // exerciseSetIds 2 and 3, row 9 sorts first and 3 is returned.
                            _result = _stmt.getLong(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 24 fetches one result by its ScoreResult id, joined to its TimeResult and
            // FocusingOfAttentionConfig rows through CompositeResult. Because all joins are inner
            // joins, it throws both when the id is absent and when any linked row is missing.
            24 -> {

                val connection = p0 as SQLiteConnection
                // ScoreResult.id is aliased to _id because FocusingOfAttentionConfig.* brings its
                // own id column. _id is the result's id, and id is the config's id.
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, TimeResult.time, FocusingOfAttentionConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FocusingOfAttentionConfig ON FocusingOfAttentionConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=10 AND ScoreResult.id=?")
                try {
                    _stmt.bindLong(1, id)
                    // The result's id is read through the _id alias; reading the plain id column
                    // here would give the config's id instead.
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: FocusingOfAttentionResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpFieldType: FocusingFieldType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        // FocusingConverters.toPageLayoutMode maps the stored integer to a
                        // FocusingFieldType; cases 25 and 26 use the same converter, so all three
                        // read the column the same way.
                        _tmpFieldType = FocusingConverters.toPageLayoutMode(_tmp)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // The config is rebuilt from the joined config columns, not read from a
                        // stored object.
                        val _tmpConfig: FieldTypeConfig = FieldTypeConfig(_tmpId_1, _tmpFieldType)
                        // The entity takes the result id, timeInMillis, the time from TimeResult,
                        // and then the rebuilt config.
                        _result = FocusingOfAttentionResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.result.FocusingOfAttentionResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 25 takes a FocusingOfAttentionConfig id, not a result id, and returns that
            // config's result with the highest TimeResult.time among rows whose exercise is 10.
            25 -> {
                val connection = p0 as SQLiteConnection
                // Both placeholders take the config id. When several results tie on the highest
                // time, only the first row stepped is returned. No results for that config gives
                // null.
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, TimeResult.time, FocusingOfAttentionConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FocusingOfAttentionConfig ON FocusingOfAttentionConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=10 AND CompositeResult.configId = ? AND TimeResult.time = (SELECT MAX(TimeResult.time) FROM TimeResult INNER JOIN CompositeResult ON CompositeResult.timeResultId=TimeResult.id INNER JOIN ScoreResult ON ScoreResult.id=CompositeResult.scoreResultId WHERE ScoreResult.exercise=10 AND CompositeResult.configId = ?)")
                try {
                    // The subquery repeats the exercise and config filters, so the maximum is
                    // taken only over this config's results, and the outer filter keeps the rows
                    // that reach it. For example, with times 30, 45 and 45, both rows with 45
                    // match and the first one stepped is returned.
                    _stmt.bindLong(1, id)
                    _stmt.bindLong(2, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    // Nullable because a config with no results has no maximum time, and the outer
                    // comparison then matches no row.
                    val _result: FocusingOfAttentionResultEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpFieldType: FocusingFieldType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        _tmpFieldType = FocusingConverters.toPageLayoutMode(_tmp)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // The config is rebuilt the same way as in case 24, from the config's own
                        // id column and converted fieldType.
                        val _tmpConfig: FieldTypeConfig = FieldTypeConfig(_tmpId_1, _tmpFieldType)
                        _result = FocusingOfAttentionResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 23 reads one FocusingOfAttentionConfig row by id and throws when it is absent.
            23 -> {
                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM FocusingOfAttentionConfig WHERE id = ?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: FocusingOfAttentionConfigEntity
                    if (_stmt.step()) {
                        val _tmpFieldType: Int
                        _tmpFieldType = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // The entity takes fieldType first and id second, the reverse of
                        // FieldTypeConfig in cases 24 to 26, and it keeps fieldType as the raw Int
                        // instead of converting it.
                        _result = FocusingOfAttentionConfigEntity(_tmpFieldType, _tmpId)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.config.FocusingOfAttentionConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 10 takes a BlockOfWordsConfig id and returns that config's most recent results
            // for exercise 14 as a list, which is empty rather than null when there are none.
            10 -> {

                val connection = p0 as SQLiteConnection
                // The subquery takes the newest results for this config, by id descending, up to
                // the limit. The outer ORDER BY then flips them to oldest-first. For example, with
                // ids 1 to 20 and a limit of 15, the list holds 6 through 20 in ascending order.
                val _stmt: SQLiteStatement = connection.prepare("SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, BlockOfWordsConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise=14 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN BlockOfWordsConfig ON BlockOfWordsConfig.id=CompositeResult.configId ORDER BY result.id ASC")
                try {
                    // This first parameter is the config id used inside the subquery; the outer
                    // query has no placeholder of its own.
                    _stmt.bindLong(1, id)
                    // The limit of 15 is bound as the second parameter. Changing it changes how
                    // many recent results all three recent-history queries return, if kept in line
                    // with cases 17, 22 and 26.
                    _stmt.bindLong(2, 15)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: MutableList<BlockOfWordsResultEntity> = mutableListOf<BlockOfWordsResultEntity>()
                    // Each row stepped becomes one list item, in the ascending id order set by the
                    // outer ORDER BY. The outer inner joins also drop any result that lacks a
                    // TimeResult row.
                    while (_stmt.step()) {
                        val _item: BlockOfWordsResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // SpanConfig takes the config id first and the duration second.
                        val _tmpConfig: SpanConfig = SpanConfig(_tmpId_1, _tmpDuration)
                        // BlockOfWordsResultEntity takes the result id, timeInMillis, time, and
                        // then the span config.
                        _item = BlockOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 12 fetches one BlockOfWords result by its result id and throws when no row
            // joins through to a time and config row.
            12 -> {
                val connection = p0 as SQLiteConnection
                // The exercise filter keeps result rows of other exercises from matching this id,
                // even when the id exists in ScoreResult.
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, BlockOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN BlockOfWordsConfig ON BlockOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=14 AND ScoreResult.id=?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: BlockOfWordsResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // SpanConfig is built as in case 10: the config id from the unaliased id
                        // column, and the duration from the config's duration column.
                        val _tmpConfig: SpanConfig = SpanConfig(_tmpId_1, _tmpDuration)
                        _result = BlockOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.result.BlockOfWordsResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 13 runs the lookup of case 11 in reverse, going from a duration to a
            // BlockOfWordsConfig id.
            13 -> {

                val connection = p0 as SQLiteConnection
                // Here id holds a duration to search by, not a row id. The first matching config's
                // id is returned, or null if no config has that duration.
                val _stmt: SQLiteStatement = connection.prepare("SELECT id FROM BlockOfWordsConfig WHERE duration = ?")
                try {
                    // The duration is bound as a Long and compared for equality, so only an exact
                    // match is found.
                    _stmt.bindLong(1, id)
                    val _result: Long?
                    if (_stmt.step()) {
                        // When several configs share the duration, the query has no ORDER BY, so
                        // which of their ids comes back is not fixed.
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getLong(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 11 reads one BlockOfWordsConfig row by id and throws when it is missing.
            11 -> {


                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM BlockOfWordsConfig WHERE id = ?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: BlockOfWordsConfigEntity
                    if (_stmt.step()) {
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // BlockOfWordsConfigEntity takes duration first and id second, while
                        // SpanConfig in cases 10 and 12 takes the same two values the other way
                        // round.
                        _result = BlockOfWordsConfigEntity(_tmpDuration, _tmpId)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.config.BlockOfWordsConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 14 reads one ColumnsOfWordsConfig row by id, narrowing the three count columns
            // to Int and keeping duration as a Long.
            14 -> {


                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM ColumnsOfWordsConfig WHERE id = ?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfRowCount: Int = StatementUtil.getColumnIndex(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = StatementUtil.getColumnIndex(_stmt, "columnCount")
                    val _columnIndexOfWordsPerItem: Int = StatementUtil.getColumnIndex(_stmt, "wordsPerItem")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: ColumnsOfWordsConfigEntity
                    if (_stmt.step()) {
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpWordsPerItem: Int
                        _tmpWordsPerItem = _stmt.getLong(_columnIndexOfWordsPerItem).toInt()
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // The entity constructor takes id last. GridConfig below takes it first,
                        // so the two argument orders differ.
                        _result = ColumnsOfWordsConfigEntity(_tmpRowCount, _tmpColumnCount, _tmpWordsPerItem, _tmpDuration, _tmpId)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.config.ColumnsOfWordsConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 15 fetches one ColumnsOfWords result by its result id among exercise 13 rows
            // and throws when no row joins through.
            15 -> {

                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, ColumnsOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN ColumnsOfWordsConfig ON ColumnsOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=13 AND ScoreResult.id=?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfRowCount: Int = StatementUtil.getColumnIndex(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = StatementUtil.getColumnIndex(_stmt, "columnCount")
                    val _columnIndexOfWordsPerItem: Int = StatementUtil.getColumnIndex(_stmt, "wordsPerItem")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    // With ColumnsOfWordsConfig.* in the select list, the only column still named
                    // id is the config's, because the result's id was renamed to _id.
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: ColumnsOfWordsResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpWordsPerItem: Int
                        _tmpWordsPerItem = _stmt.getLong(_columnIndexOfWordsPerItem).toInt()
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // The argument order is config id, rows, columns, words per item, then
                        // duration.
                        val _tmpConfig: GridConfig = GridConfig(_tmpId_1, _tmpRowCount, _tmpColumnCount, _tmpWordsPerItem, _tmpDuration)
                        // The entity takes the result id, timeInMillis, time, and then the grid
                        // config.
                        _result = ColumnsOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.result.ColumnsOfWordsResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 16 takes a ColumnsOfWordsConfig id and returns its result with the highest
            // time, or null when it has none. On a tie, only the first row stepped is used.
            16 -> {

                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, ColumnsOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN ColumnsOfWordsConfig ON ColumnsOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=13 AND CompositeResult.configId = ? AND TimeResult.time = (SELECT MAX(TimeResult.time) FROM TimeResult INNER JOIN CompositeResult ON CompositeResult.timeResultId=TimeResult.id INNER JOIN ScoreResult ON ScoreResult.id=CompositeResult.scoreResultId WHERE ScoreResult.exercise=13 AND CompositeResult.configId = ?)")
                try {
                    _stmt.bindLong(1, id)
                    // As in cases 19 and 25, the same config id goes into both the outer filter
                    // and the MAX subquery, and the two must agree for any row to match.
                    _stmt.bindLong(2, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfRowCount: Int = StatementUtil.getColumnIndex(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = StatementUtil.getColumnIndex(_stmt, "columnCount")
                    val _columnIndexOfWordsPerItem: Int = StatementUtil.getColumnIndex(_stmt, "wordsPerItem")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: ColumnsOfWordsResultEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpWordsPerItem: Int
                        _tmpWordsPerItem = _stmt.getLong(_columnIndexOfWordsPerItem).toInt()
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // The config is built as in case 15, so one stored row gives equal
                        // GridConfig values from either case.
                        val _tmpConfig: GridConfig = GridConfig(_tmpId_1, _tmpRowCount, _tmpColumnCount, _tmpWordsPerItem, _tmpDuration)
                        _result = ColumnsOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 17 takes a ColumnsOfWordsConfig id and returns a list, empty when the config
            // has no results.
            17 -> {

                val connection = p0 as SQLiteConnection
                // This works the same way as case 10: the newest 15 for the config are returned
                // oldest-first.
                val _stmt: SQLiteStatement = connection.prepare("SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, ColumnsOfWordsConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise=13 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN ColumnsOfWordsConfig ON ColumnsOfWordsConfig.id=CompositeResult.configId ORDER BY result.id ASC")
                try {
                    _stmt.bindLong(1, id)
                    // The 15 bound here is its own literal, separate from the ones in cases 10, 22
                    // and 26, so changing one case's limit leaves the others as they are.
                    _stmt.bindLong(2, 15)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfRowCount: Int = StatementUtil.getColumnIndex(_stmt, "rowCount")
                    val _columnIndexOfColumnCount: Int = StatementUtil.getColumnIndex(_stmt, "columnCount")
                    val _columnIndexOfWordsPerItem: Int = StatementUtil.getColumnIndex(_stmt, "wordsPerItem")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: MutableList<ColumnsOfWordsResultEntity> = mutableListOf<ColumnsOfWordsResultEntity>()
                    // For example, with three results whose ids are 7, 2 and 5, the subquery keeps
                    // all three, and the list comes back in the order 2, 5, 7.
                    while (_stmt.step()) {
                        val _item: ColumnsOfWordsResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpRowCount: Int
                        _tmpRowCount = _stmt.getLong(_columnIndexOfRowCount).toInt()
                        val _tmpColumnCount: Int
                        _tmpColumnCount = _stmt.getLong(_columnIndexOfColumnCount).toInt()
                        val _tmpWordsPerItem: Int
                        _tmpWordsPerItem = _stmt.getLong(_columnIndexOfWordsPerItem).toInt()
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpConfig: GridConfig = GridConfig(_tmpId_1, _tmpRowCount, _tmpColumnCount, _tmpWordsPerItem, _tmpDuration)
                        _item = ColumnsOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 18 returns any ScoreResult by id, whatever its exercise, since the query has no
            // exercise filter. The result holds no config or time, only the four selected columns.
            18 -> {

                val connection = p0 as SQLiteConnection
                // Values are read by position 0 to 3. This matches the order of the select list,
                // so reordering the list without updating the getters would mix up the fields.
                val _stmt: SQLiteStatement = connection.prepare("SELECT id, score, timeInMillis, exercise FROM ScoreResult WHERE id = ?")
                try {
                    _stmt.bindLong(1, id)
                    val _result: CommonExerciseResult
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(0)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(1).toInt()
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(2)
                        val _tmp: Long
                        // exercise is read as a full Long and passed to getExerciseById without
                        // narrowing.
                        _tmp = _stmt.getLong(3)
                        val _tmpExercise: Exercise
                        // The stored exercise number is mapped to the domain Exercise by
                        // ExerciseIdMapper.
                        _tmpExercise = ExerciseIdMapper.getExerciseById(_tmp)
                        // The constructor takes id, timeInMillis, exercise, and then score, which
                        // differs from the select order of id, score, timeInMillis, exercise.
                        _result = CommonExerciseResult(_tmpId, _tmpTimeInMillis, _tmpExercise, _tmpScore)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.domain.model.exercise.result.`impl`.CommonExerciseResult>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 22 takes a FlashOfWordsConfig id and returns up to 15 of that config's newest
            // results for exercise 15, oldest first, as a list that may be empty.
            22 -> {

                val connection = p0 as SQLiteConnection
                // This works the same way as case 10, but for FlashOfWordsConfig rows.
                val _stmt: SQLiteStatement = connection.prepare("SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, FlashOfWordsConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id WHERE ScoreResult.exercise=15 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FlashOfWordsConfig ON FlashOfWordsConfig.id=CompositeResult.configId ORDER BY result.id ASC")
                try {
                    _stmt.bindLong(1, id)
                    _stmt.bindLong(2, 15)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: MutableList<FlashOfWordsResultEntity> = mutableListOf<FlashOfWordsResultEntity>()
                    while (_stmt.step()) {
                        val _item: FlashOfWordsResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpFieldType: FlashOfWordsFieldType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        // fieldType is stored as an integer and converted by
                        // FlashOfWordsConverters. Cases 19 to 22 all use this converter, so they
                        // all read the column the same way.
                        _tmpFieldType = FlashOfWordsConverters.toFlashOfWordsFieldType(_tmp)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // FieldConfig takes the config id, then the duration, then the field type.
                        val _tmpConfig: FieldConfig = FieldConfig(_tmpId_1, _tmpDuration, _tmpFieldType)
                        _item = FlashOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 20 fetches one FlashOfWords result by its result id among exercise 15 rows and
            // throws when no row joins through.
            20 -> {

                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, FlashOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FlashOfWordsConfig ON FlashOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=15 AND ScoreResult.id=?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: FlashOfWordsResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpFieldType: FlashOfWordsFieldType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        _tmpFieldType = FlashOfWordsConverters.toFlashOfWordsFieldType(_tmp)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // FieldConfig is built exactly as in case 22, so one stored row gives the
                        // same config from either case.
                        val _tmpConfig: FieldConfig = FieldConfig(_tmpId_1, _tmpDuration, _tmpFieldType)
                        _result = FlashOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.result.FlashOfWordsResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 21 reads one FlashOfWordsConfig row by id, converts its fieldType, and throws
            // when the row is missing.
            21 -> {
                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM FlashOfWordsConfig WHERE id = ?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: FlashOfWordsConfigEntity
                    if (_stmt.step()) {
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpFieldType: FlashOfWordsFieldType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        _tmpFieldType = FlashOfWordsConverters.toFlashOfWordsFieldType(_tmp)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // The argument order is duration, field type, then id, while FieldConfig
                        // in the result cases takes the id first.
                        _result = FlashOfWordsConfigEntity(_tmpDuration, _tmpFieldType, _tmpId)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.config.FlashOfWordsConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 19 takes a FlashOfWordsConfig id and returns the result with the highest time
            // among exercise 15 rows, or null when the config has none.
            19 -> {
                val connection = p0 as SQLiteConnection
                // Both placeholders take the config id. On a tie for the highest time, only the
                // first row stepped is used.
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, FlashOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FlashOfWordsConfig ON FlashOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=15 AND CompositeResult.configId = ? AND TimeResult.time = (SELECT MAX(TimeResult.time) FROM TimeResult INNER JOIN CompositeResult ON CompositeResult.timeResultId=TimeResult.id INNER JOIN ScoreResult ON ScoreResult.id=CompositeResult.scoreResultId WHERE ScoreResult.exercise=15 AND CompositeResult.configId = ?)")
                try {
                    _stmt.bindLong(1, id)
                    _stmt.bindLong(2, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    // Nullable because a config with no results has no maximum time, so the outer
                    // query has no row to return.
                    val _result: FlashOfWordsResultEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpFieldType: FlashOfWordsFieldType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        _tmpFieldType = FlashOfWordsConverters.toFlashOfWordsFieldType(_tmp)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpConfig: FieldConfig = FieldConfig(_tmpId_1, _tmpDuration, _tmpFieldType)
                        _result = FlashOfWordsResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 26 takes a FocusingOfAttentionConfig id and returns up to 15 of its newest
            // results for exercise 10, oldest first, as a list that may be empty.
            26 -> {

                val connection = p0 as SQLiteConnection
                // The subquery also joins FocusingOfAttentionConfig, so only results whose config
                // row exists count toward the limit of 15.
                val _stmt: SQLiteStatement = connection.prepare("SELECT result.id AS _id, result.timeInMillis, result.score, TimeResult.time, FocusingOfAttentionConfig.* FROM (SELECT * FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN FocusingOfAttentionConfig ON FocusingOfAttentionConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=10 AND CompositeResult.configId=? ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FocusingOfAttentionConfig ON FocusingOfAttentionConfig.id=CompositeResult.configId ORDER BY result.id ASC")
                try {
                    _stmt.bindLong(1, id)
                    _stmt.bindLong(2, 15)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfFieldType: Int = StatementUtil.getColumnIndex(_stmt, "fieldType")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: MutableList<FocusingOfAttentionResultEntity> = mutableListOf<FocusingOfAttentionResultEntity>()
                    // Rows are mapped as in case 24, with the result's id from _id and the
                    // config's id from the unaliased id column.
                    while (_stmt.step()) {
                        val _item: FocusingOfAttentionResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpFieldType: FocusingFieldType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfFieldType).toInt()
                        _tmpFieldType = FocusingConverters.toPageLayoutMode(_tmp)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpConfig: FieldTypeConfig = FieldTypeConfig(_tmpId_1, _tmpFieldType)
                        _item = FocusingOfAttentionResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 27 reads one GreenDotConfig row by id and throws when it is missing.
            27 -> {

                val connection = p0 as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM GreenDotConfig WHERE id = ?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: GreenDotConfigEntity
                    if (_stmt.step()) {
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // GreenDotConfigEntity takes duration then id, while the GreenDotConfig
                        // built in case 28 takes id then duration.
                        _result = GreenDotConfigEntity(_tmpDuration, _tmpId)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.config.GreenDotConfigEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Case 28 fetches one GreenDot result by its result id among exercise 7 rows and
            // throws when no row joins through to a time and config row.
            28 -> {

                val connection = p0 as SQLiteConnection
                // As in the other single-result lookups, _id is the result's id and id is the
                // GreenDotConfig's id.
                val _stmt: SQLiteStatement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, GreenDotConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN GreenDotConfig ON GreenDotConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=7 AND ScoreResult.id=?")
                try {
                    _stmt.bindLong(1, id)
                    val _columnIndexOfId: Int = StatementUtil.getColumnIndex(_stmt, "_id")
                    val _columnIndexOfTimeInMillis: Int = StatementUtil.getColumnIndex(_stmt, "timeInMillis")
                    val _columnIndexOfTime: Int = StatementUtil.getColumnIndex(_stmt, "time")
                    val _columnIndexOfDuration: Int = StatementUtil.getColumnIndex(_stmt, "duration")
                    val _columnIndexOfId_1: Int = StatementUtil.getColumnIndex(_stmt, "id")
                    val _result: GreenDotResultEntity
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        // The config's own id and duration are joined into a GreenDotConfig, id
                        // first, and attached to the result.
                        val _tmpConfig: GreenDotConfig = GreenDotConfig(_tmpId_1, _tmpDuration)
                        _result = GreenDotResultEntity(_tmpId, _tmpTimeInMillis, _tmpTime, _tmpConfig)
                    } else {
                        error("The query result was empty, but expected a single row to " + "return a NON-NULL object of type <com.drabevia.ralvilin.training.`data`.datasource.room.entity.result.GreenDotResultEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                val connection = p0 as SQLiteConnection
                // Every caseIndex not listed above falls through to this branch. Here id is a
                // duration, and the result is the first matching GreenDotConfig id, or null.
                val _stmt: SQLiteStatement = connection.prepare("SELECT id FROM GreenDotConfig WHERE duration = ?")
                try {
                    // As in case 13, the bound value is compared for exact equality with the
                    // stored duration.
                    _stmt.bindLong(1, id)
                    val _result: Long?
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            // When several GreenDotConfig rows share the duration, which id is
                            // returned is not fixed, since the query has no ORDER BY.
                            _result = _stmt.getLong(0)
                        }
                    } else {
                        _result = null
                    }
                    // The Long? is returned as Any?, so the caller gets null both when no row
                    // matches and when the stored id is NULL.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
