/*
 * Collects identified elements into batches of at most 128 and sends each batch to the sink as a
 * numbered content window. enqueue adds elements one at a time, and first sends a full buffer as a
 * non-final window. flush sends whatever remains, marked as completed, and sends nothing when the
 * buffer is empty. For example, 300 elements give windows 0 and 1 of 128 items each, then a
 * completed window 2 of 44.
 */
package publishing

import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import kotlinx.coroutines.ensureActive
import reader.domain.model.Identified
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId
import kotlin.coroutines.coroutineContext

internal class BatchingPublisher(
    val publicationId: PublicationId,
    val resourceId: ResourceId,
    val sink: ChunkEmitter,
) {
    /**
     * Sequence number of the next window; it starts at 0 and rises by one per emit.
     */
    var sequence = 0
    val buffer = ArrayList<Identified>()

    suspend fun enqueue(element: Identified) {
        coroutineContext.ensureActive()
        // A full buffer is sent as a non-final window before the new element is added.
        if (buffer.size == 128) {
            emit(streamCompleted = false)
        }
        buffer.add(element)
    }

    suspend fun enqueueAll(elements: Iterable<Identified>) {
        for (element in elements) {
            enqueue(element)
        }
    }

    suspend fun flush() {
        if (buffer.isNotEmpty()) emit(streamCompleted = true)
    }

    suspend fun emit(streamCompleted: Boolean) {
        val window = ContentWindow(
            publication = publicationId,
            resource = resourceId,
            sequence = sequence++,
            items = buffer.toList(),
            streamCompleted = streamCompleted,
        )
        sink.emit(window)
        buffer.clear()
    }
}
