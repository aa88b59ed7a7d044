/*
 * Holds an optional ripple colour and alpha override, with value equality over both fields.
 */
package app.charset

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false
        return true
    }

    /**
     * The colour hash is combined with the alpha hash, and a null alpha counts as 0.
     */
    override fun hashCode(): Int {
        var r = color.hashCode()
        r = 0x1f * r + (rippleAlpha?.hashCode() ?: 0)
        return r
    }

    override fun toString() = "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
}
