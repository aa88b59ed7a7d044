/*
 * A Flow that collects upstream into a new CourseResultFlow holding the downstream collector and
 * the repository, one per collect call.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link CourseResultFlow}.
 */
public final class TransformedFlow implements Flow {

    public final Flow upstream;
    public final TrainingRepository owner;

    public TransformedFlow(Flow upstream, TrainingRepository owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Upstream values reach this CourseResultFlow rather than the collector directly.
        CourseResultFlow ctx = new CourseResultFlow(collector, owner);
        Object result = upstream.collect(ctx, continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Every other outcome
        // becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
