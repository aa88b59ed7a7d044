/*
 * Keeps FilteringCollector.emit's state across a suspension. When resumed, it stores the result,
 * sets the sign bit to mark a resumption, and re-enters emit with a null value.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final FilteringCollector owner;
    public Object result;
    public int resumeFlags;

    public EmitContinuation(FilteringCollector filteringCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
