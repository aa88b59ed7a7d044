/*
 * Wall-clock epoch milliseconds, taken by default from System.currentTimeMillis.
 */
package app.reader.document

/** Time source port of the reader's storage and import: epoch milliseconds. */
interface Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
