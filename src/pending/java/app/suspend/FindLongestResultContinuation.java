/*
 * Keeps resumption state for AssessmentRepository.findLongestResult. invokeSuspend stores the
 * resumed result, sets label's top bit (Integer.MIN_VALUE), and calls findLongestResult again with
 * this continuation, returning its result.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindLongestResultContinuation extends ContinuationImpl {
    public final AssessmentRepository owner;
    public Object result;
    public int label;

    public FindLongestResultContinuation(AssessmentRepository repository, ContinuationImpl completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.findLongestResult(this);
    }
}
