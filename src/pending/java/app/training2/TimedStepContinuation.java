/*
 * Keeps findRecordByIdAt's suspended state, including a long delay, and calls findRecordByIdAt(0L,
 * this) when resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.findRecordByIdAt.
 */
public final class TimedStepContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long delay;

    public TimedStepContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the others kept: 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.findRecordByIdAt(0L, this);
    }
}
