/*
 * Detects a long press by racing a timer against the release reported by
 * toolbarVisible.awaitRelease(). A child job waits longPressTimeout, emits a PressStart to
 * usageSink and records it in node.pressStart. If the release comes first, the timer is cancelled,
 * and a completed press emits a PressStart and its PressRelease back to back. Otherwise the
 * recorded start is closed with a release or a cancel, and node.pressStart is cleared on both
 * paths.
 */
package app.compose

import gestures.SelectionGate
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import interaction.ScreenState
import interaction.SessionFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedSelectionAction(private val toolbarVisible: SelectionGate, private val longPressTimeout: Long, private val usageSink: ScreenState, private val node: SelectionNodeBase) {

    suspend fun run(scope: CoroutineScope) {
        val pressActive = scope.launch {
            delay(longPressTimeout)
            val pressStart = PressStart(longPressTimeout)
            (usageSink as SessionFlowState).emit(pressStart)
            node.pressStart = pressStart
        }

        val pressCompleted = toolbarVisible.awaitRelease()
        if (pressActive.isActive) {
            // Joining the job makes sure the timer cannot set node.pressStart after the clear
            // below.
            pressActive.cancelAndJoin()
            if (pressCompleted) {
                val selectionUsage = PressStart(longPressTimeout)
                (usageSink as SessionFlowState).emit(selectionUsage)
                (usageSink as SessionFlowState).emit(PressRelease(selectionUsage))
            }
            node.pressStart = null
            return
        }
        // The timer already fired here, so the recorded start is closed: PressRelease when the
        // press completed, PressCancel otherwise.
        node.pressStart?.let { pressStart ->
            val cancelUsage = if (pressCompleted) PressRelease(pressStart) else PressCancel(pressStart)
            (usageSink as SessionFlowState).emit(cancelUsage)
        }
        node.pressStart = null
    }
}
