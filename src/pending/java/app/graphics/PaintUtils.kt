package app.graphics

import android.graphics.Paint
import app.utils.withAlphaMultiplied

internal val fontMetrics = Paint.FontMetrics()

// Runs [block] with the paint's alpha scaled by [alphaFactor], then restores the original alpha.
internal inline fun Paint.drawingWithAlpha(alphaFactor: Float, block: Paint.() -> Unit) {
    val oldAlpha = alpha
    // Only the alpha channel changes: a factor of 0.5 on alpha 200 yields about 100.
    color = color.withAlphaMultiplied(alphaFactor * oldAlpha / 255f)
    block()
    // Restores alpha, so a paint shared across draws is unchanged after the block returns.
    alpha = oldAlpha
}
