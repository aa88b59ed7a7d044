/*
 * Holds updateSessionLength's suspended state and, when resumed, calls updateSessionLength with
 * null, 0L and itself.
 */
package app.training2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.updateSessionLength.
 */
public final class SessionLengthContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    /**
     * Unlike most of these classes, it accepts any Continuation as its completion, not only a
     * ContinuationImpl.
     */
    public SessionLengthContinuation(TrainingRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateSessionLength(null, 0L, this);
    }
}
