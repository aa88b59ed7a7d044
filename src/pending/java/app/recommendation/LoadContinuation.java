/*
 * Saved suspension state for RecommendationQueue.pickRecommendation. It keeps the start time,
 * source, current type, loaded flag and count across suspensions, and on resume it sets the sign
 * bit and re-enters pickRecommendation with 0L, null and itself.
 */
package app.recommendation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int stateBits;
    public long startTime;
    public i10.c_2 source;
    public RecommendationType owner;
    public boolean isLoaded;
    public int count;
    public Object value;
    public final RecommendationQueue owner2;

    public LoadContinuation(RecommendationQueue queue, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = queue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return RecommendationQueue.pickRecommendation(this.owner2, 0L, null, this);
    }
}
