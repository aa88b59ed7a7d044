/*
 * Wraps one call to target.poll in a two-argument suspend lambda that finishes with Unit; kinds 0
 * and 1 run the same steps. invoke uses create to make a fresh instance starting at label 0 and
 * runs it, so each call keeps its own state. If poll suspends, the resumed instance enters at
 * label 1, checks the result with HtmlScriptUtils.throwOnFailure and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines2

import app.compat.HtmlScriptUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PollingSuspendLambda(
    @JvmField val target: PollingTarget,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> PollingSuspendLambda(target, completion as Continuation<Any?>, 0)
        else -> PollingSuspendLambda(target, completion as Continuation<Any?>, 1)
    } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation<*>) as PollingSuspendLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as PollingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        HtmlScriptUtils.throwOnFailure(result)
                        // The label advances before poll, so a resume after suspension goes
                        // straight to the result check instead of polling again.
                        label = 1
                        if (target.poll(this) === suspended) return suspended
                    }
                    1 -> HtmlScriptUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        HtmlScriptUtils.throwOnFailure(result)
                        label = 1
                        if (target.poll(this) === suspended) return suspended
                    }
                    1 -> HtmlScriptUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
