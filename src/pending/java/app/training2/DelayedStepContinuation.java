/*
 * Carries getSessionByTime's state across a suspension, with a long delay field. On resumption it
 * calls getSessionByTime(0L, this).
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getSessionByTime.
 */
public final class DelayedStepContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long delay;

    public DelayedStepContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE only adds the sign bit: a labelBits of 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getSessionByTime(0L, this);
    }
}
