/*
 * Keeps up to maxPoolSize released objects in a fixed array used as a stack, so acquire returns
 * the most recently released one, or null when the pool is empty.
 */
package app.pool

/**
 * Note this class is not thread-safe and is intended for use from a single-threaded context only.
 */
open class SimplePool(maxPoolSize: Int) : ObjectPool {
    init {
        // A size of zero or less is rejected, so the array always has at least one slot.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    /**
     * Slots below size hold pooled objects, and every slot at or past size is null.
     */
    @JvmField
    val pool = arrayOfNulls<Any>(maxPoolSize)

    @JvmField
    var size: Int = 0

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as Any
            pool[lastPooledIndex] = null
            --size
            return instance
        }
        return null
    }

    /**
     * An instance already pooled, compared by identity, throws; when the pool is full, release
     * returns false and does not store the instance.
     */
    override fun release(instance: Any): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            ++size
            return true
        }
        return false
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
