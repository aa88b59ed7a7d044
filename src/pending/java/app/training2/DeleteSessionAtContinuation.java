/*
 * Keeps the suspended state of deleteSessionAt and re-enters deleteSessionAt with itself once the
 * awaited call resumes it.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.deleteSessionAt.
 */
public final class DeleteSessionAtContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    /**
     * The given continuation becomes this object's completion, the one resumed when
     * deleteSessionAt finishes.
     */
    public DeleteSessionAtContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.deleteSessionAt(0L, this);
    }
}
