/*
 * A platform RippleDrawable that starts with a black color. A bounded ripple gets a white mask
 * drawable that limits the ripple to the drawable's bounds, and an unbounded one gets no mask. An
 * unbounded ripple reports itself as projected only while getDirtyBounds runs the superclass
 * computation, and a bounded one never does.
 */
package ripple

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import androidx.compose.ui.graphics.Color

internal class RippleDrawableCompat(private val bounded: Boolean) : RippleDrawable(
    ColorStateList.valueOf(android.graphics.Color.BLACK),
    null,
    if (bounded) ColorDrawable(android.graphics.Color.WHITE) else null
) {

    var colorState: Color? = null
    var alphaOverride: Int? = null
    private var projected = false

    override fun isProjected(): Boolean {
        return projected
    }

    // Unbounded ripples report themselves as projected only while their dirty bounds are computed.
    override fun getDirtyBounds(): Rect {
        if (!bounded) {
            projected = true
        }

        return super.getDirtyBounds().also {
            projected = false
        }
    }

    companion object Defaults
}
