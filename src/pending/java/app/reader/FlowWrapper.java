/*
 * Wraps an upstream flow so that every collector is wrapped in a PairMappingCollector before
 * collection starts. When the upstream suspends, the suspension marker is returned as is; any
 * other result is replaced by Unit.
 */
package app.reader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements Flow {
    public final Flow upstream;

    public FlowWrapper(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation c) {
        PairMappingCollector pairMappingCollector = new PairMappingCollector(collector);
        Object objCollect = this.upstream.collect(pairMappingCollector, c);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
