/*
 * Wraps a collector and rewrites each value before forwarding it: true stays true, false becomes
 * reminderEnabled, and null passes through.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

class ReminderFlagCollector(
    private val upstream: FlowCollector<Boolean?>,
    private val reminderEnabled: Boolean
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        val result = when (value) {
            true -> true
            false -> reminderEnabled
            null -> null
        }
        upstream.emit(result)
    }
}
