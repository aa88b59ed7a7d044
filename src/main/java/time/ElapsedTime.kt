/*
 * Adds millis() as a default getter over timeInMillis; a class that also implements Timed
 * satisfies both interfaces with one property.
 */
package time

/** A result measured by the time the drill took. */
interface ElapsedTime {
    val timeInMillis: Long

    fun millis(): Long = timeInMillis
}
