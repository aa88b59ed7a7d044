/*
 * Keeps markSynced's suspended state and, when resumed, calls markSynced(0L, this) on the owning
 * repository.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.markSynced.
 */
public final class MarkSyncedContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public MarkSyncedContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added: a labelBits of 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.markSynced(0L, this);
    }
}
