/*
 * Keeps checkResults' suspended state and calls checkResults again with itself when resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.checkResults.
 */
public final class ResultCheckContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public ResultCheckContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE turns a labelBits of 2 into 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.checkResults(this);
    }
}
