/*
 * Int-to-String map that drops its eldest entry once a put leaves more than eight entries.
 */
package app.reader

import java.util.LinkedHashMap

class LruIntStringMap(
    initialCapacity: Int,
    loadFactor: Float,
    accessOrder: Boolean,
) : LinkedHashMap<Int, String>(initialCapacity, loadFactor, accessOrder) {
    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, String>): Boolean = size > 8
}
