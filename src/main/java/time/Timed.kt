/*
 * Declares the single time property a timed result must provide; it shares its name with
 * ElapsedTime's, so one override can serve both.
 */
package time

/** A result that carries a time of its own (reaction or hold time). */
interface Timed {
    val timeInMillis: Long
}
