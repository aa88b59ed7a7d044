/*
 * Gathers emitted content windows in memory, grouped by publication in the order they arrive.
 */
package app.reader

import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import reader.domain.model.PublicationId

/** Collects the windows a parse emits, by publication, until the import stores them. */
internal class PublicationCache : ChunkEmitter {
    /**
     * A plain HashMap with no locking.
     */
    val entries = HashMap<PublicationId, MutableList<ContentWindow>>()

    override suspend fun emit(window: ContentWindow) {
        // The first window of a publication creates its list; later ones are appended in emit
        // order.
        entries.getOrPut(window.publicationId) { mutableListOf() }.add(window)
    }
}
