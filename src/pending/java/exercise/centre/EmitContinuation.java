/*
 * Suspension frame for SortingCollector.emit; resuming stores the result, sets the sign bit of
 * label and re-enters emit with a null value and this frame.
 */
package exercise.centre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The collector whose emit is re-entered.
     */
    public final SortingCollector owner;

    public EmitContinuation(SortingCollector sortingCollector, Continuation continuation) {
        super(continuation);
        this.owner = sortingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
