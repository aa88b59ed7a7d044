/*
 * Reads every ExerciseSetResult row for one exercise set whose timeInMillis lies in a range, and
 * returns the rows as TrainingResultEntity objects. When called with a connection, it prepares the
 * statement, binds the three fields in placeholder order, finds column positions by name, and then
 * steps through the rows. The statement is closed in finally even when binding or mapping throws.
 */
package app.data.dao

import app.data.convert.TrainingConverters
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.training.TrainingResultEntity

class ExerciseSetResultsInRangeQuery(
    @JvmField val exerciseSetId: Long,
    @JvmField val fromTimeInMillis: Long,
    @JvmField val toTimeInMillis: Long,
) : (Any?) -> Any {
    override operator fun invoke(connection: Any?): Any {
        // BETWEEN includes both ends, so a range from 1000 to 2000 keeps rows stamped exactly 1000
        // or 2000. A range where from is greater than to matches nothing.
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM ExerciseSetResult WHERE ExerciseSetResult.exerciseSetId=? AND ExerciseSetResult.timeInMillis BETWEEN ? AND ?")

        try {
            _stmt.bindLong(1, exerciseSetId)
            _stmt.bindLong(2, fromTimeInMillis)
            _stmt.bindLong(3, toTimeInMillis)

            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfExerciseSetId = getColumnIndexOrThrow(_stmt, "exerciseSetId")
            val _columnIndexOfTimeInMillis = getColumnIndexOrThrow(_stmt, "timeInMillis")
            val _columnIndexOfExerciseResultIds = getColumnIndexOrThrow(_stmt, "exerciseResultIds")
            val _columnIndexOfScore = getColumnIndexOrThrow(_stmt, "score")

            // When no row matches, the result is an empty list. The score column is narrowed from
            // long to Int.
            return ArrayList<TrainingResultEntity>().apply { while (true) { val _stepResult = _stmt.step(); if (!_stepResult) break; add(TrainingResultEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfExerciseSetId), _stmt.getLong(_columnIndexOfTimeInMillis), TrainingConverters.stringToList(_stmt.getText(_columnIndexOfExerciseResultIds)), _stmt.getLong(_columnIndexOfScore).toInt())) } }
        } finally { _stmt.close() }
    }
}
