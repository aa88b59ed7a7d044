/*
 * Suspended state of ResultStatusFlow.emit. When resumed, it calls emit on the owning
 * ResultStatusFlow again with itself.
 */
package app.training2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ResultStatusFlow.emit.
 */
public final class ReceiverFlowContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final ResultStatusFlow owner;

    public ReceiverFlowContinuation(ResultStatusFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so a labelBits of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
