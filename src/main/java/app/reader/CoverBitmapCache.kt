/*
 * Keeps decoded cover bitmaps in a byte-bounded LRU cache keyed by publication, resource, document
 * version and cover size, and decodes cover bytes with power-of-two downsampling. Decoding first
 * reads only the image bounds, returns null for images with no size or a side above 20000 pixels,
 * then decodes once at the chosen sample size. Eviction drops every cached entry of one
 * publication, whatever its resource, version or size.
 */
package app.reader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.reader.document.DocumentResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import reader.domain.model.Publication
import reader.domain.model.PublicationId

/** Наибольшая ширина или высота обложки, которую ещё декодируем. */
private const val MAX_COVER_PIXELS = 20_000

internal class CoverBitmapCache(
    val resources: DocumentResources,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    maxBytes: Int = 16 * 1024 * 1024,
    val recoverCover: suspend (Publication) -> ByteArray? = { null },
) : ImageCache {

    data class CacheKey(
        val publicationId: PublicationId,
        val resourceId: String,
        val documentVersion: String,
        val size: ReaderCoverSize,
    )

    val cache = BitmapLruCache(maxBytes)
    val mutex = Mutex()

    /** Декодирует обложку, прореживая её степенью двойки, пока большая сторона не меньше [targetPx]. */
    fun decodeSampled(bytes: ByteArray, targetPx: Int): Bitmap? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        if (width <= 0 || height <= 0 || width > MAX_COVER_PIXELS || height > MAX_COVER_PIXELS) {
            return null
        }
        /**
         * Throws IllegalArgumentException when targetPx is not positive; bad bounds were already
         * turned into null above.
         */
        require(width > 0 && height > 0 && targetPx > 0)
        var sampleSize = 1
        /**
         * Doubles while the halved long side still reaches targetPx: for a 3000-pixel side and
         * target 700, 1 becomes 2, then 4 (750 pixels), stopping before 8 (375).
         */
        while (maxOf(width, height) / (sampleSize * 2) >= targetPx) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    fun evict(publicationId: PublicationId) {
        // Walks a snapshot copy, so removing entries does not alter the key set being filtered.
        cache.snapshot().keys
            .filter { it.publicationId == publicationId }
            .forEach { cache.remove(it) }
    }
}
