/*
 * Holds getSessionTotal's suspended state, which includes a request, a time window, a map and a
 * list walked by index and size. When resumed, it calls getSessionTotal again with 0L and itself.
 */
package app.training2;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getSessionTotal.
 */
public final class GroupedMapContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public app.course3.CourseData request;
    public long startTime;
    public long endTime;
    public Map map;
    public List items;
    /**
     * index and size together record how far the list has been walked when a suspension happens.
     */
    public int index;
    public int size;

    public GroupedMapContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and leaves the others, so 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getSessionTotal(0L, this);
    }
}
