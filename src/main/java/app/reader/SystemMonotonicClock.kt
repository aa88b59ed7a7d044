/*
 * Supplies MonotonicClock with milliseconds since boot, counting deep sleep.
 */
package app.reader

import android.os.SystemClock
import app.clock.MonotonicClock

/** The device's boot clock. */
object SystemMonotonicClock : MonotonicClock {
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
