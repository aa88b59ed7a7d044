/*
 * Holds the suspended state of WeekStartCollector.emit and, when resumed, calls emit on its owner
 * again with itself as the continuation.
 */
package app.training2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WeekStartCollector.emit.
 */
public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final WeekStartCollector owner;

    public FlowEmitContinuation(WeekStartCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added to the existing bits: 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
