/*
 * Turns each emitted message holder into true, or into false when it is null, and passes that
 * downstream.
 */
package app.recommendation

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<InAppMessageManager.MessageHolder?> {
    override suspend fun emit(value: InAppMessageManager.MessageHolder?) {
        downstream.emit(value != null)
    }
}
