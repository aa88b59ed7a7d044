/*
 * Carries getResult's suspended state and calls getResult(0L, this) on the owning repository when
 * resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getResult.
 */
public final class ResultLookupContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public ResultLookupContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 3 becomes 0x80000003, keeping its lower bits.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getResult(0L, this);
    }
}
