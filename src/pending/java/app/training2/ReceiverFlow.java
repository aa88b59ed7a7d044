/*
 * A Flow that collects upstream into a new ResultStatusFlow wrapping the downstream collector, one
 * per collect call.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link ResultStatusFlow}.
 */
public final class ReceiverFlow implements Flow {

    public final Flow upstream;

    public ReceiverFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // The wrapper, not collector, receives the upstream values.
        ResultStatusFlow ctx = new ResultStatusFlow(collector);
        Object result = upstream.collect(ctx, continuation);
        // A suspended result is passed back unchanged so the caller suspends too. Any finished
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
