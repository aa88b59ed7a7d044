package ui.size

import android.content.Context
import app.util4.Options
import kotlin.math.max

/**
 * Provides a square size whose sides are the larger of the display's width and height.
 */
class ContextSizeProvider(private val context: Context) : SizeProvider {

    override fun measure(options: Options): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // The larger side covers either orientation: 1080x2400 gives a 2400x2400 square. Px throws
        // if both sides are zero.
        val maxPx = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dim = Dimension.Px(maxPx)
        return Size2(dim, dim)
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is ContextSizeProvider && context == other.context)
    }

    override fun hashCode(): Int = context.hashCode()
}
