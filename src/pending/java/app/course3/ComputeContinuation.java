/*
 * Holds the resume state for CourseStore.readState: when resumed it records the incoming result,
 * sets label's top bit and calls readState again with itself.
 */
package app.course3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComputeContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final CourseStore owner;

    public ComputeContinuation(CourseStore coursestore, ContinuationImpl continuation) {
        super(continuation);
        owner = coursestore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.readState(this);
    }
}
