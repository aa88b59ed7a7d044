/*
 * Suspension frame for TrainingRepository.collectFrom; when resumed it stores the result, marks
 * the label's sign bit and re-enters collectFrom with 0L and this frame.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWithZeroContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The repository whose collectFrom is resumed.
     */
    public final TrainingRepository repository;

    public ResumeWithZeroContinuation(TrainingRepository $receiver, ContinuationImpl $super) {
        super($super);
        this.repository = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectFrom(0L, this);
    }
}
