/*
 * Resume state for CourseStore.isCourseMigrated: on resume it saves result, sets label's top bit
 * (Integer.MIN_VALUE) and calls isCourseMigrated again with itself.
 */
package app.course3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final CourseStore owner;

    public FlushContinuation(CourseStore coursestore, ContinuationImpl continuation) {
        super(continuation);
        owner = coursestore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.isCourseMigrated(this);
    }
}
