/*
 * Holds findRecordsFrom's suspended state and calls findRecordsFrom(0L, this) on the repository
 * when resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.findRecordsFrom.
 */
public final class RecordsFromContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public RecordsFromContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 2 becomes 0x80000002, with its lower bits kept.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.findRecordsFrom(0L, this);
    }
}
