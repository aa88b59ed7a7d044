/*
 * Holds the suspended state of GestureHelpers.awaitSelectionDrag between resumptions. The fields
 * keep the pointer scope, the handler and the result reference across suspension. invokeSuspend
 * records the resume value, sets the resumed bit and calls that function again with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.gesture.GestureHelpers
import app.pointer.PointerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class SelectionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var pointerScope: PointerScope? = null
    var owner: PointerHandler? = null
    var result: Ref.ObjectRef<Any?>? = null

    var lastResult: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        lastResult = value
        // The sign bit tells the suspend function that it is being resumed
        stateBits = stateBits or Int.MIN_VALUE
        return GestureHelpers.awaitSelectionDrag(null, null, null, null, this)
    }
}
