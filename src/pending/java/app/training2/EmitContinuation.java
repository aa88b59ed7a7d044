/*
 * Suspended state of ActivePromoCollector.emit. Resuming stores the result, flags labelBits, and
 * calls emit again with itself.
 */
package app.training2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ActivePromoCollector.emit.
 */
public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final ActivePromoCollector owner;

    /**
     * continuation is the caller's, resumed once the owning emit call completes.
     */
    public EmitContinuation(ActivePromoCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
