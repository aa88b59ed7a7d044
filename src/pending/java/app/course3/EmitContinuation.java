/*
 * Resume state for CourseStateEmitter.emit: resuming stores the value in result, sets the sign bit
 * of label without clearing its lower bits, and re-enters emit with a null value and itself.
 */
package app.course3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final CourseStateEmitter owner;

    public EmitContinuation(CourseStateEmitter coursestateemitter, Continuation continuation) {
        super(continuation);
        owner = coursestateemitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
