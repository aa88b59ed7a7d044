/*
 * Applies a Compose DrawStyle to the TextPaint of spanned text. Fill switches the paint to filled
 * glyphs. Stroke switches it to outlined glyphs and copies the width, miter, join, cap and path
 * effect.
 */
package app.text.style2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class TextStrokeSpan(private val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // The local copy keeps the span's style apart from the paint's own style property inside
        // apply.
        val drawStyle = style
        // A null paint is left alone.
        textPaint?.apply {
            when (drawStyle) {
                Fill -> {
                    // Only the paint style changes here. Any stroke width or path effect set
                    // earlier stays on the paint.
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = drawStyle.width
                    this.strokeMiter = drawStyle.miter
                    // m20.b_2 converts the Compose join and cap into the Paint equivalents.
                    this.strokeJoin = m20.b_2.B(drawStyle.join)
                    this.strokeCap = m20.b_2.A(drawStyle.cap)
                    // A null path effect clears any effect already on the paint.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
