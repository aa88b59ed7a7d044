/*
 * Keeps updateSession's suspended state and calls updateSession(null, this) on the repository when
 * resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.updateSession.
 */
public final class UpdateSessionContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public UpdateSessionContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Top bit set, low bits kept: 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateSession(null, this);
    }
}
