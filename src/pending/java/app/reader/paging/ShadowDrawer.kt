/*
 * Runs one of two jobs, chosen by which constructor set kind. Kind 0 draws an edge shadow for a
 * page region: the two Long values are points that pack a float x in the high 32 bits and a float
 * y in the low 32 bits, and the region size packs width and height the same way. When start and
 * end match set corners, one of two fixed DispatchFunction blocks is returned. Otherwise a path,
 * an outline and a shadow are built from the line's crossings with the top and bottom borders.
 * Kind 1 reads an exercise's score entries between the two times.
 */
package app.reader.paging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build

import androidx.sqlite.SQLiteConnection

import app.reader.DispatchFunction
import exercise.Exercise
import app.exercise.converter.ExerciseConverter
import app.exercise.score.ScoreEntry
import app.reader.geometry.Polyline
import app.reader.shadow.ShadowConfig
import app.reader.ui.DrawBlock
import app.ui.clip.PathClipBlock
import app.ui.draw.PathShadowBlock
import app.ui.effects.EdgeShadowBlock

import kotlin.math.atan2
import kotlin.math.max

class ShadowDrawer : (Any?) -> Any? {
    /**
     * 0 selects the shadow drawing, anything else the score query.
     */
    val kind: Int
    val endTime: Long
    val startTime: Long
    val instance: Any

    /**
     * The time and userId parameters are stored as startTime and endTime, and kind 0 reads them as
     * packed points.
     */
    constructor(time: Long, userId: Long, persistable: ShadowConfig) {
        kind = 0
        startTime = time
        endTime = userId
        instance = persistable
    }

    constructor(instance: Exercise, startTime: Long, endTime: Long) {
        kind = 1
        this.startTime = startTime
        this.endTime = endTime
        this.instance = instance
    }

