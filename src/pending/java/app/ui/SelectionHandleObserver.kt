/*
 * Turns drag gestures on one selection handle into updates of a TextSelectionState. onDown records
 * which handle is held, resolves its position through the anchor's layout and resets the drag
 * totals. onDrag adds each delta and recomputes the selection. onDragEnd and onStop clear the
 * handle markers and enable selection again.
 */
package app.ui

import dramerex.wa_2
import app.field.SelectionKind
import app.field.SelectionObserver
import app.geometry.LatexConfig

/**
 * Observer for a selection handle drag that updates the owning [TextSelectionState].
 */
internal class SelectionHandleObserver(
    private val owner: TextSelectionState,
    private val isStart: Boolean,
) : SelectionObserver {
    override fun onDown() {
        owner.selectionStart.value = if (isStart) SelectionKind.SelectionStart else SelectionKind.SelectionEnd
        val point = adjustedPosition(owner.positionFor(isStart))
        // With no anchor or layout, onDown returns after marking the handle, so the drag start is
        // not reset and selection stays enabled.
        val anchor = owner.anchor ?: return
        val layout = anchor.layout() ?: return
        val start = layout.resolve(point)
        owner.dragStart = start
        owner.selectionFlag.value = LatexConfig(start)
        // Reset so that onDrag adds up only this gesture's deltas. For example, a start of (10,20)
        // with deltas (2,0) and (3,1) gives a position of (15,21).
        owner.dragOffset = 0L
        owner.previousIndex = -1
        val currentAnchor = owner.anchor
        if (currentAnchor != null) {
            currentAnchor.dragging.value = true
        }
        owner.setSelectionEnabled(false)
    }

    override fun onDragEnd() {
        owner.selectionStart.value = null
        owner.selectionFlag.value = null
        owner.setSelectionEnabled(true)
    }

    override fun onDrag(dragPosition: Long) {
        owner.dragOffset = LatexConfig.add(owner.dragOffset, dragPosition)
        val position = LatexConfig.add(owner.dragStart, owner.dragOffset)
        owner.selectionFlag.value = LatexConfig(position)
        val value = owner.current()
        val current = owner.currentDrag()!!
        TextSelectionState.updateSelection(owner, value, current.focus, false, isStart, standardAdjustment, true)
        // Selection is disabled again after each step, so it stays off until the drag ends or
        // stops.
        owner.setSelectionEnabled(false)
    }

    override fun onMove(downPosition: Long, position: wa_2) {
    }

    override fun onCancel() {
    }

    override fun onStop() {
        owner.selectionStart.value = null
        owner.selectionFlag.value = null
        owner.setSelectionEnabled(true)
    }
}
