/*
 * Suspension frame for the static ExerciseCentreViewModel.buildChartEntries, which receives the
 * owning view model and this frame when resumed.
 */
package exercise.centre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExerciseCentreViewModel owner;

    public RepositoryContinuation(ExerciseCentreViewModel exerciseCentreViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = exerciseCentreViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks the next entry as a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return ExerciseCentreViewModel.buildChartEntries(this.owner, this);
    }
}
