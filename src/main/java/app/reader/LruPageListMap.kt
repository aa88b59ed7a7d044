package app.reader

import java.util.LinkedHashMap

/** Map of chapter pages that drops its eldest entry once it holds more than four. */
class LruPageListMap(
    initialCapacity: Int,
    loadFactor: Float,
    accessOrder: Boolean
) : LinkedHashMap<@ParameterName(name = "chapter") Int, @ParameterName(name = "pages") List<ReaderPage>>(
    initialCapacity,
    loadFactor,
    accessOrder
) {
    /**
     * Called after each insert; once a fifth chapter is added the eldest is dropped, keeping at
     * most four. With accessOrder true, eldest means least recently read.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, List<ReaderPage>>): Boolean {
        return size > 4
    }
}
