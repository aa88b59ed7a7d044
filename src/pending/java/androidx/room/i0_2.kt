/*
 * Holds an observer with matching table ids and names. Construction throws IllegalStateException
 * if the array lengths differ, and d keeps only the first name, or is empty.
 */
package androidx.room

class i0_2(observer: s_2.b_2, tableIds: IntArray, tableNames: Array<String>) {
    @JvmField
    val a: s_2.b_2
    @JvmField
    val b: IntArray
    @JvmField
    val c: Array<String>
    @JvmField
    val d: Set<String>

    init {
        this.a = observer
        this.b = tableIds
        this.c = tableNames
        if (!(tableIds.size == tableNames.size)) {
            throw IllegalStateException("Check failed.".toString())
        }
        this.d = if (tableNames.size > 0) setOf(tableNames[0]) else emptySet()
    }
}
