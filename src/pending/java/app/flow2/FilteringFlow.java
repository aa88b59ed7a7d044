/*
 * Wraps an upstream flow so that each collection passes through a FilteringCollector built from
 * the downstream collector and filterEnabled; the filtering itself happens in that collector.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteringFlow implements Flow {
    public final Flow upstream;
    public final boolean filterEnabled;

    public FilteringFlow(Flow upstream, boolean filterEnabled) {
        this.upstream = upstream;
        this.filterEnabled = filterEnabled;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FilteringCollector filteringCollector = new FilteringCollector(flowCollector, this.filterEnabled);
        Object collect = this.upstream.collect(filteringCollector, continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The suspended marker is passed up so the caller suspends too. Any other completion
        // returns Unit, because the upstream's own result is not needed.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
