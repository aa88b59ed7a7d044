/*
 * Implements a one-argument function with eight captured slots and an integer kind. Kinds 0 and 1
 * forward everything to static helpers, and any other kind draws a checkbox into the draw scope
 * passed as the argument. The checkbox branch reads colors, check progress and a center shift from
 * Compose State objects, then paints the box and border. It then rebuilds a two-segment check-mark
 * path and draws only the part of it that the progress selects. The path, path measure and segment
 * path held in the animation slot are refilled on every draw.
 */
package app.dispatch

import android.graphics.Path
import android.graphics.PathMeasure
import android.text.method.KeyListener
import app.charset.v0_2
import androidx.compose.runtime.State as y3_2
import java.util.ArrayList
import yads.ct1
import yads.d82
import yads.gt1
import yads.i51
import yads.jf1
import yads.mt1
import yads.nw_2
import yads.of1
import yads.vg1
import yads.y32
import yads.zr1

/**
 * Kinds 0 and 1 use these slots for types unrelated to their names, as their casts show.
 */
class DrawLambda(
    val owner: Any?,
    val state: Any?,
    val scope: Any?,
    val paint: Any?,
    val keyListener: Any?,
    val callback: Any?,
    val gesture: Any?,
    val animation: Any?,
    val kind: Int,
) : i10.c_2
{
    // Fixes kind at 1 and moves scope into the third slot when delegating to the primary
    // constructor.
    constructor(
        owner: jf1?,
        state: kotlin.jvm.internal.h0_2?,
        paint: vg1?,
        keyListener: KeyListener?,
        scope: d82?,
        callback: i10.c_2?,
        gesture: ao.f_2?,
        animation: y32?,
    ) : this(owner, state, scope, paint, keyListener, callback, gesture, animation, 1)

    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                gt1.a(owner as mt1, state as ct1, scope as d82,
                    paint as gt1, keyListener as nw_2 , callback as i51,
                    gesture as zr1, animation as ArrayList<*>, arg1 as Boolean)
            }
            1-> {
                of1.a(
                    owner as jf1,
                    state as kotlin.jvm.internal.h0_2,
                    paint as vg1,
                    keyListener as KeyListener,
                    scope as d82,
                    callback as i10.c_2,
                    gesture as ao.f_2,
                    animation as y32,
                    arg1
                )
            }
            else -> {
                val ownerState = owner as y3_2<*>
                val borderColorState = state as y3_2<*>
                val stroke = scope as g2.j_2
                val checkColorState = paint as y3_2<*>
                val checkFractionState = keyListener as y3_2<*>
                val centerShiftState = callback as y3_2<*>
                val fill = gesture as g2.j_2
                val pathAnimationState = animation as g1.s0_2
                val drawScope = arg1 as g2.f_2
                // Colors are taken as the packed long in field a and passed to the draw calls in
                // that form.
                val boxColor = (ownerState.value as e2.d0_2).a
                val borderColor = (borderColorState.value as e2.d0_2).a
                val cornerRadius = drawScope.m0(v0_2.c)
                val strokeWidth = stroke.a
                val halfStrokeWidth = strokeWidth / 2.0f
                // The width comes from the upper 32 bits of the draw size, the same layout
                // packFloats writes. The box is drawn as a width-by-width square, so the height is
                // never read.
                val width = Float.fromBits((drawScope.c() shr 32).toInt())
                if (e2.d0_2.c(boxColor, borderColor)) {
                    // box and border share one color, so a single filled rounded square is enough
                    g2.f_2.c0(
                        drawScope,
                        boxColor,
                        0L,
                        packFloats(width, width),
                        packFloats(cornerRadius, cornerRadius),
                        g2.i_2.a,
                        226
                    )
                } else {
                    // For example, width 20 and stroke 2 give a filled inner square at (2, 2) with
                    // size 16 and corner radius cornerRadius minus 2, which is floored at 0.
                    val innerSize = width - 2 * strokeWidth
                    val innerRadius = Math.max(0.0f, cornerRadius - strokeWidth)
                    g2.f_2.c0(
                        drawScope,
                        boxColor,
                        packFloats(strokeWidth, strokeWidth),
                        packFloats(innerSize, innerSize),
                        packFloats(innerRadius, innerRadius),
                        g2.i_2.a,
                        224
                    )
                    // The border is stroked along a square inset by half the stroke, so width 20
                    // and stroke 2 give an 18-pixel square at (1, 1) whose stroke stays inside the
                    // 20-pixel box.
                    val borderSize = width - strokeWidth
                    val borderRadius = cornerRadius - halfStrokeWidth
                    g2.f_2.c0(
                        drawScope,
                        borderColor,
                        packFloats(halfStrokeWidth, halfStrokeWidth),
                        packFloats(borderSize, borderSize),
                        packFloats(borderRadius, borderRadius),
                        stroke,
                        224
                    )
                }
                val checkColor = (checkColorState.value as e2.d0_2).a
                val checkFraction = (checkFractionState.value as Number).toFloat()
                val centerShift = (centerShiftState.value as Number).toFloat()
                val checkWidth = Float.fromBits((drawScope.c() shr 32).toInt())
                // Coordinates are fractions of checkWidth. The mark starts at x 0.2, turns at
                // turnX and ends at x 0.8, while turnX and every y come from centerShift.
                val turnX = zz.b_2.o(0.4f, 0.5f, centerShift)
                val turnY = zz.b_2.o(0.7f, 0.5f, centerShift)
                val startY = zz.b_2.o(0.5f, 0.5f, centerShift)
                val endY = zz.b_2.o(0.3f, 0.5f, centerShift)
                (pathAnimationState.a as e2.l_2).k()
                val checkPath = pathAnimationState.a
                val androidCheckPath = checkPath as e2.l_2
                // For example, with checkWidth 20 the mark starts at x 4 and ends at x 16.
                androidCheckPath.g(0.2f * checkWidth, startY * checkWidth)
                androidCheckPath.f(turnX * checkWidth, turnY * checkWidth)
                androidCheckPath.f(0.8f * checkWidth, checkWidth * endY)
                val pathMeasure = pathAnimationState.b as e2.n_2
                val androidPathMeasure: PathMeasure = pathMeasure.a
                val androidPath: Path?
                if (checkPath != null) {
                    if (checkPath !is e2.l_2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    androidPath = checkPath.a
                } else {
                    androidPath = null
                }
                // The measure is given the underlying android.graphics.Path with forceClosed
                // false, so its length covers only the two open segments.
                androidPathMeasure.setPath(androidPath, false)
                val segmentPath = pathAnimationState.c
                (segmentPath as e2.l_2).k()
                // only the already animated part of the check mark is copied into the drawn path
                pathMeasure.a(0.0f, pathMeasure.a.length * checkFraction, segmentPath)
                // The segment is drawn in the check color with the style held in the gesture slot.
                g2.f_2.x(
                    drawScope,
                    pathAnimationState.c,
                    checkColor,
                    fill,
                    52
                )
                u00.l0_2.a
            }

        }

    }


}

// Packs two floats into one long, the first one in the upper 32 bits.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
