/*
 * Runs a two-finger zoom gesture as a hand-written coroutine state machine. It waits for two
 * pointers to be down, then handles each pointer event: it multiplies a running zoom until its
 * effect on the span passes the touch slop, and from then on reports the centroid and zoom factor
 * to callback and consumes changes that moved. The loop ends when any change arrives already
 * consumed or no pointer is pressed. label picks where invokeSuspend resumes, and the fields keep
 * the local variables across each suspension.
 */
package zoom

import app.coroutines2.awaitPointersDown
import app.coroutines2.axisSpan
import app.coroutines2.centroidOf
import callbacks.GestureCallbackHolder
import continuations.RestrictedContinuation
import coroutines.Continuation2
import kotlin.jvm.functions.Function2 as ComposableLambdaSource
import geometry.PackedVector
import pointer.FlowCollectorState
import pointer.InputHandlerNode
import androidx.compose.ui.input.pointer.PointerInputChange
import pointer.PointerSnapshot
import pointer.positionChange
import results.ResultChecks
import suspension.CoroutineMarkers
import kotlin.math.abs

class PinchZoomTracker(
    val callback: GestureCallbackHolder,
    completion: Continuation2<Any?>?,
) : RestrictedContinuation(2, completion), ComposableLambdaSource<Any?, Any?, Any?> {
    var accumulatedZoom: Float = 0f
    var threshold: Float = 0f
    /**
     * Used as a flag: 0 before the slop is passed, 1 after, and it never goes back to 0.
     */
    var pastTouchSlop: Int = 0
    /**
     * 0 means not started, 1 means resumed after awaitPointersDown, 2 means resumed after
     * awaitChanges with the event as result.
     */
    var label: Int = 0
    var scope: Any? = null

    /**
     * Each call makes a fresh tracker sharing callback, with the received value kept as scope for
     * the label 0 branch.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        val tracker = PinchZoomTracker(callback, completion)
        tracker.scope = value
        return tracker
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as FlowCollectorState, p2 as Continuation2<Any?>) as PinchZoomTracker).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        var accumulatedZoom: Float
        var pastTouchSlop: Int
        val threshold: Float
        val scope: FlowCollectorState
        var event: Any?
        if (label == 2) {
            threshold = this.threshold
            pastTouchSlop = this.pastTouchSlop
            accumulatedZoom = this.accumulatedZoom
            scope = this.scope as FlowCollectorState
            ResultChecks.throwOnFailure(result)
            event = result
        } else {
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val handler = this.scope as InputHandlerNode.EventScope
                    scope = handler
                    threshold = handler.viewConfiguration().touchSlop()
                    this.scope = scope
                    // The starting values are stored before suspending so the label 1 branch can
                    // restore them.
                    this.accumulatedZoom = 1f
                    this.pastTouchSlop = 0
                    this.threshold = threshold
                    label = 1
                    if (awaitPointersDown(scope, this, 2) === suspended) {
                        return suspended
                    }
                    accumulatedZoom = 1f
                    pastTouchSlop = 0
                }
                1 -> {
                    threshold = this.threshold
                    pastTouchSlop = this.pastTouchSlop
                    accumulatedZoom = this.accumulatedZoom
                    scope = this.scope as FlowCollectorState
                    ResultChecks.throwOnFailure(result)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // State is saved before awaiting a change so label 2 can rebuild the locals.
            this.scope = scope
            this.accumulatedZoom = accumulatedZoom
            this.pastTouchSlop = pastTouchSlop
            this.threshold = threshold
            label = 2
            event = FlowCollectorState.awaitChanges(scope, this)
            if (event === suspended) {
                return suspended
            }
        }
        while (true) {
            val pointerEvent = event as PointerSnapshot
            val pointers: List<PointerInputChange> = pointerEvent.changes
            // If any change is already consumed, this event is neither measured nor reported, and
            // the gesture ends below.
            val consumed = pointers.any { it.isConsumed() }
            if (!consumed) {
                val spanX = axisSpan(pointerEvent, true)
                val spanY = axisSpan(pointerEvent, false)
                // A zero span would divide by zero, so it counts as no zoom; spans of 300 and 200
                // give a zoom of 1.5.
                val zoom = if (spanX == 0f || spanY == 0f) 1f else spanX / spanY
                if (pastTouchSlop == 0) {
                    accumulatedZoom *= zoom
                    // For example, an accumulated zoom of 1.1 with a span of 200 gives 20, which
                    // passes a threshold of 16.
                    val slopChange = abs(1 - accumulatedZoom) * axisSpan(pointerEvent, false)
                    if (slopChange > threshold) {
                        pastTouchSlop = 1
                    }
                }
                if (pastTouchSlop != 0) {
                    val centroid = centroidOf(pointerEvent, false)
                    // A factor of exactly 1 is not reported, but pan consumption below still runs.
                    if (zoom != 1f) {
                        callback.invoke(PackedVector(centroid), zoom)
                    }
                    for (change in pointers) {
                        val pan = positionChange(change, false)
                        // Only changes whose position moved are consumed; still pointers are left
                        // alone.
                        if (!PackedVector.equalsPacked(pan, 0L)) {
                            change.consume()
                        }
                    }
                }
            }
            // stop once the gesture was consumed elsewhere or every pointer is up
            if (consumed || pointers.none { it.pressed }) {
                return Unit
            }
            // State is saved again before each wait, because the coroutine may resume in a new
            // invokeSuspend call.
            this.scope = scope
            this.accumulatedZoom = accumulatedZoom
            this.pastTouchSlop = pastTouchSlop
            this.threshold = threshold
            label = 2
            event = FlowCollectorState.awaitChanges(scope, this)
            if (event === suspended) {
                return suspended
            }
        }
    }
}
