/*
 * Holds insertEntry's state across suspensions: a time.TimeRange, a step, an offset, an index and
 * five boxed Long values. When resumed, it calls insertEntry with two nulls and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.insertEntry.
 */
public final class MultiTimeoutContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public time.TimeRange channel;
    public int step;
    public long offset;
    /**
     * valueA through valueE are boxed Long values, so each can hold null as well as a number.
     */
    public Long valueA;
    public Long valueB;
    public Long valueC;
    public int index;
    public Long valueD;
    public Long valueE;

    public MultiTimeoutContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 1 becomes 0x80000001, keeping its low bits.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.insertEntry(null, null, this);
    }
}
