/*
 * Loads a reading document for a publication on the given dispatcher and keeps one cached result
 * in the injected loader object. It uses that loader's mutex so that only one load runs at a time.
 * A cached result is reused only when the publication id, the cache key and the fallback validity
 * check all match. On a miss it runs a ReaderTask, wrapped in tracing when performance logging is
 * enabled. It then stores the result unless the document is too large.
 */
package app.reader

import android.util.Log
import app.reader.chapters.ReadingDocumentUiModel
import app.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import reader.domain.model.PublicationId

class DocumentLoader(
    private val publicationRepository: ReaderDocumentLoader,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun load(publicationId: PublicationId): ReadingDocumentUiModel = withContext(dispatcher) {
        // The mutex is held for the whole load, so the single cached Triple in previousLoader is
        // read and replaced by one caller at a time.
        publicationRepository.mutex.withLock {
            // When the publication cannot be opened, the caller gets an empty document and the
            // cache is left as it was.
            val publication = publicationRepository.publicationRepository.openDocument(publicationId)
                ?: return@withContext ReadingDocumentUiModel(text = "", blocks = emptyList())
            val cacheKey = publicationRepository.cacheKey(publication)
            val cached = publicationRepository.previousLoader
            if (
                cached != null &&
                cached.first == publicationId &&
                cached.second == cacheKey &&
                publicationRepository.fallbackLoader.isValid(publicationId, cacheKey)
            ) {
                return@withContext cached.third
            }
            val loadTask = ReaderTask(publicationRepository, publicationId, publication)
            // Tracing is only wrapped around the load when performance logging is enabled.
            val document = if (!Log.isLoggable("ReaderPerformance", Log.DEBUG)) {
                loadTask()
            } else {
                CoroutineUtils.traced {
                    ReaderTrace("reader_open") {
                        loadTask()
                    }
                }
            }
            // Very large documents without prepared blocks are not kept in the cache.
            if (document.preparedBlocks == null && (document.text.length > 4_000_000 || document.blocks.size > 40_000)) {
                // The old entry is cleared rather than kept. For example, text of 4,000,001
                // characters with no prepared blocks empties the cache and returns the document
                // directly.
                publicationRepository.previousLoader = null
                return@withContext document
            }
            // The publication is opened again after loading, so the stored key reflects its state
            // at this point; if that returns null, the key comes from the publication opened at
            // the start.
            val currentKey = publicationRepository.publicationRepository.openDocument(publicationId) ?: publication
            publicationRepository.previousLoader = Triple(
                publicationId,
                publicationRepository.cacheKey(currentKey),
                document,
            )
            document
        }
    }
}
