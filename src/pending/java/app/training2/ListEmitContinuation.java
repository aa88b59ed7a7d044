/*
 * Suspended state of ConvertingFlow.emit, keeping the downstream collector, a List and an index
 * into it. When resumed, it calls emit on its owner again with itself.
 */
package app.training2;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation for ConvertingFlow.emit.
 */
public final class ListEmitContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final ConvertingFlow owner;
    public FlowCollector collector;
    public List items;
    /**
     * index records the position reached in items, so the list walk can continue after a
     * suspension.
     */
    public int index;

    public ListEmitContinuation(ConvertingFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the others kept: 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
