/*
 * Suspension frame for the static ExerciseCentreViewModel.loadStatisticsEntries; resuming stores
 * the result, marks the label's sign bit and re-enters it with the view model, two nulls and this
 * frame.
 */
package exercise.centre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExerciseCentreViewModel owner;

    public FlagContinuation(ExerciseCentreViewModel $receiver, ContinuationImpl $super) {
        super($super);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ExerciseCentreViewModel.loadStatisticsEntries(this.owner, null, null, this);
    }
}
