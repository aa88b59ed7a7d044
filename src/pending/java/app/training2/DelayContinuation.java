/*
 * Suspension frame for TrainingRepository.getCachedSection, with a delay field kept across
 * suspension.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public long delay;
    public int label;
    public Object result;
    public final TrainingRepository repository;

    public DelayContinuation(TrainingRepository $receiver, ContinuationImpl $super) {
        super($super);
        this.repository = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        int iDelay = TrainingRepository.DEFAULT_SET_SIZE;
        // Re-enters getCachedSection with 0L and this frame once the sign bit of label has been
        // set to mark a resumption.
        return this.repository.getCachedSection(0L, this);
    }
}
