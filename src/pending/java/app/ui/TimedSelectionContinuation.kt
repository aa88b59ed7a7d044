/*
 * Holds the suspended state of GestureHelpers.awaitTimedDrag between resumptions. The fields keep
 * the pointer scope, the observer, the LongRef result and a packed value across suspension.
 * invokeSuspend records the resume value, sets the resumed bit and calls that function again with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.field.SelectionObserver
import app.gesture.GestureHelpers
import app.pointer.PointerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class TimedSelectionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var pointerScope: PointerScope? = null
    var owner: SelectionObserver? = null
    var result: Ref.LongRef? = null
    var packedValue: Long = 0L

    var lastResult: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        lastResult = value
        // The sign bit tells the suspend function that it is being resumed
        stateBits = stateBits or Int.MIN_VALUE
        return GestureHelpers.awaitTimedDrag(null, null, null, 0L, this)
    }
}
