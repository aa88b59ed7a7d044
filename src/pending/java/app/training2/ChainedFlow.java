/*
 * A Flow that collects upstream into a new DailySummaryCollector built around the downstream
 * collector, one per collect call.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link DailySummaryCollector}.
 */
public final class ChainedFlow implements Flow {

    public final Flow upstream;

    public ChainedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        DailySummaryCollector ctx = new DailySummaryCollector(collector);
        Object result = upstream.collect(ctx, continuation);
        // This call comes after upstream.collect returns, even when it suspended.
        // COROUTINE_SUSPENDED is returned as is so the caller suspends too, and a finished
        // collection yields Unit.
        z00.g_2.d();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
