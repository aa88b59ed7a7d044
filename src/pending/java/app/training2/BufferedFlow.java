/*
 * A Flow whose collect wraps each downstream collector in a new WrappingFlow bound to the
 * repository. It then collects upstream into that wrapper, so upstream values go to the wrapper
 * instead of straight to the collector.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link WrappingFlow}.
 */
public final class BufferedFlow implements Flow {

    public final Flow upstream;
    public final TrainingRepository owner;

    public BufferedFlow(Flow upstream, TrainingRepository owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        WrappingFlow ctx = new WrappingFlow(collector, owner);
        Object result = upstream.collect(ctx, continuation);
        // Runs after upstream.collect returns, whether it finished or suspended. A suspended
        // result is passed back unchanged so the caller suspends as well, and any other result
        // becomes Unit.
        z00.g_2.d();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
