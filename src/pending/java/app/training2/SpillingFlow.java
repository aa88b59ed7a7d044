/*
 * Holds WrappingFlow.emit's suspended state and, when resumed, calls emit on the owning
 * WrappingFlow again with itself.
 */
package app.training2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WrappingFlow.emit.
 */
public final class SpillingFlow extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final WrappingFlow owner;

    public SpillingFlow(WrappingFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added: 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
