/*
 * Holds a successful image load's drawable and the request, source and cache details behind it,
 * with equality and hashing over all seven fields.
 */
package app.image.request

import android.graphics.drawable.Drawable

class SuccessResult(
    val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: o8.e_2,
    val memoryCacheKey: u8.d_2? = null,
    val diskCacheKey: String? = null,
    val fromMemoryCache: Boolean = false,
    val isSampled: Boolean = false
) : ImageResult() {

    /**
     * Identity short-circuits. Otherwise every field must match, including both flags.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is SuccessResult ->
                drawable == other.drawable &&
                        request == other.request &&
                        dataSource == other.dataSource &&
                        memoryCacheKey == other.memoryCacheKey &&
                        diskCacheKey == other.diskCacheKey &&
                        fromMemoryCache == other.fromMemoryCache &&
                        isSampled == other.isSampled
            else -> false
        }
    }

    /**
     * Each field is folded in with a multiplier of 31 and null keys add 0, so results that are
     * equal under equals hash the same.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + fromMemoryCache.hashCode()
        result = 31 * result + isSampled.hashCode()
        return result
    }

}
