/*
 * Recognizes one horizontal swipe per call from raw pointer events and reports it through
 * callbacks held in State. It follows the first pressed pointer until it lifts or vanishes and
 * sums its movement. It then fires the left callback only when mode equals the last item index, or
 * the right callback only when mode is 0.
 */
package app.reader

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal class SwipeFlingCollector(
    private val mode: Int,
    private val items: List<*>,
    private val onSwipeLeft: State<(() -> Unit)?>,
    private val onSwipeRight: State<(() -> Unit)?>,
) {

    suspend fun AwaitPointerEventScope.pointerInput() {
        // The Initial pass with requireUnconsumed false lets this down be seen even when child
        // elements consume it.
        val first = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        var lastPosition = first.position
        var accumulatedX = 0f
        var accumulatedY = 0f

        // Sums up the drag of the first pointer until it is lifted or disappears.
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Final)
            val next = event.changes.firstOrNull { it.id == first.id } ?: break
            val delta = next.position - lastPosition
            accumulatedX += delta.x
            accumulatedY += delta.y
            if (!next.pressed) {
                break
            }
            lastPosition = next.position
        }

        val lastIndex = items.lastIndex
        // With a width of 1000 px the threshold is -120, so a drag of x -150, y 40 counts as left,
        // but x -150, y 200 does not.
        val threshold = -size.width * 0.12f
        if (accumulatedX < threshold && kotlin.math.abs(accumulatedX) > kotlin.math.abs(accumulatedY)) {
            if (mode == lastIndex) {
                onSwipeLeft.value?.invoke()
            }
        } else if (mode == 0 && accumulatedX > size.width * 0.12f && kotlin.math.abs(accumulatedX) > kotlin.math.abs(accumulatedY)
        ) {
            onSwipeRight.value?.invoke()
        }
    }
}
