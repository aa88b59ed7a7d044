/*
 * Saved suspension state for RecommendationQueue.findEligible. Its fields keep the loop iterator,
 * the current type, two flags and the pending result across a suspension, and on resume it calls
 * findEligible again, passing itself.
 */
package app.recommendation;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public boolean isFirst;
    public boolean isDone;
    public Iterator iterator;
    public RecommendationType collector;
    public Object result;
    public int stateBits;
    public final RecommendationQueue owner;

    public CollectContinuation(RecommendationQueue queue, ContinuationImpl continuation) {
        super(continuation);
        this.owner = queue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of stateBits is the Kotlin coroutine marker that tells findEligible it is
        // being resumed with this saved frame rather than called fresh.
        this.stateBits |= Integer.MIN_VALUE;
        return RecommendationQueue.findEligible(this.owner, false, false, this);
    }
}
