/*
 * Holds updateStatistics' state across suspensions: a course request, a course result and four
 * start times. When resumed, it calls updateStatistics again with 0L and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.updateStatistics.
 */
public final class TimedTransferContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public app.course3.CourseData request;
    public app.training.data.CourseResult response;
    /**
     * startA through startD are kept as fields so each value survives a suspension.
     */
    public long startA;
    public long startB;
    public long startC;
    public long startD;

    public TimedTransferContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateStatistics(0L, this);
    }
}
