package app.session3

import okio.Path as c0_2
import okio.FileSystem as o_2
import v10.y_2

/***
class of  caching algorithm
 */
@Suppress("MemberVisibilityCanBePrivate")
class CacheSession(
    limit: Long,
    format: c0_2,
    scope: o_2,
    exclusive: y_2
) : DebugRecommendationsHost {

    val scope =
        scope

    val cache = PageCache(
        scope,
        format,
        exclusive,
        limit,
        1,
        2
    )

    class PageAcquirer(val entry: PageCache.Entry) {

        // Completes the edit and returns a handle to the stored page, if there is one.
        fun acquire(): PageHandle? {
            // Holds the cache lock so the pin and the lookup happen as one step against other
            // users of the same cache.
            synchronized(entry.cache) {
                entry.pin(true)
                // Returns null when the cache holds no page for this key.
                return entry.cache.get(entry.record.key)?.let { PageHandle(it) }
            }
        }
    }
    /**
     * Closing the handle closes the wrapped page.
     */
    class PageHandle(val page: PageCache.Page) : OdtMetadata {
        override fun close() {
            page.close()
        }
    }

    companion object
}
