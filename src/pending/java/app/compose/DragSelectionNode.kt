/*
 * Tracks a single press on this node from its first down change until all pointers are up, or
 * until the press is abandoned. On the Main pass it records the down pointer and later checks each
 * event. A pointer that is consumed or outside the bounds, widened to the minimum touch target,
 * ends the press through updateSelection(false), and all pointers going up completes it. On the
 * Final pass, a change consumed elsewhere also abandons the press. Key events are not handled, but
 * onKeyCancel invokes onAction.
 */
package app.compose

import android.view.KeyEvent
import kotlin.jvm.functions.Function0 as ActionLambdaSource
import app.coroutines2.DetectorKt
import interaction.ScreenState
import nodes.NodeUtils
import platform.ServiceHolder
import platform.TouchConfig
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import pointer.PointerInputNode
import pointer.SnapshotList
import pointer.isChangedToUp
import pointer.isOutOfBounds
import semantics.SemanticsRole

internal open class DragSelectionNode(sink: ScreenState, hasPress: PermissionLost, autoShowSystemToolbar: Boolean, showHoveredHighlight: Boolean, semanticsText: String, semanticsRole: SemanticsRole, interactionSource: ActionLambdaSource) : SelectionNodeBase(sink = sink, hasPress = hasPress, autoShowSystemToolbar = autoShowSystemToolbar, showHoveredHighlight = showHoveredHighlight, semanticsText = semanticsText, semanticsRole = semanticsRole, interactionSource = interactionSource) {

    /**
     * The down change that began the current press, or null when no press is tracked.
     */
    private var activePointer: PointerInputChange? = null

    final override fun onKeyEvent(event: KeyEvent): Boolean = false

    final override fun onKeyCancel(event: KeyEvent) {
        onAction.invoke()
    }

    final override fun dragTarget(): PointerInputNode? = null

    final override fun onReset() {
        super.onReset()
        // updateSelection(false) is reported only when a press was actually tracked, so a reset
        // while idle emits nothing.
        if (activePointer != null) {
            activePointer = null
            updateSelection(false)
        }
    }

    final override fun onPointerEvent(pointerEvent: SnapshotList, pass: PointerEventPass, bounds: Long) {
        super.onPointerEvent(pointerEvent, pass, bounds)

        if (pass == PointerEventPass.Main) {
            // While a press is tracked, any pointer still down leads only to the abandonment
            // checks. The press completes only once every change is up.
            activePointer?.let { ptr ->
                val changes = pointerEvent.pointers
                for (change in changes) {
                    if (!isChangedToUp(change)) {
                        // The slop beyond the node's bounds is half of the touch target's excess
                        // per axis. For example, a 48px target on a 40px-wide node allows 4px on
                        // each side, and on a 60px node maxOf clamps it to 0.
                        val dragTargetSize = (NodeUtils.currentValueOf(this, ServiceHolder.touchConfig) as TouchConfig).minimumTouchTargetSize()
                        val dragTargetBoundedSize = NodeUtils.requireLayoutNode(this).density.toPixelSize(dragTargetSize)
                        // half of the touch target's excess over the node's size, per axis
                        val x = maxOf(0f, Float.fromBits((dragTargetBoundedSize shr 32).toInt()) - (bounds shr 32).toInt()) / 2f
                        val y = maxOf(0f, Float.fromBits((dragTargetBoundedSize and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2f
                        // Packs x into the high 32 bits and y into the low 32 bits, the same float
                        // layout read from dragTargetBoundedSize.
                        val pxDragSizeOffset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

                        for (other in changes) {
                            if (other.isConsumed() || isOutOfBounds(other, bounds, pxDragSizeOffset)) {
                                activePointer = null
                                updateSelection(false)
                                return
                            }
                        }
                        // No pointer is consumed or out of range, so the press stays tracked for
                        // the next event.
                        return
                    }
                }

                // every pointer went up: the press completes
                changes[0].consume()
                // The drag calls and onAction run only with autoShowSystemToolbar set.
                // activePointer is cleared either way, and updateSelection is not called.
                if (autoShowSystemToolbar) {
                    dragSelectionTo(ptr.position, false)
                    onAction.invoke()
                }
                activePointer = null
                return
            }

            // This is reached only when no press is tracked, because a tracked press always
            // returns above.
            if (DetectorKt.isChangedToDown(pointerEvent, true)) {
                val firstChange = pointerEvent.pointers[0]
                firstChange.consume()
                activePointer = firstChange
                if (autoShowSystemToolbar) startDragSelection(firstChange.position, false)
            }
        } else if (pass == PointerEventPass.Final && activePointer != null) {
            for (change in pointerEvent.pointers) {
                // A change consumed by another handler, other than the tracked pointer itself,
                // abandons the press.
                if (change.isConsumed() && change != activePointer) {
                    activePointer = null
                    updateSelection(false)
                    return
                }
            }
        }
    }
}
