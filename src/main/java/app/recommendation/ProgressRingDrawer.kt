/*
 * Returns DrawScope lambdas that draw a progress ring or a single-edge border. Each lambda
 * captures its colour and value but reads size and density only when it draws. The same lambda
 * therefore scales to whatever area it is drawn into.
 */
package app.recommendation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Compose measures angles clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock; a
 * progress of 0.25 sweeps 90 degrees and ends at 3 o'clock.
 */
private const val PROGRESS_DRAW_START_ANGLE = -90f
/**
 * Stroke width as a fraction of the shorter side, so a non-square area still gets a circular ring
 * sized to fit.
 */
private const val PROGRESS_STROKE_WIDTH_FRACTION = 0.11363637f
/**
 * Radius to the stroke centre. For an 88px square, the radius is 36px and the stroke is 10px, so
 * the outer edge reaches 41px from the centre, inside the 44px half-side. The arc box is centre
 * minus the radius, which lines the arc up with the track circle.
 */
private const val PROGRESS_RING_RADIUS_FRACTION = 0.4090909f

/** Faint full track plus an arc that sweeps clockwise from the top by [progress] (0..1). */
fun progressRingDrawer(color: Color, progress: Float): DrawScope.() -> Unit = {
    val radius = size.minDimension * PROGRESS_RING_RADIUS_FRACTION
    val strokeWidth = size.minDimension * PROGRESS_STROKE_WIDTH_FRACTION
    drawCircle(
        color = color.copy(alpha = 0.12f),
        radius = radius,
        style = Stroke(width = strokeWidth),
    )
    drawArc(
        color = color,
        startAngle = PROGRESS_DRAW_START_ANGLE,
        sweepAngle = 360f * progress,
        useCenter = false,
        topLeft = center - Offset(radius, radius),
        size = Size(2 * radius, 2 * radius),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
    )
}

/** Line of the given thickness along the top edge. */
fun topBorderDrawer(color: Color, thickness: Dp): DrawScope.() -> Unit = {
    val strokeWidth = thickness.toPx()
    drawLine(
        color = color,
        start = Offset(0f, thickness.toPx() / 2),
        end = Offset(size.width, thickness.toPx() / 2),
        strokeWidth = strokeWidth,
    )
}

/** Line of the given thickness along the start edge. */
fun startBorderDrawer(color: Color, thickness: Dp): DrawScope.() -> Unit = {
    val strokeWidth = thickness.toPx()
    drawLine(
        color = color,
        start = Offset(thickness.toPx() / 2, 0f),
        end = Offset(thickness.toPx() / 2, size.height),
        strokeWidth = strokeWidth,
    )
}
