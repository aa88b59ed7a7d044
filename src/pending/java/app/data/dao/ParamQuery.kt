/*
 * Runs one SQL string on the connection passed to invoke, binding each element of params as a Long
 * to argument slots 1, 2, 3 in order. Index 0 gathers getLong(0) every time n0 returns true; any
 * other index returns the first getLong(0) as an Int, or 0 when n0 returns false at once.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection as a_2

class ParamQuery(
    val index: Int,
    val sql: String,
    val params: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as a_2
        when (index) {
            0 -> {
                val statement = connection.p0(sql)
                try {
                    var argIndex = 1
                    for (element in params) {
                        // Every element must be a Number: 2.9 binds as 2, and a null or string
                        // throws at the cast before n0 is called.
                        statement.c(argIndex, (element as Number).toLong())
                        argIndex++
                    }
                    val result = ArrayList<Long>()
                    while (statement.n0()) {
                        result.add(statement.getLong(0))
                    }
                    return result
                } finally {
                    // Closes the statement whether binding, reading or returning ends normally or
                    // throws.
                    statement.close()
                }
            }
            else -> {
                val statement = connection.p0(sql)
                try {
                    var argIndex = 1
                    for (element in params) {
                        statement.c(argIndex, (element as Number).toLong())
                        argIndex++
                    }
                    // toInt keeps only the low 32 bits, so 4294967297 comes back as 1.
                    return if (statement.n0()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
        }
    }
}
