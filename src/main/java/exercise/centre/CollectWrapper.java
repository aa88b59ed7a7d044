/*
 * Wraps an upstream Flow so that collecting it feeds every upstream value through a
 * SortingCollector built around the downstream collector.
 */
package exercise.centre;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectWrapper implements Flow {
    public final Flow upstream;

    public CollectWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new SortingCollector(flowCollector), continuation);
        // The suspension marker is handed back so the caller suspends; any other return means
        // collection finished, and Unit is returned.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
