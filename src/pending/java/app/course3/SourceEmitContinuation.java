/*
 * Resume state for CourseFilterCollector.emit: resuming saves the incoming value in result, sets
 * label's sign bit (0x80000000) and re-enters emit with a null value and itself.
 */
package app.course3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final CourseFilterCollector owner;

    public SourceEmitContinuation(CourseFilterCollector coursefiltercollector, Continuation continuation) {
        super(continuation);
        owner = coursefiltercollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
