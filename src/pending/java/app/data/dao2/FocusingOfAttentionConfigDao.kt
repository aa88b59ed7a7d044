package app.data.dao2

import androidx.room.RoomDatabase
import app.data.dao.EntityInsertAdapters
import app.data.dao.ResultRowsQuery
import he.StringResources
import t0.HashUtils
import hsdp.EnumStringConverters

/**
 * Room data access for FocusingOfAttentionConfig; queries run against __db.
 */
class FocusingOfAttentionConfigDao(
    val __db: RoomDatabase
) : SampleProvider {

    val cache: EntityInsertAdapters =
        EntityInsertAdapters(5)

    suspend fun findByIds(values: ArrayList<Long>): Any? {
        // Builds "IN (?, ?, ...)" with one placeholder per id, so the SQL depends on how many ids
        // are passed.
        val sql: StringBuilder =
            HashUtils.i("SELECT * FROM FocusingOfAttentionConfig WHERE id IN (")
        EnumStringConverters.g(values.size, sql)
        sql.append(")")
        val _sql: String = sql.toString()
        val _statement: ResultRowsQuery =
            ResultRowsQuery(4, _sql, values)
        return StringResources.R(__db, true, false, _statement)
    }

    public companion object
}
