/*
 * Suspension frame for AssessmentViewModel.checkAccess that holds the resume state and, when
 * resumed, re-enters checkAccess with itself.
 */
package app.assessment3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AssessmentViewModel owner;

    public AccessContinuation(AssessmentViewModel assessmentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = assessmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AssessmentViewModel.checkAccess(this.owner, this);
    }
}
