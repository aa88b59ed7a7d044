package androidx.room

import transaction.TransactionBlock

/**
 * Runs [w] against [v]: with [t] == 0 inside a begin/end transaction pair,
 * otherwise through a writable connection of the database.
 */
class v0_2(
    @JvmField val v: RoomDatabase,
    @JvmField val w: suspend () -> Any?,
    @JvmField val t: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (t) {
            0 -> {
                // Success is marked only after w returns. If w throws, endTransaction in finally
                // runs without it and the work is not committed.
                v.beginTransaction()
                try {
                    val result = w()
                    v.setTransactionSuccessful()
                    return result
                } finally {
                    v.endTransaction()
                }
            }
            else -> return v.useConnection(false, TransactionBlock(true, false, v, null, w))
        }
    }
}
