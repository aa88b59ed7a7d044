/*
 * Either draws a bitmap shifted back by twice the scale, or turns a frame time into a scaled
 * position for a controller, depending on kind.
 */
package app.reader.paging

import android.graphics.Bitmap

import kotlin.math.roundToLong

class BitmapDrawer(val target: Any, val scale: Float, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val global = target as Bitmap
            val scope = o as g2.c_2
            val bitmap = global
            val drawScope = scope
            val canvas = e2.d_2.a((drawScope as x2.k0_2).c.d.a())
            // ShadowDrawer builds its bitmaps with the outline moved by two blur radii and passes
            // the blur as scale, so this offset undoes that shift.
            val offset = -2f * scale
            canvas.drawBitmap(bitmap, offset, offset, null)
            Unit
        }
        else -> {
            val controller = target as z.l1_2
            val frame = o as Long
            val t = frame
            val isFinished = controller.f()
            val timeline = controller.g
            if (!isFinished) {
                // Long.MIN_VALUE marks an unset start, so the first frame becomes the start time.
                if (timeline.j() == Long.MIN_VALUE) {
                    timeline.k(t)
                    controller.a.a.value = true
                }
                val local = t - timeline.j()
                // With t 1000, start 400 and scale 2, local is 600 and position is 300; a scale of
                // 0 uses local unchanged.
                val position = if (scale != 0f) (local.toDouble() / scale).roundToLong() else local
                if (controller.b == null) controller.f.k(position)
                controller.g(position, scale == 0f)
            }
            Unit
        }
    }
}
