/*
 * Saved suspension state for EnumStringConverters.awaitResult. On resume it stores the result,
 * sets the sign bit of stateBits as the coroutine resumption marker, and re-enters awaitResult
 * with null, null, 0L and itself.
 */
package app.recommendation;

import hsdp.EnumStringConverters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;

    public WaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return EnumStringConverters.awaitResult(null, null, 0L, this);
    }
}
