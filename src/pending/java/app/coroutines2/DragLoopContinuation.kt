package app.coroutines2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Handles queued elements while the scope stays active; the job reference is cleared however the loop ends.
suspend fun DragLoopHost.dragLoop(scope: CoroutineScope) {
    // The finally block runs on normal exit, on cancellation and on any exception from receive or
    // handleElement.
    try {
        while (scope.isActive) {
            val element = channel.receive()
            // Offsets are recomputed for each element so a density change applies to the next one.
            val topDp = with(density) { DragSpacing.START.toPx() }
            val bottomDp = with(density) { DragSpacing.END.toPx() }
            handleElement(status, element, topDp, bottomDp)
        }
    } finally {
        dragJob = null
    }
}
