/*
 * Saved suspension state for FilteringCollector.emit. On resume it stores the result, sets the
 * sign bit of stateBits as the coroutine resumption marker, and calls emit again with null and
 * itself.
 */
package app.recommendation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final FilteringCollector owner;

    public EmitContinuation(FilteringCollector filteringCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
