/*
 * Waits for one press and release and treats it as a tap only if the pointer stayed within touch
 * slop. It then routes the tap: the custom handler gets the first chance, then the start area,
 * then the end area. Each area action is launched on the given scope.
 */
package app.reader.paging

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.reader.geometry.areaRect
import app.reader.mode.PageTurnMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles a single tap: the custom tap handler first, then the start and end tap areas. */
class DragObserverJob(
    private val controller: PageTurnMode,
    private val source: PageTurnMode.TapAreas,
    private val scope: CoroutineScope,
    private val onStartAction: suspend () -> Unit,
    private val onEndAction: suspend () -> Unit,
) {

    suspend fun run(pointerScope: AwaitPointerEventScope) {
        with(pointerScope) {
            val down = awaitFirstDown()
            // Consuming the down marks it as handled for other pointer input handlers.
            down.consume()
            // A cancelled gesture yields null and ends the job with no action.
            val up = waitForUpOrCancellation(PointerEventPass.Main) ?: return
            val distance = (down.position - up.position).getDistance()
            // A movement beyond the touch slop is not a tap
            if (distance > viewConfiguration.touchSlop) return
            if (controller.customTapEnabled.value) {
                // A true result from onTap means the custom handler took the tap, so the areas are
                // skipped.
                if (controller.onTap(this, size, up.position)) return
            }
            if (controller.startTapEnabled.value && areaRect(source.start.bounds, size).contains(up.position)) {
                scope.launch { DragActionJob(0, onStartAction).run() }
                // Returning here means a point inside both areas triggers only the start action.
                return
            }
            if (controller.endTapEnabled.value && areaRect(source.end.bounds, size).contains(up.position)) {
                scope.launch { DragActionJob(1, onEndAction).run() }
            }
        }
    }
}
