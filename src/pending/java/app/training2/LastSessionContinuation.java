/*
 * Keeps getLastSession's suspended state and calls getLastSession again with itself when resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getLastSession.
 */
public final class LastSessionContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    /**
     * continuation is used as the completion, resumed with getLastSession's final result.
     */
    public LastSessionContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit turns a labelBits of 1 into 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getLastSession(this);
    }
}
