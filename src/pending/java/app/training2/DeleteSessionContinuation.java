/*
 * Holds deleteSession's state across suspensions, keeping an fl.Exercise and an int index. When
 * resumed, it calls deleteSession with a null first argument and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.deleteSession.
 */
public final class DeleteSessionContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public fl.Exercise sink;
    public int index;

    public DeleteSessionContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the top bit and keeps the lower bits intact, so a labelBits of 1 becomes
        // 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.deleteSession(null, this);
    }
}
