/*
 * Carries getScoreCount's state across a suspension, keeping a long position. On resumption it
 * calls getScoreCount(0L, this).
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getScoreCount.
 */
public final class PositionContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long position;

    public PositionContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE turns a labelBits of 1 into 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getScoreCount(0L, this);
    }
}
