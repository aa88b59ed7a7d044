/*
 * Suspension frame for ExerciseListCollector.applyList that also keeps a MutableStateFlow
 * reference across suspension.
 */
package exercise.centre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowContinuation extends ContinuationImpl {
    public MutableStateFlow flow;
    public int label;
    public Object result;
    public final ExerciseListCollector owner;

    public FlowContinuation(ExerciseListCollector exerciseListCollector, Continuation continuation) {
        super(continuation);
        this.owner = exerciseListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit of label marks a resumption, applyList is re-entered with a null
        // first argument and this frame.
        return this.owner.applyList(null, this);
    }
}
