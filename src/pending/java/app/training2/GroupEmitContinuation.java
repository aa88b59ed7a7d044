/*
 * Carries DailySummaryCollector.emit's state across a suspension, and on resumption calls
 * emit(null, this) on the owning collector.
 */
package app.training2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for DailySummaryCollector.emit.
 */
public final class GroupEmitContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final DailySummaryCollector owner;

    public GroupEmitContinuation(DailySummaryCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes: a labelBits of 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
