/*
 * Carries the state of ProgressCollector.collectProgress across a suspension: the last resumed
 * value, resume flags, and two ints saved as locals. Resuming stores the value and re-enters
 * collectProgress with 0 and this object, so the function restores its position from these fields
 * rather than from its arguments.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProgressContinuation extends ContinuationImpl {
    public final ProgressCollector owner;
    public Object lastResult;
    public int resumeFlags;
    public int stateCount;
    public int stateIndex;

    public ProgressContinuation(ProgressCollector progressCollector, Continuation continuation) {
        super(continuation);
        this.owner = progressCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sign bit marks this call as a resumption of the suspended function.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.collectProgress(0, this);
    }
}
