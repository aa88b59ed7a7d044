/*
 * Runs as a function of an open SQLiteConnection: it prepares one parameterised SELECT, binds the
 * five settings in the order of the SQL's placeholders, reads at most one row and closes the
 * statement in finally, whether binding or stepping succeeds or throws. Being a (SQLiteConnection)
 * -> Long? it can be passed wherever such a block is expected.
 */
package app.data.dao2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Looks up the id of a MideLiaConfig row matching all five settings; null when none matches.
 */
class SchulteConfigIdQuery(
    val rowCount: Int,
    val columnCount: Int,
    val isFullscreenMode: Boolean,
    val isShuffleMode: Boolean,
    val isColoredMode: Boolean
) : (SQLiteConnection) -> Long? {
    override fun invoke(_connection: SQLiteConnection): Long? {
        val _sql: String =
            "SELECT id FROM MideLiaConfig WHERE rowCount = ? AND columnCount = ? AND isFullscreenMode = ? AND isShuffleMode = ? AND isColoredMode = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Bind indices are 1-based and must follow the placeholder order in the SQL string:
            // rowCount first, then columnCount and the three flags.
            _stmt.bindLong(_argIndex, rowCount.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, columnCount.toLong())
            _argIndex = 3
            // Booleans are bound as integers, true as 1 and false as 0, so the flag columns only
            // match rows stored the same way.
            _stmt.bindLong(_argIndex, (if (isFullscreenMode) 1 else 0).toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, (if (isShuffleMode) 1 else 0).toLong())
            _argIndex = 5
            _stmt.bindLong(_argIndex, (if (isColoredMode) 1 else 0).toLong())
            val _result: Long?
            if (_stmt.step()) {
                // A NULL id in the first row also gives null, the same result as no row at all.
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
