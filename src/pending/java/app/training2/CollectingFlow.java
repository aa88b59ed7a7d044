/*
 * A Flow that routes upstream values into a fresh ActivePromoCollector wrapping the downstream
 * collector on each collect call.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through an {@link ActivePromoCollector}.
 */
public final class CollectingFlow implements Flow {

    public final Flow upstream;

    public CollectingFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        ActivePromoCollector ctx = new ActivePromoCollector(collector);
        Object result = upstream.collect(ctx, continuation);
        // Passing COROUTINE_SUSPENDED back unchanged lets the caller suspend. Every other outcome,
        // including a value upstream returned, is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
