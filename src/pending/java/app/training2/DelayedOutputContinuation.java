/*
 * Holds the suspended state of getRecordCount, including a long delay field. When resumed, it
 * calls getRecordCount again with 0L and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getRecordCount.
 */
public final class DelayedOutputContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long delay;

    public DelayedOutputContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Top bit set, low bits kept: a labelBits of 3 becomes 0x80000003 before the re-entry.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getRecordCount(0L, this);
    }
}
