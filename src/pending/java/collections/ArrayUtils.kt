/*
 * Holds shared empty arrays, binary searches over sorted prefixes of int and long arrays, and
 * helpers typed Nothing that throw standard exceptions so callers can use them as expressions.
 */
package collections

import java.util.NoSuchElementException

object ArrayUtils {

    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

    val EMPTY_INTS: IntArray = IntArray(0)

    val EMPTY_LONGS: LongArray = LongArray(0)

    /**
     * Searches only the first size elements, which must be ascending. Returns the match index or
     * the complement of the insertion point: 5 in [1,3,7] ends with l=2 and returns -3.
     */
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        var l = 0
        var h = size - 1
        while (l <= h) {
            // ushr keeps the midpoint non-negative even if l + h overflows Int.
            val m = (l + h) ushr 1
            val midVal = array[m]
            if (midVal < key) {
                l = m + 1
            } else if (midVal > key) {
                h = m - 1
            } else {
                return m
            }
        }
        return l.inv()
    }

    /**
     * Same contract as binarySearchInt, with the array passed first.
     */
    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        var l = 0
        var h = size - 1
        while (l <= h) {
            val m = (l + h) ushr 1
            val midVal = array[m]
            if (midVal < key) {
                l = m + 1
            } else if (midVal > key) {
                h = m - 1
            } else {
                return m
            }
        }
        return l.inv()
    }

    fun throwIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    fun throwNoSuchElement(message: String): Nothing {
        throw NoSuchElementException(message)
    }

    fun throwIndexOutOfBounds(message: String): Nothing {
        throw IndexOutOfBoundsException(message)
    }
}
