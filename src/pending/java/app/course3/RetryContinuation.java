/*
 * Resume state for PromoStore.shouldShowPromo: resuming records result, sets label's top bit and
 * calls shouldShowPromo again with two zero arguments and itself.
 */
package app.course3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    /**
     * Kept across suspension; not read here.
     */
    public int index;

    public Object result;

    public int label;

    public final PromoStore owner;

    public RetryContinuation(PromoStore promostore, ContinuationImpl continuation) {
        super(continuation);
        owner = promostore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.shouldShowPromo(0, 0, this);
    }
}
