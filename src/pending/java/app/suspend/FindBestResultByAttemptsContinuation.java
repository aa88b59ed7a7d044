/*
 * Keeps resumption state for AssessmentRepository.findBestResultByAttempts. invokeSuspend stores
 * the resumed result, sets label's top bit (0x80000000, the same bit as Integer.MIN_VALUE), and
 * calls findBestResultByAttempts again with false and this continuation.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindBestResultByAttemptsContinuation extends ContinuationImpl {
    public AssessmentRepository argument;
    public int label;
    public final AssessmentRepository owner;
    public Object result;

    public FindBestResultByAttemptsContinuation(AssessmentRepository repository, ContinuationImpl completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.findBestResultByAttempts(false, this);
    }
}
