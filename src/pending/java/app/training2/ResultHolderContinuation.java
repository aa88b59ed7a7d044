/*
 * Holds loadAllResults' suspended state and, when resumed, calls loadAllResults on the repository
 * again with itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.loadAllResults.
 */
public final class ResultHolderContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public ResultHolderContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the low bits kept: 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadAllResults(this);
    }
}
