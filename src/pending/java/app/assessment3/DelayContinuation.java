/*
 * Suspension frame for AssessmentViewModel.collectWithDelay, keeping a delay value and a c0_2
 * reference across suspension.
 */
package app.assessment3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import v10.c0_2;

public final class DelayContinuation extends ContinuationImpl {
    public long delay;
    public c0_2 flow;
    public int label;
    public Object result;
    public final AssessmentViewModel owner;

    public DelayContinuation(AssessmentViewModel assessmentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = assessmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectWithDelay with this frame after marking the label's sign bit, passing
        // null and 0L for its other parameters.
        return AssessmentViewModel.collectWithDelay(this.owner, null, 0L, this);
    }
}
