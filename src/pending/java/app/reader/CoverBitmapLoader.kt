package app.reader

import android.graphics.Bitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private class CoverBitmapLoader(
    private val request: CoverBitmapRequest,
    private val loader: CoverBitmapCache,
    private val settings: CoverBitmapSettings,
) {
    suspend fun load(): Bitmap? {
        return runCatching {
            val coverResource = request.metadata.cover
            // Without a cover resource a fixed id is used, so every recovered cover for a book and
            // version shares one cache key.
            val resourceId = coverResource?.value ?: "recovered-cover"
            val key =
                CoverBitmapCache.CoverBitmapCacheKey(
                    bookId = request.id,
                    resourceId = resourceId,
                    documentVersion = request.documentVersion,
                    settings = settings,
                )
            // Holding the mutex across lookup and load means concurrent requests for one key
            // decode it only once.
            loader.mutex.withLock {
                loader.cache[key] ?: loadBitmap(key, coverResource)
            }
        }
            // Cancellation and non-Exception throwables propagate; other failures yield no bitmap.
            .onFailure { if (it is CancellationException || it !is Exception) throw it }
            .getOrNull()
    }

    private suspend fun loadBitmap(
        key: CoverBitmapCache.CoverBitmapCacheKey,
        coverResource: ResourceId?,
    ): Bitmap? {
        // Stored cover bytes are read on the IO dispatcher; when there is no cover or the read
        // gives null, recoverCover is tried.
        val bytes = coverResource?.let { resource ->
            withContext(Dispatchers.IO) {
                loader.resources.read(request.id, resource)
            }
        } ?: loader.recoverCover(request)
        // A null or undecodable result returns null before caching, so a failure is never cached.
        val bitmap = bytes?.let { CoverBitmapCache.decodeSampledBitmap(loader, it, settings.maxDimension) }
            ?: return null
        loader.cache.put(key, bitmap)
        return bitmap
    }
}
