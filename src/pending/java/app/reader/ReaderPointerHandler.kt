/*
 * Implements a Compose pointer-input handler that, on each invocation within a PointerInputScope,
 * builds a DragPageSnapAction from its captured values and that scope. It passes this action,
 * together with three other values, to d0.c0_2, then suspends on d0.r3_2.e with the result. The
 * object in $totalWidthPx$delegate goes to g1.o1_2, DragPageSnapAction and d0.b0_2, so all three
 * receive the same instance.
 */
package app.reader

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ReaderPointerHandler(
    val `$totalWidthPx$delegate`: kotlin.jvm.internal.e0_2,
    val `$alignedMaxBottomPx$delegate`: List<*>,
    val `$preparedState`: v10.c0_2,
    val `$offsetX`: j1.q1_2,
    val `$screenWidthPx`: j1.o1_2,
    val `$viewportWidthPx`: Boolean,
    val `$paginationWidthPx`: z.b_2,
    val `$alignedPageHeight`: j1.q1_2,
    val `$density`: j1.q1_2,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val dragState = `$totalWidthPx$delegate`
        val onDragStart = g1.o1_2(dragState, 28)
        // Receives the current PointerInputScope plus all nine captured values, in their
        // declaration order.
        val dragPageSnapAction = DragPageSnapAction(
            dragState,
            this,
            `$alignedMaxBottomPx$delegate`,
            `$preparedState`,
            `$offsetX`,
            `$screenWidthPx`,
            `$viewportWidthPx`,
            `$paginationWidthPx`,
            `$alignedPageHeight`,
            `$density`
        )
        val onDragEnd = d0.b0_2(dragState, 1)
        val onDragCancel = com.unity3d.services.core.di.h_2(10)
        val gesture = d0.c0_2(onDragStart, onDragEnd, dragPageSnapAction, onDragCancel, null, 0)
        // Runs the gesture loop on this pointer scope; its result is not used.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            d0.r3_2.e(this, gesture, continuation)
        }
    }
}
