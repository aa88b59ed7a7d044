package app.suspend;

import a10.c_2;

/**
 * Sets the sign bit of label, keeping its low bits, then re-enters takeTopResults with this same
 * object.
 */
public final class TakeTopResultsContinuation extends c_2 {
    public final AssessmentRepository owner;
    public Object result;
    public int label;
    public int argument;

    public TakeTopResultsContinuation(AssessmentRepository repository, c_2 completion) {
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
