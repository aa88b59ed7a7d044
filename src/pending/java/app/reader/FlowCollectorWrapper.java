/*
 * Wraps an upstream flow so that each collector receives values through a FilteringCollector built
 * around it. collect hands back the suspension marker when the upstream suspends and otherwise
 * returns Unit, dropping the upstream's own return value.
 */
package app.reader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    public final Flow upstream;

    public FlowCollectorWrapper(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation c) {
        FilteringCollector filteringCollector = new FilteringCollector(collector);
        Object objCollect = this.upstream.collect(filteringCollector, c);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
