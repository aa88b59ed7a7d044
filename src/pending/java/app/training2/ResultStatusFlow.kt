/*
 * Converts a stream of nullable WorkInfo updates into Status values by mapping each work state to
 * a status and forwarding it to the wrapped collector.
 */
package app.training2

import androidx.work.WorkInfo
import app.status.Negative
import app.status.Neutral
import app.status.Positive
import app.status.Status
import app.status.Warning
import kotlinx.coroutines.flow.FlowCollector

class ResultStatusFlow(
    private val downstream: FlowCollector<Status>
) : FlowCollector<WorkInfo?> {


    override suspend fun emit(value: WorkInfo?) {
        // ENQUEUED, RUNNING and BLOCKED all count as Neutral.
        val result = when (value?.state) {
            WorkInfo.State.ENQUEUED -> Neutral
            WorkInfo.State.RUNNING -> Neutral
            WorkInfo.State.SUCCEEDED -> Positive
            WorkInfo.State.FAILED -> Negative
            WorkInfo.State.BLOCKED -> Neutral
            WorkInfo.State.CANCELLED -> Warning
            null -> null
        }

        // A null update produces no status, so downstream receives nothing for it.
        result?.let {
            downstream.emit(it)
        }

    }
}
