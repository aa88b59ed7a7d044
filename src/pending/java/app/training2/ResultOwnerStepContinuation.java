/*
 * Holds recordImpression's suspended state and, when resumed, calls recordImpression on the
 * RemotePromoLoader with 0 and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for RemotePromoLoader.recordImpression.
 */
public final class ResultOwnerStepContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final RemotePromoLoader owner;

    public ResultOwnerStepContinuation(RemotePromoLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Top bit set and others kept, so a labelBits of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.recordImpression(0, this);
    }
}
