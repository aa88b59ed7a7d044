package time

/** A result measured by the time it took. */
interface ElapsedTime {
    val timeInMillis: Long
}
