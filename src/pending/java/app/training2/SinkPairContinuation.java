/*
 * Holds upsertTaskForSession's suspended state, keeping an fl.Exercise. When resumed, it calls
 * upsertTaskForSession with two nulls and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.upsertTaskForSession.
 */
public final class SinkPairContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public fl.Exercise sink;

    public SinkPairContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the rest kept: 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.upsertTaskForSession(null, null, this);
    }
}
