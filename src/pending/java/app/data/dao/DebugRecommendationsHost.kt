/*
 * Runs one fixed SQL statement per numeric index against a SQLiteConnection that arrives as the
 * single function argument, and returns Unit, a list of mapped entities, a list of ids, one
 * nullable id or a Boolean. The class is a function object of type (Any?) -> Any?, so code that
 * expects a callback over a connection can take an instance in place of a lambda. The index is
 * fixed at construction, so a given instance always runs the same branch. Indices 0 to 10 empty
 * whole tables, 11 to 26 read rows and turn raw column values into typed entities through the
 * imported converters, and 27 tests whether a table has any row. Each statement is opened with
 * prepare and closed by use before the branch returns, so no statement outlives the call.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection
import app.config.entity.ConfigTemplateEntity
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.CustomExerciseConfigEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity
import app.exercise2.ExerciseIdMapper
import app.training.TrainingAction
import converter.entriesFromString
import converter.iconColorFromIndex
import converter.iconFromIndex
import exercise.Exercise
import palette.colorFromIndex
import style.BlockColor
import app.icon.IconColor
import style.TrainingIcon
import util.getColumnIndexOrThrow
import util.idsFromString

/**
 * Database statement callbacks; [index] selects which statement runs on the given connection.
 */
class DebugRecommendationsHost(@JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Dispatches on index and casts p0 inside each branch, so the argument type must match the
     * branch: a connection for 0 to 27, a TrainingAction for 28, and an Exercise for every other
     * index, negatives included. A mismatched argument throws ClassCastException at the cast,
     * before any SQL runs. Every branch returns from inside its block, so the when never falls
     * through to a later case.
     */
    override fun invoke(p0: Any?): Any? {
        when (index) {
            0 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM ColumnsOfWordsConfig"
                // The DELETE has no WHERE clause, so one step removes every row of
                // ColumnsOfWordsConfig. use closes the statement even when step throws, so a
                // failed delete still releases it.
                _connection.prepare(_sql).use { it.step() }
                // Returning Unit rather than null gives callers of the delete branches one
                // non-null value, whichever table was cleared.
                return Unit
            }

            1 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM MathematicsConfig"
                // Same single-step delete shape as index 0; only the table name differs, so a new
                // clearing branch only needs its own table string.
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            2 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM FocusingOfAttentionConfig"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            3 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM CustomTraining"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            4 -> {
                val _connection = p0 as SQLiteConnection
                // Clears the course-to-exercise-set link rows that indices 14 and 24 read back;
                // the CourseResult and ExerciseSetResult rows they point at are untouched by this
                // branch.
                val _sql = "DELETE FROM CourseToExerciseSetResult"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            5 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM BlockOfWordsConfig"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            6 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM LineOfSightConfig"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            7 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM MistakeResult"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            8 -> {
                val _connection = p0 as SQLiteConnection
                // Removes every CourseResult row, after which index 25 finds no row and returns
                // null, and index 13 returns an empty list.
                val _sql = "DELETE FROM CourseResult"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            9 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM CompositeResult"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            10 -> {
                val _connection = p0 as SQLiteConnection
                // Emptying TimeResult leaves any CompositeResult rows that still hold a
                // timeResultId; this branch does nothing to them, and index 9 clears
                // CompositeResult separately.
                val _sql = "DELETE FROM TimeResult"
                _connection.prepare(_sql).use { it.step() }
                return Unit
            }

            11 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM ConfigTemplate"
                // Column positions are looked up by name once, before the row loop, so each row is
                // then read by position. getColumnIndexOrThrow fails at once if SELECT * does not
                // return one of the named columns, which brings a schema mismatch to light before
                // any row is built.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfConfigId = getColumnIndexOrThrow(_stmt, "configId")
                    val _columnIndexOfExercise = getColumnIndexOrThrow(_stmt, "exercise")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _columnIndexOfColor = getColumnIndexOrThrow(_stmt, "color")
                    val _result = mutableListOf<ConfigTemplateEntity>()
                    // step returns true while a row is available, so an empty ConfigTemplate table
                    // skips the loop and yields an empty list, never null.
                    while (_stmt.step()) {
                        val _item: ConfigTemplateEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpConfigId: Long
                        _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId)
                        val _tmpExercise: Exercise
                        // The exercise column holds a Long id that
                        // ExerciseIdMapper.getExerciseById turns into an Exercise, so templates
                        // carry the resolved object and not the raw number.
                        _tmpExercise = ExerciseIdMapper.getExerciseById(_stmt.getLong(_columnIndexOfExercise))
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpOrder: Long
                        _tmpOrder = _stmt.getLong(_columnIndexOfOrder)
                        val _tmpColor: BlockColor
                        // The stored color is a 64-bit integer narrowed with toInt, which keeps
                        // only the low 32 bits before colorFromIndex maps it: a stored 3 becomes
                        // index 3, while 4294967299 would also become 3.
                        _tmpColor = colorFromIndex(_stmt.getLong(_columnIndexOfColor).toInt())
                        // Arguments are passed by position, so their order must follow the
                        // ConfigTemplateEntity constructor: id, configId, exercise, title, order,
                        // color.
                        _item = ConfigTemplateEntity(_tmpId,_tmpConfigId,_tmpExercise,_tmpTitle,_tmpOrder,_tmpColor)
                        _result.add(_item)
                    }
                    return _result
                }
            }

            12 -> {
                val _connection = p0 as SQLiteConnection
                // Runs the same query and the same row mapping as index 11, so the two indices
                // return equal lists built as separate objects on each call.
                val _sql = "SELECT * FROM ConfigTemplate"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfConfigId = getColumnIndexOrThrow(_stmt, "configId")
                    val _columnIndexOfExercise = getColumnIndexOrThrow(_stmt, "exercise")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _columnIndexOfColor = getColumnIndexOrThrow(_stmt, "color")
                    val _result = mutableListOf<ConfigTemplateEntity>()
                    while (_stmt.step()) {
                        val _item: ConfigTemplateEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpConfigId: Long
                        _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId)
                        val _tmpExercise: Exercise
                        _tmpExercise = ExerciseIdMapper.getExerciseById(_stmt.getLong(_columnIndexOfExercise))
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpOrder: Long
                        _tmpOrder = _stmt.getLong(_columnIndexOfOrder)
                        val _tmpColor: BlockColor
                        _tmpColor = colorFromIndex(_stmt.getLong(_columnIndexOfColor).toInt())
                        _item = ConfigTemplateEntity(_tmpId,_tmpConfigId,_tmpExercise,_tmpTitle,_tmpOrder,_tmpColor)
                        _result.add(_item)
                    }
                    return _result
                }
            }

            13 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM CourseResult"
                // Each CourseResult row becomes one entity. timeInMillis stays a Long, while score
                // is narrowed to Int in the same way as the color at index 11.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfScore = getColumnIndexOrThrow(_stmt, "score")
                    val _result = mutableListOf<CourseResultEntity>()
                    while (_stmt.step()) {
                        val _item: CourseResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        _item = CourseResultEntity(_tmpId,_tmpTimeInMillis,_tmpScore)
                        _result.add(_item)
                    }
                    return _result
                }
            }

            14 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM CourseToExerciseSetResult"
                // Each link row pairs one exercise set result id with one course result id, so a
                // course with three exercise sets shows up as three entities sharing one
                // courseResultId.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfExerciseSetResultId = getColumnIndexOrThrow(_stmt, "exerciseSetResultId")
                    val _columnIndexOfCourseResultId = getColumnIndexOrThrow(_stmt, "courseResultId")
                    val _result = mutableListOf<CourseToTrainingResultEntity>()
                    while (_stmt.step()) {
                        val _item: CourseToTrainingResultEntity
                        val _tmpExerciseSetResultId: Long
                        _tmpExerciseSetResultId = _stmt.getLong(_columnIndexOfExerciseSetResultId)
                        val _tmpCourseResultId: Long
                        _tmpCourseResultId = _stmt.getLong(_columnIndexOfCourseResultId)
                        _item = CourseToTrainingResultEntity(_tmpExerciseSetResultId,_tmpCourseResultId)
                        _result.add(_item)
                    }
                    return _result
                }
            }

            15 -> {
                val _connection = p0 as SQLiteConnection
                // MAX over an empty table still yields one row holding NULL, so for an empty
                // CustomTraining the isNull branch returns null. With ids 2, 5 and 9 the result is
                // 9.
                val _sql = "SELECT MAX(id) FROM CustomTraining"
                _connection.prepare(_sql).use { _stmt ->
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
                        // SELECT MAX always yields a row, so this no-row fallback only covers a
                        // step that returns false. It keeps the result null instead of reading a
                        // column that does not exist.
                        _result = null
                    }
                    return _result
                }
            }

            16 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM CustomTraining"
                // Reads every CustomTraining row with no WHERE, so rows whose isDeleted flag is
                // set are returned too; filtering is left to whoever uses the list.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEntries = getColumnIndexOrThrow(_stmt, "entries")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfIcon = getColumnIndexOrThrow(_stmt, "icon")
                val _columnIndexOfIconColor = getColumnIndexOrThrow(_stmt, "iconColor")
                val _columnIndexOfIsDeleted = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _columnIndexOfWasRewarded = getColumnIndexOrThrow(_stmt, "wasRewarded")
                val _result = mutableListOf<CustomTrainingEntity>()
                while (_stmt.step()) {
                    val _item: CustomTrainingEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpEntries: List<CustomExerciseConfigEntity?>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfEntries)
                    // The entries column stores the whole list as one text value, and
                    // entriesFromString parses it. The declared element type is nullable, so the
                    // list may hold null entries.
                    _tmpEntries = entriesFromString(_tmp_1)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpIcon: TrainingIcon
                    // icon and iconColor are stored as integer indices and mapped back through
                    // iconFromIndex and iconColorFromIndex after toInt narrowing. The stored
                    // number must therefore stay in step with the ordering those converters use.
                    _tmpIcon = iconFromIndex(_stmt.getLong(_columnIndexOfIcon).toInt())
                    val _tmpIconColor: IconColor
                    _tmpIconColor = iconColorFromIndex(_stmt.getLong(_columnIndexOfIconColor).toInt())
                    val _tmpIsDeleted: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                    // Booleans are stored as integers, and any nonzero value reads as true: 1
                    // gives true, 0 gives false, and -1 also gives true.
                    _tmpIsDeleted = _tmp_2 != 0
                    val _tmpWasRewarded: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfWasRewarded).toInt()
                    // Same integer-to-Boolean rule as isDeleted. Both flags pass through toInt
                    // first, so only the low 32 bits decide the result.
                    _tmpWasRewarded = _tmp_3 != 0
                    // The seven constructor arguments are positional and must match the
                    // CustomTrainingEntity parameter order: id, entries, title, icon, iconColor,
                    // isDeleted, wasRewarded.
                    _item = CustomTrainingEntity(_tmpId,_tmpEntries,_tmpTitle,_tmpIcon,_tmpIconColor,_tmpIsDeleted,_tmpWasRewarded)
                    _result.add(_item)
                }
                return _result
            }
                }

            17 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM CustomTraining"
                // Repeats the query and mapping of index 16 in full, so both indices return equal
                // CustomTraining lists on each call.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEntries = getColumnIndexOrThrow(_stmt, "entries")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfIcon = getColumnIndexOrThrow(_stmt, "icon")
                val _columnIndexOfIconColor = getColumnIndexOrThrow(_stmt, "iconColor")
                val _columnIndexOfIsDeleted = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _columnIndexOfWasRewarded = getColumnIndexOrThrow(_stmt, "wasRewarded")
                val _result = mutableListOf<CustomTrainingEntity>()
                while (_stmt.step()) {
                    val _item: CustomTrainingEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpEntries: List<CustomExerciseConfigEntity?>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfEntries)
                    _tmpEntries = entriesFromString(_tmp_1)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpIcon: TrainingIcon
                    _tmpIcon = iconFromIndex(_stmt.getLong(_columnIndexOfIcon).toInt())
                    val _tmpIconColor: IconColor
                    _tmpIconColor = iconColorFromIndex(_stmt.getLong(_columnIndexOfIconColor).toInt())
                    val _tmpIsDeleted: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                    _tmpIsDeleted = _tmp_2 != 0
                    val _tmpWasRewarded: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfWasRewarded).toInt()
                    _tmpWasRewarded = _tmp_3 != 0
                    _item = CustomTrainingEntity(_tmpId,_tmpEntries,_tmpTitle,_tmpIcon,_tmpIconColor,_tmpIsDeleted,_tmpWasRewarded)
                    _result.add(_item)
                }
                return _result
            }
                }

            18 -> {
                val _connection = p0 as SQLiteConnection
                // Only the id column is selected, so position 0 is read directly with no name
                // lookup. There is no ORDER BY, so the order of the ids is whatever SQLite
                // returns.
                val _sql = "SELECT id FROM CustomTraining"
                _connection.prepare(_sql).use { _stmt ->
                    val _result = mutableListOf<Long>()
                    while (_stmt.step()) {
                        val _item: Long
                        _item = _stmt.getLong(0)
                        _result.add(_item)
                    }
                    return _result
                }
            }

            19 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM SpeedResult"
                // Both speed values are read as Long and narrowed to Int, so they share the 32-bit
                // truncation rule of the other narrowed columns.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfMaxSpeed = getColumnIndexOrThrow(_stmt, "maxSpeed")
                val _columnIndexOfAverageSpeed = getColumnIndexOrThrow(_stmt, "averageSpeed")
                val _result = mutableListOf<SpeedResultEntity>()
                while (_stmt.step()) {
                    val _item: SpeedResultEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpMaxSpeed: Int
                    _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
                    val _tmpAverageSpeed: Int
                    _tmpAverageSpeed = _stmt.getLong(_columnIndexOfAverageSpeed).toInt()
                    _item = SpeedResultEntity(_tmpId,_tmpMaxSpeed,_tmpAverageSpeed)
                    _result.add(_item)
                }
                return _result
            }
                }

            20 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM TimeResult"
                // The time column is kept as a Long with no narrowing, unlike the Int fields read
                // by the neighbouring result queries.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
                val _result = mutableListOf<TimeResultEntity>()
                while (_stmt.step()) {
                    val _item: TimeResultEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_columnIndexOfTime)
                    _item = TimeResultEntity(_tmpId,_tmpTime)
                    _result.add(_item)
                }
                return _result
            }
                }

            21 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM CompositeResult"
                // A CompositeResult row holds only ids of score, speed, time and mistake result
                // rows plus a configId. No join is made here, so callers that need the referenced
                // values must read those tables themselves, for example through indices 19, 20, 22
                // and 23.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfScoreResultId = getColumnIndexOrThrow(_stmt, "scoreResultId")
                val _columnIndexOfConfigId = getColumnIndexOrThrow(_stmt, "configId")
                val _columnIndexOfSpeedResultId = getColumnIndexOrThrow(_stmt, "speedResultId")
                val _columnIndexOfTimeResultId = getColumnIndexOrThrow(_stmt, "timeResultId")
                val _columnIndexOfMistakeResultId = getColumnIndexOrThrow(_stmt, "mistakeResultId")
                val _result = mutableListOf<CompositeResultEntity>()
                while (_stmt.step()) {
                    val _item: CompositeResultEntity
                    val _tmpScoreResultId: Long
                    _tmpScoreResultId = _stmt.getLong(_columnIndexOfScoreResultId)
                    val _tmpConfigId: Long
                    _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId)
                    val _tmpSpeedResultId: Long
                    _tmpSpeedResultId = _stmt.getLong(_columnIndexOfSpeedResultId)
                    val _tmpTimeResultId: Long
                    _tmpTimeResultId = _stmt.getLong(_columnIndexOfTimeResultId)
                    val _tmpMistakeResultId: Long
                    _tmpMistakeResultId = _stmt.getLong(_columnIndexOfMistakeResultId)
                    // The five ids are passed positionally in the order scoreResultId, configId,
                    // speedResultId, timeResultId, mistakeResultId, which differs from the column
                    // order in the query above.
                    _item = CompositeResultEntity(_tmpScoreResultId,_tmpConfigId,_tmpSpeedResultId,_tmpTimeResultId,_tmpMistakeResultId)
                    _result.add(_item)
                }
                return _result
            }
                }

            22 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM MistakeResult"
                // Each MistakeResult row yields two narrowed counts. Nothing here relates
                // mistakeCount to foundMistakeCount, so either may be larger.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfMistakeCount = getColumnIndexOrThrow(_stmt, "mistakeCount")
                val _columnIndexOfFoundMistakeCount = getColumnIndexOrThrow(_stmt, "foundMistakeCount")
                val _result = mutableListOf<MistakeResultEntity>()
                while (_stmt.step()) {
                    val _item: MistakeResultEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpMistakeCount: Int
                    _tmpMistakeCount = _stmt.getLong(_columnIndexOfMistakeCount).toInt()
                    val _tmpFoundMistakeCount: Int
                    _tmpFoundMistakeCount = _stmt.getLong(_columnIndexOfFoundMistakeCount).toInt()
                    _item = MistakeResultEntity(_tmpId,_tmpMistakeCount,_tmpFoundMistakeCount)
                    _result.add(_item)
                }
                return _result
            }
                }

            23 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM ScoreResult"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfScore = getColumnIndexOrThrow(_stmt, "score")
                val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmt, "timeInMillis")
                val _columnIndexOfExercise = getColumnIndexOrThrow(_stmt, "exercise")
                val _result = mutableListOf<ScoreResultEntity>()
                while (_stmt.step()) {
                    val _item: ScoreResultEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpScore: Int
                    _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                    val _tmpTimeInMillis: Long
                    _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                    val _tmpExercise: Exercise
                        // Same id-to-Exercise mapping as index 11, so each score row carries a
                        // resolved Exercise rather than the stored number.
                        _tmpExercise = ExerciseIdMapper.getExerciseById(_stmt.getLong(_columnIndexOfExercise))
                    _item = ScoreResultEntity(_tmpId,_tmpScore,_tmpTimeInMillis,_tmpExercise)
                    _result.add(_item)
                }
                return _result
            }
                }

            24 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "SELECT * FROM CourseToExerciseSetResult"
                // Same query and mapping as index 14, returning the full link table as a fresh
                // list.
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfExerciseSetResultId = getColumnIndexOrThrow(_stmt, "exerciseSetResultId")
                    val _columnIndexOfCourseResultId = getColumnIndexOrThrow(_stmt, "courseResultId")
                    val _result = mutableListOf<CourseToTrainingResultEntity>()
                    while (_stmt.step()) {
                        val _item: CourseToTrainingResultEntity
                        val _tmpExerciseSetResultId: Long
                        _tmpExerciseSetResultId = _stmt.getLong(_columnIndexOfExerciseSetResultId)
                        val _tmpCourseResultId: Long
                        _tmpCourseResultId = _stmt.getLong(_columnIndexOfCourseResultId)
                        _item = CourseToTrainingResultEntity(_tmpExerciseSetResultId,_tmpCourseResultId)
                        _result.add(_item)
                    }
                    return _result
                }
            }

            25 -> {
                val _connection = p0 as SQLiteConnection
                // Sorting by id in descending order with LIMIT 1 returns the highest id, so ids 1,
                // 4 and 2 give 4. Unlike MAX at index 15, an empty table yields no row at all,
                // which the else path turns into null.
                val _sql = "SELECT CourseResult.id FROM CourseResult ORDER BY id DESC LIMIT 1"
                _connection.prepare(_sql).use { _stmt ->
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
                }
            }

            26 -> {
                val _connection = p0 as SQLiteConnection
                // Reads ExerciseSetResult rows into TrainingResultEntity objects, so the entity
                // type name does not match the table name.
                val _sql = "SELECT * FROM ExerciseSetResult"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfExerciseSetId = getColumnIndexOrThrow(_stmt, "exerciseSetId")
                    val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfExerciseResultIds = getColumnIndexOrThrow(_stmt, "exerciseResultIds")
                    val _columnIndexOfScore = getColumnIndexOrThrow(_stmt, "score")
                    val _result = mutableListOf<TrainingResultEntity>()
                    while (_stmt.step()) {
                        val _item: TrainingResultEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpExerciseSetId: Long
                        _tmpExerciseSetId = _stmt.getLong(_columnIndexOfExerciseSetId)
                        val _tmpTimeInMillis: Long
                        _tmpTimeInMillis = _stmt.getLong(_columnIndexOfTimeInMillis)
                        val _tmpExerciseResultIds: List<Long?>
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfExerciseResultIds)
                        // The result ids are stored as one text value and parsed by idsFromString
                        // into a list whose elements may be null.
                        _tmpExerciseResultIds = idsFromString(_tmp_1)
                        val _tmpScore: Int
                        _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                        _item = TrainingResultEntity(_tmpId,_tmpExerciseSetId,_tmpTimeInMillis,_tmpExerciseResultIds,_tmpScore)
                        _result.add(_item)
                    }
                    return _result
                }
            }

            27 -> {
                val _connection = p0 as SQLiteConnection
                // EXISTS returns exactly one row holding 0 or 1 and stops at the first matching
                // row, so the check costs the same whatever the table size. Any nonzero value maps
                // to true.
                val _sql = "SELECT EXISTS(SELECT 1 FROM ExerciseSetResult)"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Boolean
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp != 0
                    } else {
                        // An EXISTS query always produces a row, so this false fallback only
                        // applies if step reports no row.
                        _result = false
                    }
                    return _result
                }
            }

            28 -> {
                // This branch only casts the argument to TrainingAction, which throws
                // ClassCastException for any other type, and then returns Unit; no database work
                // is done.
                p0 as TrainingAction
                return Unit
            }

            else -> {
                // Reached for every index outside 0 to 28. The argument must be an Exercise or the
                // cast throws; otherwise Unit is returned.
                p0 as Exercise
                return Unit
            }
        }
    }
}
