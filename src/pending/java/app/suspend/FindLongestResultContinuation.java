package app.suspend;

import a10.c_2;

/**
 * Sets the sign bit of label, keeping its low bits, then re-enters findLongestResult with this
 * object.
 */
public final class FindLongestResultContinuation extends c_2 {
    public final AssessmentRepository owner;
    public Object result;
    public int label;

    public FindLongestResultContinuation(AssessmentRepository repository, c_2 completion) {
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
