/*
 * Holds the suspended state of startPracticeSession, including a long count, an index and a boxed
 * Long total. When resumed, it calls the static TrainingRepository.startPracticeSession with the
 * owner and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.startPracticeSession.
 */
public final class IndexedTotalContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long count;
    public int index;
    public Long total;

    public IndexedTotalContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // The static form takes the repository as its first argument instead of being called on
        // owner.
        return TrainingRepository.startPracticeSession(this.owner, this);
    }
}
