/*
 * A Flow built from an upstream, an fl.Exercise and the repository. Each collect call builds a new
 * ConvertingFlow from the downstream collector and those two values, then collects upstream into
 * it.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link ConvertingFlow}; holds (upstream, sink, owner).
 */
public final class SinkForwardingFlow implements Flow {

    public final Flow upstream;
    public final fl.Exercise sink;
    public final TrainingRepository owner;

    public SinkForwardingFlow(Flow upstream, fl.Exercise sink, TrainingRepository owner) {
        this.upstream = upstream;
        this.sink = sink;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // A new converter per call means separate collect calls share only the fields held here.
        ConvertingFlow ctx = new ConvertingFlow(collector, sink, owner);
        Object result = upstream.collect(ctx, continuation);
        // A suspended result goes back unchanged so the caller suspends. Any finished result is
        // replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
