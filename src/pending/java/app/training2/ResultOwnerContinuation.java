/*
 * Keeps loadPromo's suspended state and calls loadPromo again with itself on the owning
 * RemotePromoLoader when resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for RemotePromoLoader.loadPromo.
 */
public final class ResultOwnerContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final RemotePromoLoader owner;

    public ResultOwnerContinuation(RemotePromoLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added: 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadPromo(this);
    }
}
