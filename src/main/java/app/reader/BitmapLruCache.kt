/*
 * An LRU cache of cover bitmaps whose size budget counts each bitmap's allocated bytes, not
 * entries.
 */
package app.reader

import android.graphics.Bitmap
import android.util.LruCache

internal class BitmapLruCache(maxSize: Int) : LruCache<CoverBitmapCache.CacheKey, Bitmap>(maxSize) {
    override fun sizeOf(key: CoverBitmapCache.CacheKey, value: Bitmap): Int =
        value.allocationByteCount
}
