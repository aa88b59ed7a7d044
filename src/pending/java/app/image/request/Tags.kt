/*
 * Wraps a class-keyed map and delegates equality, hashing and printing to it. EMPTY is one shared
 * empty instance.
 */
package app.image.request

class Tags(val tags: Map<Class<*>, Any>) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            else -> other is Tags && tags == other.tags
        }
    }

    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap())
    }

    override fun hashCode() = tags.hashCode()

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }
}
