/*
 * Holds a native ad image: an optional drawable and a required URI.
 */
package ad.common

import android.graphics.drawable.Drawable
import android.net.Uri

class NativeImage(
    val drawable: Drawable?,
    val uri: Uri,
    scale: Double
) {
}
