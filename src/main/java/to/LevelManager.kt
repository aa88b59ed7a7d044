/*
 * Keeps a round's circles in items. start() refills the list, with targets first, and each tick()
 * moves every circle one step in place, so callers read positions from items after each tick.
 */
package to

import android.graphics.PointF
import circleprogress.LevelParams
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

/**
 * Moves the circles of one round inside a [width] by [height] area: start() lays out
 * circleCountSelected targets and circleCountDeselected others at random places with random
 * directions, each tick() moves them by circleSpeed pixels and bounces them off the edges.
 */
class LevelManager(private val width: Float, private val height: Float, val countdownParams: LevelParams) {
    val items = ArrayList<CircleItem>()

    fun start() {
        items.clear()
        // The radius scales with the shorter side; for example, a 700 by 1400 area gives 50
        // pixels.
        val radius = min(width, height) / 14
        val count = countdownParams.circleCountSelected + countdownParams.circleCountDeselected
        for (i in 0 until count) {
            // A uniform angle in [0, 2π) splits the fixed speed into dx and dy, so every circle
            // moves at the same speed in its own direction.
            val angle = Random.nextDouble(2 * Math.PI)
            // Centres are kept one radius away from each edge; in the 700 by 1400 area, x falls in
            // [50, 650).
            items += CircleItem(
                PointF(radius + Random.nextFloat() * (width - 2 * radius), radius + Random.nextFloat() * (height - 2 * radius)),
                radius,
                i < countdownParams.circleCountSelected,
                (cos(angle) * countdownParams.circleSpeed).toFloat(),
                (sin(angle) * countdownParams.circleSpeed).toFloat(),
            )
        }
    }

    fun tick() {
        for (item in items) {
            val p = item.position
            p.offset(item.dx, item.dy)
            // Crossing an edge reverses the velocity on that axis; the clamp below then puts the
            // circle back on the edge, so it cannot stay outside and flip direction again on the
            // next tick.
            if (p.x < item.radius || p.x > width - item.radius) item.dx = -item.dx
            if (p.y < item.radius || p.y > height - item.radius) item.dy = -item.dy
            p.set(p.x.coerceIn(item.radius, width - item.radius), p.y.coerceIn(item.radius, height - item.radius))
        }
    }
}
