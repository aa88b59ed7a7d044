/*
 * Carries upsertExercise's state across a suspension, keeping an fl.Exercise, and on resumption
 * calls upsertExercise(null, this).
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.upsertExercise.
 */
public final class SinkTransferContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public fl.Exercise sink;

    public SinkTransferContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE turns a labelBits of 3 into 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.upsertExercise(null, this);
    }
}
