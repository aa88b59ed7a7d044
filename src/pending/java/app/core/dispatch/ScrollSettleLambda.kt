/*
 * Tracks one press gesture as interactions on a source. A Press is emitted at the touch offset and
 * stored in the shared state. After the gesture ends, whatever press is stored is closed with
 * Release if the pointer was lifted or Cancel if not, and the state is cleared. Both emissions run
 * in coroutines launched on the given scope, not inside the gesture.
 */
package app.core.dispatch

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollSettleLambda(
    private val scope: CoroutineScope,
    private val state: MutableState<PressInteraction.Press?>,
    private val callback: MutableInteractionSource
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(gestureScope: PressGestureScope, offset: Offset) {
        scope.launch {
            // Starts a press interaction at the touch position.
            val press = PressInteraction.Press(offset)
            callback.emit(press)
            state.value = press
        }
        // tryAwaitRelease suspends until the gesture ends and returns false if it was cancelled.
        val released = gestureScope.tryAwaitRelease()
        scope.launch {
            // Ends the pending press as a release or a cancel.
            val press = state.value
            // If no press is stored, nothing is emitted and the state stays null.
            if (press != null) {
                callback.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                state.value = null
            }
        }
    }
}
