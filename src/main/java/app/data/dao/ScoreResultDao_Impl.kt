/*
 * Sums ScoreResult scores for a list of row ids, with one IN placeholder per id, bound in list
 * order and run read-only through Room's suspending helper.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

class ScoreResultDao_Impl(__db: RoomDatabase) : Marker {
    @JvmField
    val db: RoomDatabase = __db

    override suspend fun getScoreSum(ids: List<Long>): Int? {
        val builder = StringBuilder()
        builder.append("SELECT SUM(ScoreResult.score) FROM ScoreResult WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                var index = 1
                for (id in ids) {
                    statement.bindLong(index, id)
                    index++
                }
                // SUM over no matching rows, as with an empty list, is NULL, so null is returned;
                // an id listed twice still adds its row only once.
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }
    }

    companion object
}
