/*
 * Loads a publication's cover bitmap through a shared cache. load builds a key from the
 * publication id, cover resource id, document version and size settings. Under the cache's mutex
 * it returns a cached bitmap or calls loadBitmap, which reads the cover bytes on the IO
 * dispatcher, falls back to recoverCover, decodes a sampled bitmap and stores it. The lock is held
 * across reading and decoding, so loads sharing one cache run one at a time.
 */
package app.reader

import android.graphics.Bitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import reader.domain.model.Publication
import reader.domain.model.ResourceId

internal class CoverBitmapLoader(
    private val request: Publication,
    private val loader: CoverBitmapCache,
    private val settings: ReaderCoverSize,
) {
    suspend fun load(): Bitmap? {
        return runCatching {
            val coverResource = request.metadata.coverResourceId
            // Publications without a cover resource share this fixed id, so their recovered covers
            // are still keyed per publication, version and size.
            val resourceId = coverResource?.value ?: "recovered-cover"
            val key =
                CoverBitmapCache.CacheKey(
                    publicationId = request.id,
                    resourceId = resourceId,
                    documentVersion = request.documentVersion,
                    size = settings,
                )
            loader.mutex.withLock {
                loader.cache[key] ?: loadBitmap(key, coverResource)
            }
        }
            // Cancellation and non-Exception throwables propagate; other failures yield no bitmap.
            .onFailure { if (it is CancellationException || it !is Exception) throw it }
            .getOrNull()
    }

    private suspend fun loadBitmap(
        key: CoverBitmapCache.CacheKey,
        coverResource: ResourceId?,
    ): Bitmap? {
        val bytes = coverResource?.let { resource ->
            withContext(Dispatchers.IO) {
                loader.resources.read(request.id, resource)
            }
        } ?: loader.recoverCover(request)
        // A failed decode returns before put, so nothing is cached and a later call tries again.
        val bitmap = bytes?.let { loader.decodeSampled(it, settings.maxDimension) }
            ?: return null
        loader.cache.put(key, bitmap)
        return bitmap
    }
}
