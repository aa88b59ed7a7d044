/*
 * Keeps resumption state for AssessmentRepository.filterByLanguage. invokeSuspend stores the
 * resumed result, sets label's top bit (Integer.MIN_VALUE), and calls filterByLanguage again with
 * null and this continuation.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterByLanguageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AssessmentRepository owner;
    public Boolean argument;

    public FilterByLanguageContinuation(AssessmentRepository repository, ContinuationImpl completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.filterByLanguage(null, this);
    }
}
