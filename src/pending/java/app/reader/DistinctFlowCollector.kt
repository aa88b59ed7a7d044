/*
 * Sorts each emitted list with SecondaryKeyComparator over BundledLastComparator before forwarding
 * it to upstream.
 */
package app.reader

import kotlinx.coroutines.flow.FlowCollector

class DistinctFlowCollector(
    @JvmField val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit((value as List<Any?>).sortedWith(SecondaryKeyComparator(BundledLastComparator())))
    }
}
