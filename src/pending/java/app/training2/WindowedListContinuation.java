/*
 * Holds getBestScoreForTraining's state across suspensions: a List walked by index, a start and
 * end time, and a window value. When resumed, it calls that method again with 0L and itself.
 */
package app.training2;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getBestScoreForTraining.
 */
public final class WindowedListContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public List items;
    /**
     * index is how far items has been walked when the method suspends.
     */
    public int index;
    public long startTime;
    public long endTime;
    public w00.c_2 window;

    public WindowedListContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getBestScoreForTraining(0L, this);
    }
}
