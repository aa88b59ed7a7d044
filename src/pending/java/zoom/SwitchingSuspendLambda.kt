/*
 * Suspend lambda whose kind chooses between two ways of running block. create copies kind and
 * block into a fresh instance and keeps the received value; invokeSuspend then either collects
 * events from an InputHandlerNode through a CollectorAdapter around block, or runs
 * detectZoomGestures on a CoroutineScope with callbacks wrapped around block. label 1 only checks
 * the resumed result before returning Unit.
 */
package zoom

import app.coroutines2.ZoomGestureBlock
import app.coroutines2.detectZoomGestures
import app.throttle.ChartComposableLambda
import app.ui.CollectorAdapter
import continuations.Continuation3
import coroutines.Continuation2
import kotlin.jvm.functions.Function2 as ComposableLambdaSource
import kotlin.jvm.functions.Function1 as ConnectionQuery
import kotlinx.coroutines.CoroutineScope
import pointer.InputHandlerNode
import results.ResultChecks
import suspension.CoroutineMarkers

class SwitchingSuspendLambda(
    val kind: Int,
    val block: ConnectionQuery,
    completion: Continuation2<Any?>?,
) : Continuation3(2, completion), ComposableLambdaSource {
    var label: Int = 0
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        // Any nonzero kind is stored as 1.
        val lambda = when (kind) {
            0 -> SwitchingSuspendLambda(0, block, completion)
            else -> SwitchingSuspendLambda(1, block, completion)
        }
        lambda.value = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2<Any?>) as SwitchingSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label moves to 1 before the call, so a resume after suspension goes to the
                // branch that only checks the result.
                label = 1
                val outcome = when (kind) {
                    0 -> (value as InputHandlerNode).collectEvents(CollectorAdapter(1, block, null), this)
                    else -> detectZoomGestures(value as CoroutineScope, ZoomGestureBlock(SwitchingBlockLambda(0, block), ChartComposableLambda(block, 1), SwitchingThunk(
                        0,
                        block), SwitchingThunk(1, block), null, 0), this)
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
