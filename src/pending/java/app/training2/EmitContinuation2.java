/*
 * Suspension frame for GroupingCollector.emit that keeps the collector, the values, a list, an
 * iterator, inner and outer indices, a count and a total between suspensions, and re-enters emit
 * when resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends ContinuationImpl {
    public int count;
    public int innerIndex;
    public List list;
    public int outerIndex;
    public Iterator iterator;
    public final GroupingCollector owner;
    public int label;
    public Object result;
    public Collection values;
    public FlowCollector flow;
    public int total;

    public EmitContinuation2(GroupingCollector groupingCollector, Continuation continuation) {
        super(continuation);
        this.owner = groupingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, and emit is then re-entered with a
        // null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
