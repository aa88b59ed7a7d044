/*
 * Holds loadSections' state across suspensions: two collections, an fl.Exercise, and the iterator,
 * index, size and timestamp of a loop in progress. When resumed, it calls loadSections again with
 * 0L and itself.
 */
package app.training2;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.loadSections.
 */
public final class IteratedCollectionContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public Collection source;
    public Collection items;
    public fl.Exercise sink;
    public int size;
    /**
     * iterator and index keep the loop's position so the iteration can continue after a suspension
     * instead of restarting.
     */
    public Iterator iterator;
    public int index;
    public long timestamp;

    public IteratedCollectionContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A labelBits of 2 becomes 0x80000002, with the low bits kept.
        this.labelBits |= Integer.MIN_VALUE;
        int defaultSetSize = TrainingRepository.DEFAULT_SET_SIZE;
        return this.owner.loadSections(0L, this);
    }
}
