/*
 * Receives how long an operation took in milliseconds, with the operation's name.
 */
package app.reader.document

/** Sink for the reader's timing measurements. */
interface TimingSink {
    fun logTiming(elapsedMs: Long, operation: String)
}
