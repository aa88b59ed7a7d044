/*
 * Holds ensureRangeLoaded's suspended state, with start and end longs. When resumed, it calls
 * ensureRangeLoaded with two zero longs and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.ensureRangeLoaded.
 */
public final class RangeContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public long start;
    public long end;

    public RangeContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits are kept and the sign bit added: 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.ensureRangeLoaded(0L, 0L, this);
    }
}
