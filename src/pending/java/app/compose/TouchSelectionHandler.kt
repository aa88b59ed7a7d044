/*
 * Turns Press and Release pointer events on the Main pass into Press and PressEnd interactions on
 * usageSink. At most one Press is outstanding at a time, held in selectionUsage. Pointer events
 * launch coroutines that use the suspending emit. Detach and reset end any outstanding press with
 * tryEmit, which does not suspend, so it can run from those plain callbacks.
 */
package app.compose

import filters.SelectionHandlerBase
import androidx.compose.foundation.interaction.PressInteraction.Press
import interaction.PressEnd
import interaction.ScreenState
import interaction.SessionFlowState
import kotlinx.coroutines.launch
import nodes.PointerModifierNode
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import pointer.SnapshotList

class TouchSelectionHandler(var usageSink: ScreenState) : SelectionHandlerBase(), PointerModifierNode {

    /**
     * Set between a Press and its matching end. Because acquireSelection skips when it is set,
     * repeated presses emit only one Press.
     */
    private var selectionUsage: Press? = null

    override fun onDetach() {
        cancelSelection()
    }

    override fun onReset() {
        cancelSelection()
    }

    private suspend fun acquireSelection() {
        if (selectionUsage == null) {
            val usage = Press()
            (usageSink as SessionFlowState).emit(usage)
            selectionUsage = usage
        }
    }

    private suspend fun releaseSelection() {
        selectionUsage?.let {
            (usageSink as SessionFlowState).emit(PressEnd(it))
            selectionUsage = null
        }
    }

    fun cancelSelection() {
        // selectionUsage is cleared whether or not tryEmit accepts the PressEnd.
        selectionUsage?.let {
            (usageSink as SessionFlowState).tryEmit(PressEnd(it))
            selectionUsage = null
        }
    }

    override fun onPointerEvent(pointerEvent: SnapshotList, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Press -> coroutineScope().launch { acquireSelection() }
            PointerEventType.Release -> coroutineScope().launch { releaseSelection() }
        }
    }
}
