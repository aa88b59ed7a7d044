/*
 * Runs a caller-supplied SELECT on a connection and maps each row into one of twelve entity types
 * picked by kind: TrainingResultEntity for 0, a config entity for each of 1 to 10, and
 * MideLiaConfigEntity for any other value. Every branch follows the same order: prepare the
 * statement, bind args starting at index 1, find the needed columns by name, step until no row is
 * left, then close the statement in finally. Only the columns read and the constructor called
 * differ, so the SQL passed in must select every column the chosen kind reads.
 */
package app.data.dao

import app.data.convert.TrainingConverters
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.data.training.TrainingResultEntity

// Runs [sql] with every item of [args] bound as a long and maps the rows to the entity chosen by [kind].
class ResultRowsQuery(
    @JvmField val kind: Int,
    @JvmField val sql: String,
    @JvmField val args: ArrayList<out Any?>,
) : (Any?) -> Any {
    /**
     * The return type is Any, so the caller must cast the result to the ArrayList of the entity
     * that matches kind. A connection that is not a SQLiteConnection fails the cast with
     * ClassCastException.
     */
    override operator fun invoke(connection: Any?): Any {
        // Exactly one branch runs; each one prepares, fills and returns its own list and closes
        // its own statement.
        when (kind) {
            0 -> {
                // prepare is called outside try, so if it throws there is no statement yet and
                // finally does not run.
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    // SQLite placeholders are numbered from 1. With three items in args, they are
                    // bound to indexes 1, 2 and 3.
                    var _argIndex = 1

                    for (_item in args) {
                        // Each item is cast to Number and converted with toLong, so a Double of
                        // 2.9 is bound as 2. A null or non-numeric item throws here before any row
                        // is read, and finally still closes the statement.
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    // Column positions are found once by name, before stepping, so the SELECT may
                    // list its columns in any order. If a named column is absent,
                    // getColumnIndexOrThrow throws and no list is returned.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfExerciseSetId = getColumnIndexOrThrow(_stmt, "exerciseSetId")
                    val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmt, "timeInMillis")
                    val _columnIndexOfExerciseResultIds = getColumnIndexOrThrow(_stmt, "exerciseResultIds")
                    val _columnIndexOfScore = getColumnIndexOrThrow(_stmt, "score")

                    // step returns false once no row is left, so an empty result gives an empty
                    // list. The exerciseResultIds text goes through
                    // TrainingConverters.stringToList, and score is narrowed from long to Int.
                    return ArrayList<TrainingResultEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(TrainingResultEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfExerciseSetId), _stmt.getLong(_columnIndexOfTimeInMillis), TrainingConverters.stringToList(_stmt.getText(_columnIndexOfExerciseResultIds)), _stmt.getLong(_columnIndexOfScore).toInt())) } }
                } finally { _stmt.close() }
            }
            1 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    // This kind needs only duration and id; any other columns in the SELECT are
                    // never read.
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // duration is passed first and id second, both as Long.
                    return ArrayList<BlockOfWordsConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(BlockOfWordsConfigEntity(_stmt.getLong(_columnIndexOfDuration), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            2 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    // Three of these columns are counts stored as long and narrowed to Int in the
                    // constructor call.
                    val _columnIndexOfRowCount = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfWordsPerItem = getColumnIndexOrThrow(_stmt, "wordsPerItem")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // toInt keeps only the low 32 bits, so a stored count above Int.MAX_VALUE
                    // would turn into a different Int; duration and id stay Long.
                    return ArrayList<ColumnsOfWordsConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(ColumnsOfWordsConfigEntity(_stmt.getLong(_columnIndexOfRowCount).toInt(), _stmt.getLong(_columnIndexOfColumnCount).toInt(), _stmt.getLong(_columnIndexOfWordsPerItem).toInt(), _stmt.getLong(_columnIndexOfDuration), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            3 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    // fieldType is stored as an integer code rather than as text.
                    val _columnIndexOfFieldType = getColumnIndexOrThrow(_stmt, "fieldType")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // The fieldType code is narrowed to Int and converted by
                    // TrainingConverters.toFlashOfWordsFieldType. duration comes first in the
                    // constructor and id last.
                    return ArrayList<FlashOfWordsConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(FlashOfWordsConfigEntity(_stmt.getLong(_columnIndexOfDuration), TrainingConverters.toFlashOfWordsFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt()), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            4 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    val _columnIndexOfFieldType = getColumnIndexOrThrow(_stmt, "fieldType")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // Unlike kinds 3 and 6, fieldType is passed to the constructor here as a raw
                    // Int, with no converter.
                    return ArrayList<FocusingOfAttentionConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(FocusingOfAttentionConfigEntity(_stmt.getLong(_columnIndexOfFieldType).toInt(), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            5 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // Reads the same two columns as kind 1, in the same order, but builds
                    // GreenDotConfigEntity.
                    return ArrayList<GreenDotConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(GreenDotConfigEntity(_stmt.getLong(_columnIndexOfDuration), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            6 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    val _columnIndexOfRowCount = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfFieldType = getColumnIndexOrThrow(_stmt, "fieldType")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // Both counts are narrowed to Int, and fieldType is converted with
                    // TrainingConverters.toLineOfSightFieldType before the entity is built.
                    return ArrayList<LineOfSightConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(LineOfSightConfigEntity(_stmt.getLong(_columnIndexOfRowCount).toInt(), _stmt.getLong(_columnIndexOfColumnCount).toInt(), TrainingConverters.toLineOfSightFieldType(_stmt.getLong(_columnIndexOfFieldType).toInt()), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            7 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    val _columnIndexOfComplexity = getColumnIndexOrThrow(_stmt, "complexity")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // complexity is read as an integer code and converted with
                    // TrainingConverters.toComplexity; id is the only other column.
                    return ArrayList<MathematicsConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(MathematicsConfigEntity(TrainingConverters.toComplexity(_stmt.getLong(_columnIndexOfComplexity).toInt()), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            8 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    // delay is looked up after id here, but position lookup is by name, so the
                    // lookup order does not affect the result.
                    val _columnIndexOfDelay = getColumnIndexOrThrow(_stmt, "delay")

                    // For kinds 8 and 9, id is the first constructor argument and delay the
                    // second, the reverse of the id-last order used elsewhere. Both are Long, so
                    // swapping them would compile but store each value in the other field.
                    return ArrayList<SolveRexConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(SolveRexConfigEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfDelay))) } }
                } finally { _stmt.close() }
            }
            9 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDelay = getColumnIndexOrThrow(_stmt, "delay")

                    // Reads the same id and delay columns as kind 8, with the same argument order,
                    // into WeldeVioConfigEntity.
                    return ArrayList<WeldeVioConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(WeldeVioConfigEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfDelay))) } }
                } finally { _stmt.close() }
            }
            10 -> {
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    // mode is stored as an integer code, like fieldType and complexity in the
                    // other branches.
                    val _columnIndexOfMode = getColumnIndexOrThrow(_stmt, "mode")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // The mode code is narrowed to Int and mapped with TrainingConverters.toMode
                    // before the entity is built.
                    return ArrayList<RunningWordsConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(RunningWordsConfigEntity(TrainingConverters.toMode(_stmt.getLong(_columnIndexOfMode).toInt()), _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
            else -> {
                // Every kind not matched above, including negative or out-of-range values, is read
                // as a MideLiaConfigEntity.
                val _stmt = (connection as SQLiteConnection).prepare(sql)

                try {
                    var _argIndex = 1

                    // Binding works the same way as in the numbered kinds, so the same args list
                    // works whichever entity is read.
                    for (_item in args) {
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }

                    // This branch reads six columns, the most of any kind, and the SELECT must
                    // contain all of them.
                    val _columnIndexOfRowCount = getColumnIndexOrThrow(_stmt, "rowCount")
                    val _columnIndexOfColumnCount = getColumnIndexOrThrow(_stmt, "columnCount")
                    val _columnIndexOfIsShuffleMode = getColumnIndexOrThrow(_stmt, "isShuffleMode")
                    val _columnIndexOfIsColoredMode = getColumnIndexOrThrow(_stmt, "isColoredMode")
                    val _columnIndexOfIsFullscreenMode = getColumnIndexOrThrow(_stmt, "isFullscreenMode")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")

                    // Each flag column is narrowed to Int and compared with zero, so 0 gives false
                    // and any other value, such as 1 or 2, gives true. The two counts come first
                    // and id is last.
                    return ArrayList<MideLiaConfigEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(MideLiaConfigEntity(_stmt.getLong(_columnIndexOfRowCount).toInt(), _stmt.getLong(_columnIndexOfColumnCount).toInt(), _stmt.getLong(_columnIndexOfIsShuffleMode).toInt() != 0, _stmt.getLong(_columnIndexOfIsColoredMode).toInt() != 0, _stmt.getLong(_columnIndexOfIsFullscreenMode).toInt() != 0, _stmt.getLong(_columnIndexOfId))) } }
                } finally { _stmt.close() }
            }
        }
    }
}
