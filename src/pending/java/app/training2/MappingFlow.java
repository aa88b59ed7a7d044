/*
 * A Flow that collects upstream into a new SelectionContext holding the downstream collector and
 * the repository. It creates one context per collect call.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link SelectionContext}.
 */
public final class MappingFlow implements Flow {

    public final Flow upstream;
    public final TrainingRepository owner;

    public MappingFlow(Flow upstream, TrainingRepository owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        SelectionContext ctx = new SelectionContext(collector, owner);
        // Upstream sends its values to the SelectionContext, not to collector directly.
        Object result = upstream.collect(ctx, continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too. Any finished
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
