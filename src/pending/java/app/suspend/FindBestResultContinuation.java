/*
 * Keeps resumption state for AssessmentRepository.findBestResult. invokeSuspend stores the resumed
 * result, sets label's top bit (0x80000000), and calls findBestResult again with false and this
 * continuation, returning its result.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindBestResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AssessmentRepository owner;
    public AssessmentRepository argument;

    public FindBestResultContinuation(AssessmentRepository repository, ContinuationImpl completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.findBestResult(false, this);
    }
}
