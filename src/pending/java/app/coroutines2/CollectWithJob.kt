package app.coroutines2

import app.background.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Receives the next event from [scope] while a helper job runs; the job is cancelled once the
 * event arrives or receiving fails.
 */
class CollectWithJob(val scope: Channel<GestureEvents.Event>) : suspend (CoroutineScope) -> GestureEvents.Event {

    /**
     * The helper job runs only while waiting for the event.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): GestureEvents.Event {
        val job = coroutineScope.launch(block = BackgroundTask(2, null))
        try {
            return scope.receive()
        } finally {
            // Cancelled in finally, so the job stops on success, on a failed receive, and when the
            // caller is cancelled.
            job.cancel()
        }
    }
}
