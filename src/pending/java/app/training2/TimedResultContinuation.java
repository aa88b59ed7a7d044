/*
 * Holds getLatestScoreForTraining's state, including a long delay. When resumed, it calls that
 * method again with 0L and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getLatestScoreForTraining.
 */
public final class TimedResultContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long delay;

    public TimedResultContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 2 becomes 0x80000002, with its low bits kept.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getLatestScoreForTraining(0L, this);
    }
}
