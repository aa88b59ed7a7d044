/*
 * Each call to collect runs the upstream flow once, and a new ProgressEntityCollector sits between
 * the upstream and the given collector.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link ProgressEntityCollector}.
 */
public final class ProgressEntityFlow implements Flow {

    public final Flow upstream;

    public ProgressEntityFlow(Flow source) {
        this.upstream = source;
    }

    @Override
    public final Object collect(FlowCollector target, Continuation cont) {
        // A new wrapper is built per collection, so separate collections share no collector state.
        ProgressEntityCollector wrapper = new ProgressEntityCollector(target);
        Object result = upstream.collect(wrapper, cont);
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any other completion
        // is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
