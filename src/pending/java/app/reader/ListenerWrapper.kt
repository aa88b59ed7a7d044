/*
 * Adapts a one-argument function to one of two roles chosen by kind. For kind 0 it turns a UiEvent
 * into an OpenPublication request for the callback and returns Unit. For any other kind it builds
 * a ReadonlySnapshot over the given invalid set.
 */
package app.reader

import androidx.compose.runtime.snapshots.ReadonlySnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import kv.UiEvent

class ListenerWrapper(
    val kind: Int,
    val callback: (Any) -> Unit,
) : (Any?) -> Any {
    override fun invoke(event: Any?): Any {
        when (kind) {
            0 -> {
                val evt = event as UiEvent
                callback(OpenPublication(
                    historyEntry = evt.item.historyEntry,
                ))
                return Unit
            }
            else -> {
                val invalid = event as SnapshotIdSet
                // The next id is read and incremented under the shared lock, so concurrent callers
                // each get a distinct snapshot id.
                val id =
                    synchronized(lock) {
                        val assignedId = nextSnapshotId
                        nextSnapshotId = assignedId + 1
                        assignedId
                    }
                return ReadonlySnapshot(id, invalid, callback)
            }
        }
    }
}
