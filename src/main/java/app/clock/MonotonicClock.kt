/*
 * Single-method fun interface, so any lambda returning a Long can serve as the clock.
 */
package app.clock

/** A clock that only moves forward: milliseconds since boot, as the reader times words and pages. */
fun interface MonotonicClock {
    fun elapsedRealtime(): Long
}
