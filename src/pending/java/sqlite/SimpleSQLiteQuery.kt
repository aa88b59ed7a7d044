package sqlite

/**
 * A basic implementation of a SQLite query.
 */
class SimpleSQLiteQuery(
    private val query: String,
    private val bindArgs: Array<Any?>?
) : AppComponent {

    /**
     * Constructs a new simple query with the given sql and no arguments.
     *
     * @param query The SQL statement query string
     */
    constructor(query: String) : this(query, null)

    override fun getQuery() = query

    /**
     * Delegates to the shared companion binder so ad-hoc callers bind with identical type rules.
     */
    override fun bindTo(statement: QueryStatement) {
        bind(statement, bindArgs)
    }

    companion object {
        /**
         * Binds the given arguments to the statement, using 1-based indices.
         */
        fun bind(statement: QueryStatement, bindArgs: Array<Any?>?) {
            // A null array binds nothing, so the statement keeps whatever values it already held.
            if (bindArgs == null) return
            for (i in bindArgs.indices) {
                // Statement parameters are 1-based, so array element 0 binds to index 1.
                val index = i + 1
                when (val arg = bindArgs[i]) {
                    // Null binds SQL NULL; Boolean binds as 1 or 0, and every integer width widens
                    // to Long.
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, arg)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $index" +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }
}
