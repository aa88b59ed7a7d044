/*
 * Forwards to the delegate only values of type f0.o_2 and silently drops every other emitted
 * value.
 */
package app.reader

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is f0.o_2) {
            delegate.emit(value)
        }
    }
}
