/*
 * A Flow that collects upstream into a new WeekStartCollector holding both the downstream
 * collector and the repository. A separate collector is built for each collect call.
 */
package app.training2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link WeekStartCollector}.
 */
public final class CombiningFlow implements Flow {

    public final Flow upstream;
    public final TrainingRepository owner;

    public CombiningFlow(Flow upstream, TrainingRepository owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        WeekStartCollector ctx = new WeekStartCollector(collector, owner);
        Object result = upstream.collect(ctx, continuation);
        // Runs once upstream.collect has returned, suspended or not. A suspended result is then
        // handed back unchanged so the caller suspends, and otherwise Unit is returned.
        z00.g_2.d();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
