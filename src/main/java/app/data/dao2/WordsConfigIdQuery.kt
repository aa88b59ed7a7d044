/*
 * Looks up the id of the ColumnsOfWordsConfig row whose four settings all match, as a function of
 * an open SQLiteConnection; it binds the values, steps once and closes the statement in finally
 * even when a call throws. Null comes back both when no row matches and when the matching id is
 * NULL.
 */
package app.data.dao2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class WordsConfigIdQuery(
    val rowCount: Int,
    val columnCount: Int,
    val duration: Long,
    val wordsPerItem: Int
) : (SQLiteConnection) -> Long? {
    override fun invoke(_connection: SQLiteConnection): Long? {
        val _sql: String =
            "SELECT id FROM ColumnsOfWordsConfig WHERE rowCount = ? AND columnCount = ? AND wordsPerItem = ? AND duration = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, rowCount.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, columnCount.toLong())
            _argIndex = 3
            // Binding follows the SQL's placeholder order, not the constructor's: wordsPerItem is
            // third and duration fourth, so reordering either side breaks the match.
            _stmt.bindLong(_argIndex, wordsPerItem.toLong())
            _argIndex = 4
            // duration is already a Long and is bound as is; the Int settings are widened with
            // toLong first.
            _stmt.bindLong(_argIndex, duration)
            val _result: Long?
            if (_stmt.step()) {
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
}
