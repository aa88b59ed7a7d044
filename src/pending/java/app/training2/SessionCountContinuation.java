/*
 * Holds getSessionCount's suspended state and, when resumed, calls getSessionCount on the owning
 * repository with 0L and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getSessionCount.
 */
public final class SessionCountContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public SessionCountContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes: 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getSessionCount(0L, this);
    }
}
