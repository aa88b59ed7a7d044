/*
 * Holds clearAndReload's suspended state, with an outer and an inner iterator and an index. When
 * resumed, it calls clearAndReload again with itself.
 */
package app.training2;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.clearAndReload.
 */
public final class NestedIteratorContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    /**
     * outer and inner hold the positions of two nested loops, so both loops can continue after a
     * suspension.
     */
    public Iterator outer;
    public int index;
    public Iterator inner;

    public NestedIteratorContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit without clearing others: 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        int defaultSetSize = TrainingRepository.DEFAULT_SET_SIZE;
        return this.owner.clearAndReload(this);
    }
}
