/*
 * Saved suspension state for RecommendationQueue.waitAndCheckPremium. On resume it stores the
 * result, sets the sign bit of stateBits as the coroutine resumption marker, and re-enters
 * waitAndCheckPremium with 0L and itself.
 */
package app.recommendation;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final RecommendationQueue owner;

    public FetchContinuation(RecommendationQueue queue, ContinuationImpl continuation) {
        super(continuation);
        this.owner = queue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        List recommendations = RecommendationQueue.recommendations;
        return this.owner.waitAndCheckPremium(0L, this);
    }
}
