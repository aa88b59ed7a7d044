/*
 * Saves the suspended state of TrainingRepository.saveSession, with a long delay among it. When
 * resumed, it calls saveSession again with two zero longs and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.saveSession.
 */
public final class DelayedResultContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long delay;

    public DelayedResultContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The resumed value is kept in result before the flag bit is set, so it is in place when
        // saveSession is re-entered.
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        int defaultSetSize = TrainingRepository.DEFAULT_SET_SIZE;
        return this.owner.saveSession(0L, 0L, this);
    }
}
