/*
 * Fetches LineOfSightConfig rows for a list of ids through Room, reading on a read-only connection
 * outside a transaction.
 */
package app.data.dao2

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.room.RoomDatabase
import app.data.dao.EntityInsertAdapters
import app.data.dao.ResultRowsQuery

class LineOfSightConfigDao(
    val __db: RoomDatabase
) : FilterProvider {

    val cache: EntityInsertAdapters =
        EntityInsertAdapters(7)

    suspend fun findByIds(values: ArrayList<Long>): Any? {
        val sql: StringBuilder =
            StringBuilder("SELECT * FROM LineOfSightConfig WHERE id IN (")
        // One ? per id, so three ids give IN (?,?,?); values is handed to ResultRowsQuery with the
        // SQL, so both follow the same list and count.
        appendPlaceholders(sql, values.size)
        sql.append(")")
        val _sql: String = sql.toString()
        val _statement: ResultRowsQuery =
            ResultRowsQuery(6, _sql, values)
        return performSuspending(__db, true, false, _statement)
    }

    public companion object
}
