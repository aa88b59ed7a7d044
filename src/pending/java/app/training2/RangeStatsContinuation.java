/*
 * Keeps updateRangeStats' suspended state and, when resumed, calls updateRangeStats with three
 * zero longs and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.updateRangeStats.
 */
public final class RangeStatsContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public RangeStatsContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Top bit set, others kept: a labelBits of 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateRangeStats(0L, 0L, 0L, this);
    }
}
