/*
 * Runs both pool operations inside one shared lock object, so acquire and release calls from
 * different threads never interleave.
 */
package app.pool

open class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {
    @JvmField
    val lock = Any()

    final override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    final override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
