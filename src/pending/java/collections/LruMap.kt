/*
 * Wraps an access-ordered LinkedHashMap; put returns the key's previous value or null.
 */
package collections

class LruMap {
    val cache: LinkedHashMap<Any, Any>

    constructor(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
        // access order keeps the least recently used entry first
        cache = LinkedHashMap(
            initialCapacity,
            loadFactor,
            true
        )
    }

    /**
     * Copies the source's entries in their current order into a map with default capacity.
     */
    constructor(original: LruMap) : this() {
        for ((key, value) in original.cache) {
            put(key, value)
        }
    }

    fun put(key: Any, value: Any): Any? = cache.put(key, value)
}
