/*
 * Keeps named entries in a read-only map and compares, hashes and prints them by content. The
 * builder starts empty or from a copy of an existing instance's entries.
 */
package app.image.request

/**
 * Immutable map of named [Entry] values, each with an optional memory cache key.
 */
class Parameters internal constructor(
    private val entries: Map<String, Entry> = emptyMap()
) : Iterable<Pair<String, Entry>> {

    companion object {
        @JvmField
        val EMPTY = Parameters()
    }

    /**
     * Both constructors give the builder its own LinkedHashMap, so changes made through it do not
     * touch the source Parameters.
     */
    class Builder {

        private val entries: LinkedHashMap<String, Entry>

        constructor() {
            this.entries = LinkedHashMap()
        }

        constructor(parameters: Parameters) {
            this.entries = LinkedHashMap(parameters.entries)
        }
    }

    class Entry(val value: Any?, val memoryCacheKey: String?) {

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                // Two entries are equal when both value and cache key are equal, with null
                // matching null.
                other is Entry -> value == other.value && memoryCacheKey == other.memoryCacheKey
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
            return result
        }

        override fun toString() =
            "Entry(value=${value}, memoryCacheKey=${memoryCacheKey})"
    }

    /**
     * Builds a fresh list of pairs on each call, in the map's iteration order.
     */
    override fun iterator(): Iterator<Pair<String, Entry>> =
        entries.map { (key, value) -> key to value }.iterator()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Map equality ignores order, so the same keys and entries added in a different order
            // are still equal.
            other is Parameters -> entries == other.entries
            else -> false
        }
    }

    override fun hashCode() = entries.hashCode()

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

}