    override fun invoke(query: Any?): Any? {
        when (kind) {
            0 -> {
                val instance = instance as ShadowConfig
                val scope = query as b2.g_2
                val size = wd.p0_2.P(scope.c.c()).e()
                val start = startTime
                // Compared with the Long from e() directly, not field by field.
                val startsAtCorner = start == size
                val end = endTime
                if (startsAtCorner) {
                    val bounds = wd.p0_2.P(scope.c.c())
                    val left = bounds.a
                    val bottom = bounds.d
                    val leftBits = left.toRawBits().toLong()
                    // The point packs bounds.a as x and bounds.d as y.
                    if (end == ((bottom.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32))) {
                        return scope.a(DispatchFunction(13))
                    }
                }
                val bounds = wd.p0_2.P(scope.c.c())
                val right = bounds.c
                val top = bounds.b
                val result: Any?
                if (start == ((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                    && end == wd.p0_2.P(scope.c.c()).b()
                ) {
                    result = scope.a(DispatchFunction(12))
                } else {
                    // Where the line through start and end crosses the top and the bottom border
                    val topCrossing = m20.d1_2.B(
                        (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL),
                        (Float.fromBits((scope.c.c() shr 32).toInt()).toRawBits().toLong() shl 32)
                            or (0f.toRawBits().toLong() and 0xffffffffL),
                        start,
                        end
                    )
                    val height = Float.fromBits((scope.c.c() and 0xffffffffL).toInt())
                    val bottomLeft = (0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    val width = Float.fromBits((scope.c.c() shr 32).toInt())
                    val fullHeight = Float.fromBits((scope.c.c() and 0xffffffffL).toInt())
                    val bottomCrossing = m20.d1_2.B(
                        bottomLeft,
                        (width.toRawBits().toLong() shl 32) or (fullHeight.toRawBits().toLong() and 0xffffffffL),
                        start,
                        end
                    )
                    // If the line misses either border, the code falls through to the same
                    // DispatchFunction(12) result as the corner case.
                    if (topCrossing != null) {
                        val topBits = topCrossing.a
                        if (bottomCrossing != null) {
                            val bottomBits = bottomCrossing.a
                            // Crossings left of the region are clamped to x 0; y is kept as
                            // computed.
                            val topX = max(0f, Float.fromBits((topBits shr 32).toInt()))
                            val topY = Float.fromBits((topBits and 0xffffffffL).toInt())
                            val from = (topX.toRawBits().toLong() shl 32) or (topY.toRawBits().toLong() and 0xffffffffL)
                            val bottomX = max(0f, Float.fromBits((bottomBits shr 32).toInt()))
                            val bottomY = Float.fromBits((bottomBits and 0xffffffffL).toInt())
                            val to = (bottomX.toRawBits().toLong() shl 32) or (bottomY.toRawBits().toLong() and 0xffffffffL)
                            // The path takes the top crossing, the bottom crossing and then x 0 at
                            // the full height, in that order, and PathClipBlock uses it as the
                            // clip.
                            val path = e2.o_2.a()
                            path.f(Float.fromBits((from shr 32).toInt()), Float.fromBits((from and 0xffffffffL).toInt()))
                            path.f(Float.fromBits((to shr 32).toInt()), Float.fromBits((to and 0xffffffffL).toInt()))
                            path.f(0f, Float.fromBits((scope.c.c() and 0xffffffffL).toInt()))
                            val clip = PathClipBlock(path, 10)
                            val edgePoints = EdgePoints(from, scope, to)
                            val points = sequence(edgePoints).toList()
                            val outline = Polyline(points)
                            val delta = d2.e_2.e(from, to)
                            // atan2 takes y from the low bits and x from the high bits of
                            // d2.e_2.e(from, to).
                            val angle = atan2(
                                Float.fromBits((delta and 0xffffffffL).toInt()),
                                Float.fromBits((delta shr 32).toInt())
                            )
                            val two = 2f
                            // With an angle of π/4 the rotation is π - π/2 = π/2, so the shadow
                            // offset below is passed 2π - π/2 = 3π/2.
                            val rotation = 3.1415927f - angle * two
                            val alphaState = instance.alpha
                            val offsetState = instance.offset
                            val colorState = instance.color
                            val radiusState = instance.radius
                            val shadow: Function1<*, *>
                            // A zero alpha, or a radius that v3.h_2.b reports against 0f, uses the
                            // fixed DispatchFunction(14) block instead of building a paint.
                            if (alphaState.value == 0f || v3.h_2.b(radiusState.value.c, 0f)) {
                                shadow = DispatchFunction(14)
                            } else {
                                val radius = radiusState.value.c
                                val blur = scope.density * radius
                                val colorBits = colorState.value.a
                                // The shadow uses the configured alpha, while the paint's own
                                // color uses alpha 0, so only the shadow layer is visible.
                                val shadowColor = e2.p0_2.x(e2.d0_2.b(instance.alpha.value, 14, colorBits))
                                val clearColor = e2.p0_2.x(e2.d0_2.b(0f, 14, colorState.value.a))
                                val offsetX = v3.j_2.a(offsetState.value.a)
                                // The x offset is negated before rotation, and both offsets are
                                // scaled by density like the blur.
                                val dx = -(scope.density * offsetX)
                                val offsetY = v3.j_2.b(offsetState.value.a)
                                val dy = scope.density * offsetY
                                val shadowOffset = m20.d1_2.H(
                                    (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL),
                                    6.2831855f - rotation
                                )
                                val paint = e2.j_2()
                                val nativePaint = paint.a
                                nativePaint.color = clearColor
                                val shadowRadius = radiusState.value.c
                                nativePaint.setShadowLayer(
                                    scope.density * shadowRadius,
                                    Float.fromBits((shadowOffset shr 32).toInt()),
                                    Float.fromBits((shadowOffset and 0xffffffffL).toInt()),
                                    shadowColor
                                )
                                // On API 28 and newer the paint is used directly with
                                // PathShadowBlock; older releases take the bitmap path below.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    shadow = PathShadowBlock(outline, blur, paint, 3)
                                } else {
                                    // Older platforms draw the shadow into an offscreen bitmap with room for the blur
                                    val bitmapWidth = Float.fromBits((scope.c.c() shr 32).toInt())
                                    // The bitmap grows by four blur radii on each axis: with a
                                    // width of 400 and a blur of 5 it is 420 wide.
                                    val padding = 4 * blur
                                    val bitmap = Bitmap.createBitmap(
                                        (bitmapWidth + padding).toInt(),
                                        (Float.fromBits((scope.c.c() and 0xffffffffL).toInt()) + padding).toInt(),
                                        Bitmap.Config.ARGB_8888
                                    )
                                    val canvas = Canvas(bitmap)
                                    val inset = two * blur
                                    val shift = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL)
                                    // Every outline point is moved by two blur radii on both axes,
                                    // so the blur falls inside the bitmap; BitmapDrawer later
                                    // draws at minus two blur radii to put it back.
                                    val shifted = outline.points.map { d2.e_2(d2.e_2.f(it.a, shift)) }
                                    canvas.drawPath(Polyline(shifted).withRadius(blur).toPath().a, nativePaint)
                                    shadow = BitmapDrawer(bitmap, blur, 0)
                                }
                            }
                            // The final block pairs the path clip with the edge shadow placed at
                            // the bottom crossing and rotated by rotation.
                            val edgeShadow = EdgeShadowBlock(to, rotation, shadow, outline, instance)
                            return scope.a(DrawBlock(19, clip, edgeShadow))
                        }
                    }
                    result = scope.a(DispatchFunction(12))
                }
                return result
            }
            else -> {
                val T = instance as Exercise
                val connection = query as SQLiteConnection
                val statement =
                    connection.prepare("SELECT score, timeInMillis FROM ScoreResult WHERE exercise = ? AND timeInMillis BETWEEN ? AND ?")
                val scores: MutableList<ScoreEntry> = mutableListOf()
                try {
                    // The exercise is bound through ExerciseConverter, so it must match how
                    // ScoreResult stores it.
                    statement.bindLong(1, ExerciseConverter.toLong(T))
                    statement.bindLong(2, startTime)
                    statement.bindLong(3, endTime)
                    while (statement.step()) {
                        // The score is read as a Long and narrowed to Int.
                        val score = statement.getLong(0).toInt()
                        val timeInMillis = statement.getLong(1)
                        scores.add(ScoreEntry(score, timeInMillis))
                    }
                } finally {
                    // The statement is closed even if binding or stepping throws; no matching rows
                    // give an empty list.
                    statement.close()
                }
                return scores
            }
        }
    }
}
