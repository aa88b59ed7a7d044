package app.suspend;

import a10.c_2;

/**
 * Sets the sign bit of label, keeping its low bits, then re-enters filterByLanguage with this same
 * object.
 */
public final class FilterByLanguageContinuation extends c_2 {
    public int label;
    public Object result;
    public final AssessmentRepository owner;
    public Boolean argument;

    public FilterByLanguageContinuation(AssessmentRepository repository, c_2 completion) {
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
