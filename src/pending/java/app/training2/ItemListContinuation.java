/*
 * Holds getTrainingById's state, including a List of items, and re-enters getTrainingById(0L,
 * this) when resumed.
 */
package app.training2;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getTrainingById.
 */
public final class ItemListContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public List items;

    public ItemListContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Top bit set, low bits unchanged: a labelBits of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getTrainingById(0L, this);
    }
}
