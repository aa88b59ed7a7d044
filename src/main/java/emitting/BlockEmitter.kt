/*
 * Buffers blocks in pending and sends a window only when a block arrives at a full buffer; windows
 * are numbered from 0.
 */
package emitting

import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import reader.domain.model.Identified
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId

/**
 * Sends one resource's blocks on in windows of 128; the last window, marked isLast, goes out on
 * [finish].
 */
class BlockEmitter(
    private val publicationId: PublicationId,
    private val resourceId: ResourceId,
    private val emitter: ChunkEmitter,
) {
    private val pending = mutableListOf<Identified>()
    private var index = 0

    suspend fun emit(blocks: List<Identified>) {
        for (block in blocks) {
            // So 300 blocks go out as windows 0 and 1 of 128 here, then window 2 of 44, marked
            // isLast, on finish; exactly 128 blocks wait for finish.
            if (pending.size == 128) send(isLast = false)
            pending += block
        }
    }

    suspend fun finish() {
        // If no blocks were ever emitted, no window is sent, not even one marked isLast.
        if (pending.isNotEmpty()) send(isLast = true)
    }

    private suspend fun send(isLast: Boolean) {
        emitter.emit(ContentWindow(publicationId, resourceId, index++, pending.toList(), isLast))
        pending.clear()
    }
}
