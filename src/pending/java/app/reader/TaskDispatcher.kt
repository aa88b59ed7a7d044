/*
 * Packs a key, a payload and a kind code into one function object, so that a single class can
 * serve as several different one-argument callbacks. On invoke, kind picks the branch: 0 and 1
 * issue drawing calls on the argument, 2 shifts a target by an offset and then runs its callback,
 * 3 runs an existence query on a connection, and any other kind looks up an id. What key means,
 * and the runtime types that payload and argument must have, change with kind, so the caller must
 * pair them correctly or a cast throws ClassCastException.
 */
package app.reader

import hsdp.EnumStringConverters
import app.data.mode.FlashOfWordsFieldType
import exercise.Exercise
import app.exercise2.ExerciseIdMapper

/**
 * The key is a colour in kinds 0 and 1, an offset operand in kind 2, a configId in kind 3 and a
 * duration for any other kind; all three fields are fixed at construction.
 */
class TaskDispatcher(
    @JvmField val key: Long,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes the same values with payload first and forwards them unchanged to the primary
     * constructor.
     */
    constructor(payload: Any?, key: Long, kind: Int) : this(key, payload, kind)

    /**
     * Drawing and offset branches return Unit, kind 3 returns a Boolean and the fallback returns a
     * Long or null.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val progress = payload as z.b_2
                val drawScope = arg as g2.f_2
                val ringColor = key
                // The accent colour is one of two constants, chosen by whether e2.p0_2.r of the
                // ring colour is below 0.5f.
                val accentColor =
                    e2.p0_2.e(if (e2.p0_2.r(ringColor) < 0.5f) 4286307738L else 4278223949L)
                // Both t0 calls get the same trailing arguments, the ring colour with m0(5.5f)
                // first and the accent with m0(3.5f) over it, so the call order decides which
                // colour ends up on top.
                g2.f_2.t0(drawScope, ringColor, drawScope.m0(5.5f), 0L, null, 0, 124)
                g2.f_2.t0(drawScope, accentColor, drawScope.m0(3.5f), 0L, null, 0, 124)
                // Progress is scaled to degrees, for example 0.25 gives 90 and 1.0 gives 360.
                val sweepAngle = (progress.d() as Number).toFloat() * 360.0f
                val strokeWidth = drawScope.m0(1f)
                // The arc starts at -90 and runs through sweepAngle, and its stroke object is
                // built from m0(1f).
                g2.f_2.H(
                    drawScope,
                    accentColor,
                    -90.0f,
                    sweepAngle,
                    false,
                    0L,
                    0L,
                    g2.j_2(strokeWidth, 0.0f, 0, 0, null, 30, null),
                    880
                )
                return Unit
            }

            // Ordinal 0 builds two mirrored paths, ordinal 4 draws three straight segments, and
            // every other ordinal draws four horizontal lines.
            1 -> {
                val icon = payload as ModeIcon
                val drawScope = arg as g2.f_2
                val strokeWidth = drawScope.m0(2f)
                val ordinal = icon.ordinal
                val color = key
                // Offsets are packed as (x bits shl 32) or (y bits).
                if (ordinal != 0) {
                    if (ordinal != 4) {
                        // The four lines sit at fifths of the height, for example 20, 40, 60 and
                        // 80 when the height is 100.
                        var index = 0
                        while (index < 4) {
                            val next = index + 1
                            val y = java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) * next / 5.0f
                            val lineColor =
                                if (icon == ModeIcon.LINES && index == 1 || icon == ModeIcon.TIMER && index == 3) color
                                else e2.d0_2.b(0.44f, 14, color)
                            val startXBits = java.lang.Float.floatToRawIntBits(drawScope.m0(1f))
                            val start = (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or
                                    (startXBits.toLong() shl 32)
                            // The last line (index 3) ends at 68% of the width and the others at
                            // 96%, while all of them start at x = m0(1f).
                            val endX = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) *
                                    (if (index == 3) 0.68f else 0.96f)
                            val end = (java.lang.Float.floatToRawIntBits(endX).toLong() shl 32) or
                                    (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
                            g2.f_2.n(drawScope, lineColor, start, end, strokeWidth, e2.v1_2.b, 0, 480)
                            index = next
                        }
                        // After the lines, GREEN_DOT adds one t0 call with its own constant colour
                        // and m0(3.5f).
                        if (icon == ModeIcon.GREEN_DOT) {
                            g2.f_2.t0(drawScope, e2.p0_2.e(4281900126L), drawScope.m0(3.5f), 0L, null, 0, 124)
                        }
                    } else {
                        // With height 40 and a gap of 4, the first vertical segment runs from the
                        // inset down to y 16, the second from y 24 to the height minus m0(2f), and
                        // a dimmed horizontal segment crosses y 20.
                        val centerX = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) / 2f
                        val centerY = java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) / 2f
                        val gap = drawScope.m0(4f)
                        val inset = drawScope.m0(2f)
                        // Both ends of each vertical segment share centerX and differ only in the
                        // low 32 bits, which hold y.
                        val topStart = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(inset).toLong() and 0xffffffffL)
                        val topEnd = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(centerY - gap).toLong() and 0xffffffffL)
                        val cap = e2.v1_2.b
                        g2.f_2.n(drawScope, color, topStart, topEnd, strokeWidth, cap, 0, 480)
                        val bottomStart = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(gap + centerY).toLong() and 0xffffffffL)
                        val bottomY = java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) -
                                drawScope.m0(2f)
                        g2.f_2.n(
                            drawScope,
                            color,
                            bottomStart,
                            (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                    (java.lang.Float.floatToRawIntBits(bottomY).toLong() and 0xffffffffL),
                            strokeWidth,
                            cap,
                            0,
                            480
                        )
                        // The horizontal segment is inset by strokeWidth at both ends, and its
                        // colour comes from e2.d0_2.b with 0.55f.
                        g2.f_2.n(
                            drawScope,
                            e2.d0_2.b(0.55f, 14, color),
                            (java.lang.Float.floatToRawIntBits(strokeWidth).toLong() shl 32) or
                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL),
                            (java.lang.Float.floatToRawIntBits(
                                java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - strokeWidth
                            ).toLong() shl 32) or
                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL),
                            strokeWidth,
                            cap,
                            0,
                            480
                        )
                    }
                } else {
                    // The left path takes points between m0(2f) and halfWidth; the right path
                    // repeats it with each x replaced by width minus x, so the two meet at
                    // halfWidth.
                    val halfWidth = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) / 2.0f
                    val leftPath = e2.o_2.a()
                    leftPath.g(drawScope.m0(2f), drawScope.m0(6f))
                    // Both curve segments of the left path use the same control x, 55% of
                    // halfWidth; the right path uses width minus this value.
                    val controlX = 0.55f * halfWidth
                    leftPath.i(controlX, drawScope.m0(4f), halfWidth, drawScope.m0(8f))
                    leftPath.f(
                        halfWidth,
                        java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) - drawScope.m0(4f)
                    )
                    val lowerControlY =
                        java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) - drawScope.m0(8f)
                    val leftX = drawScope.m0(2f)
                    val height = java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt())
                    leftPath.i(controlX, lowerControlY, leftX, height - drawScope.m0(7f))
                    leftPath.a.close()
                    val cap = e2.v1_2.b
                    // Each path is closed before it is handed to x, and both get the same stroke
                    // object built from strokeWidth and cap.
                    g2.f_2.x(drawScope, leftPath, color, g2.j_2(strokeWidth, 0.0f, cap, 0, null, 26, null), 52)
                    val rightPath = e2.o_2.a()
                    rightPath.g(
                        java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - drawScope.m0(2f),
                        drawScope.m0(6f)
                    )
                    rightPath.i(
                        java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - controlX,
                        drawScope.m0(4f),
                        halfWidth,
                        drawScope.m0(8f)
                    )
                    rightPath.f(
                        halfWidth,
                        java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) - drawScope.m0(4f)
                    )
                    rightPath.i(
                        java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - controlX,
                        java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) - drawScope.m0(8f),
                        java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - drawScope.m0(2f),
                        java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) - drawScope.m0(7f)
                    )
                    rightPath.a.close()
                    g2.f_2.x(drawScope, rightPath, color, g2.j_2(strokeWidth, 0.0f, cap, 0, null, 26, null), 52)
                }
                return Unit
            }

            2 -> {
                val target = payload as l0.a0_2
                // The offset combines field a of the argument's value with key through v3.o_2.c.
                val offset = v3.o_2.c(((arg as z.b_2).d() as v3.o_2).a, key)
                target.g(offset)
                // The target receives the new offset before its c callback runs, so the callback
                // sees the updated value.
                target.c.invoke()
                return Unit
            }

            3 -> {
                val exercise = payload as Exercise
                val connection = arg as g7.a_2
                // The query only asks whether a row exists, so the one column read is 0 or 1.
                val statement =
                    connection.p0("SELECT EXISTS(SELECT 1 FROM ConfigTemplate WHERE configId = ? AND exercise = ? LIMIT 1)")
                var found = false
                try {
                    statement.c(1, key)
                    statement.c(2, ExerciseIdMapper.toId(exercise))
                    // found stays false when n0 returns false or the column is 0.
                    if (statement.n0() && statement.getLong(0).toInt() != 0) {
                        found = true
                    }
                } finally {
                    // The statement is closed in finally, so it is released even if binding or
                    // reading throws.
                    statement.close()
                }
                return found
            }

            else -> {
                // Every kind other than 0 to 3 ends up here; this branch maps a duration and a
                // field type to a config id.
                val flashOfWordsFieldType = payload as FlashOfWordsFieldType
                val connection = arg as g7.a_2
                val statement = connection.p0("SELECT id FROM FlashOfWordsConfig WHERE duration = ? AND fieldType = ?")
                try {
                    statement.c(1, key)
                    statement.c(2, EnumStringConverters.fieldTypeToString(flashOfWordsFieldType))
                    // n0 is called once, so when several rows match only one id is returned, and
                    // null comes back when there is no row or the id column is NULL.
                    return if (statement.n0() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }
        }
    }
}
