/*
 * Keeps resumption state for AssessmentRepository.takeTopResults. invokeSuspend stores the resumed
 * result, sets label's top bit (0x80000000), and calls takeTopResults again with 0, false and this
 * continuation.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TakeTopResultsContinuation extends ContinuationImpl {
    public final AssessmentRepository owner;
    public Object result;
    public int label;
    public int argument;

    public TakeTopResultsContinuation(AssessmentRepository repository, ContinuationImpl completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.takeTopResults(0, false, this);
    }
}
