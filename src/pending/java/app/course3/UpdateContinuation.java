/*
 * Resume state for CourseStore.readLastRestoreId: on resume it records result, sets the top bit of
 * label while keeping the lower bits, and calls readLastRestoreId again with itself.
 */
package app.course3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final CourseStore owner;

    public UpdateContinuation(CourseStore coursestore, Continuation continuation) {
        super(continuation);
        owner = coursestore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.readLastRestoreId(this);
    }
}
