/*
 * Holds the suspended state of TrainingRepository.insertScore, including the values, collections
 * and loop position that must outlive a suspension. When resumed, it calls insertScore again with
 * itself.
 */
package app.training2;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.insertScore.
 */
public final class BatchLoadContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public dl.ZenbeTia first;
    public dl.Icon second;
    public String name;
    public dl.IconColor third;
    public Collection items;
    public int count;
    public fl.ExerciseSummary sink;
    public Collection pending;
    /**
     * iterator, index and pending together keep the position of an iteration over a collection
     * between suspensions.
     */
    public Iterator iterator;
    public int index;
    public long deadline;
    public boolean flag;

    public BatchLoadContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The resumed value is stored before the flag bit is set, so it is in place when
        // insertScore is re-entered with a null first argument.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.insertScore(null, this);
    }
}
