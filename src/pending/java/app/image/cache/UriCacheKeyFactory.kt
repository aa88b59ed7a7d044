/*
 * Builds image cache keys from Uri models. Android resource URIs get the night-mode bits of the
 * current configuration appended, so day and night variants of a resource are cached apart.
 */
package app.image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import w8.l_2

class UriCacheKeyFactory : CacheKeyFactory {
    override fun create(model: Any, loadContext: l_2): String {
        // Any model that is not a Uri throws ClassCastException.
        val uri = model as Uri
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = loadContext.a.resources.configuration
            // Masking keeps only the night bits. In night mode this gives 32, so the key becomes
            // "<uri>-32", and outside night mode it gives "<uri>-16".
            val uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return uri.toString() + "-" + uiMode
        }
        return uri.toString()
    }
}
