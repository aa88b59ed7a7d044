/*
 * Suspension frame for AssessmentViewModel.refreshState; on resume it stores the result, sets the
 * label's sign bit and calls refreshState again with itself.
 */
package app.assessment3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The view model whose refreshState is re-entered.
     */
    public final AssessmentViewModel owner;

    public StateContinuation(AssessmentViewModel assessmentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = assessmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshState(this);
    }
}
