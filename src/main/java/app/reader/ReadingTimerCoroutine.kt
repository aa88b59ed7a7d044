/*
 * Runs a one-shot reading check when enabled and not frozen. It waits out whatever remains of a
 * minute of accumulated time, then waits for the scroll position to move away from pendingTick.
 * After that it freezes later runs and passes the lowercase reading-mode name to the callback.
 */
package app.reader

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import reader.domain.model.ReadingMode

suspend fun readingTimer(
    async: Boolean,
    freeze: MutableState<Boolean>,
    pendingTick: MutableIntState,
    scrollPosition: MutableState<Int>,
    time: MutableState<Long>,
    logIntent: MutableState<(String) -> Unit>,
    themeSharedState: MutableState<ReadingMode>,
) {
    if (!async) return
    if (freeze.value) return

    // A negative pendingTick means no baseline, so the current scroll position becomes the
    // baseline.
    if (pendingTick.intValue < 0) {
        pendingTick.intValue =
            scrollPosition.value
    }

    val sessionStartTimeMillis =
        SystemClock.elapsedRealtime()

    try {
        val remainingTime =
            60 * 1000L -
                time.value

        // Waits out the rest of the one-minute window.
        delay(
            max(
                0L,
                remainingTime,
            ),
        )

        // The flow re-evaluates on each state change, and first suspends until the position
        // differs.
        snapshotFlow { scrollPosition.value != pendingTick.intValue }
            .first { it }

        freeze.value = true

        val mode =
            themeSharedState.value
                .name
                .lowercase(
                    Locale.ROOT,
                )

        logIntent.value.invoke(mode)
    } finally {
        // The elapsed time is added even on cancellation, so an interrupted wait still counts
        // toward the minute.
        val sessionDurationMillis =
            SystemClock.elapsedRealtime() -
                sessionStartTimeMillis

        time.value =
            time.value +
                sessionDurationMillis
    }
}
