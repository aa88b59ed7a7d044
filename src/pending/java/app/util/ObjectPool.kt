/*
 * Reuses instances made by initializer: obtain takes the most recently recycled one or builds a
 * new one, and recycle keeps at most 12, dropping any extras.
 */
package app.util

import app.holder.LazyHolder

internal class ObjectPool(private val initializer: () -> Any) {

    private val pool = LazyHolder { ArrayDeque<Any>() }

    fun obtain(): Any {
        val deque = pool.get()
        return if (!deque.isEmpty()) deque.removeAt(0) else initializer()
    }

    fun recycle(instance: Any) = with (pool.get()) {
        if (size < MAX_POOL_SIZE)
            addFirst(instance)
    }

    private companion object {
        private const val ZERO = 0
        private const val MAX_POOL_SIZE = 12
    }

}
