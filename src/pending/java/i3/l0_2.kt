/*
 * Turns one input value into another, picking the conversion by the integer code `c` given at
 * construction. One instance per code can be handed around as a plain `(Any?) -> Any?` function.
 * Each branch first casts `p0` to the type it expects, so a wrong input type throws
 * ClassCastException. Branches build style or transition objects from lists or ints, format bytes
 * as hex, pull text out of reader models, or only check the type and return Unit. Codes outside 0
 * to 28 fall to the series-building branch.
 */
package i3

import app.data.query.MelsaRelEvent
import app.reader.chapters.ReadingBlockUiModel
import app.reader2.PageTransition
import app.reader2.ReaderPreferences
import app.series.BookSeries
import app.series.PendingState
import app.series.ReadyState
import app.series.Series
import app.text.TextTransforms
import reader.domain.model.ListItem
import reader.domain.model.TextRun
import e2.b2_2
import e2.p1_2
import app.data.query.t1_2

/**
 * `c` is fixed for the life of the instance, so every call on one instance takes the same branch;
 * any value other than 0 to 28 reaches the `else` branch, which expects an ArrayList<String>.
 */
class l0_2(@JvmField val c: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (this.c) {
            0 -> {
                // Branch 0 reads a list of at least 14 slots by index into an s0_2; index 5 is
                // never read and s0_2 gets null in that position.
                val list = p0 as List<Any?>
                val spanStyleRgb = list[0]
                // The `!!` makes index 0 required: null there throws NullPointerException. Indexes
                // 1, 7 and 11 work the same way.
                val color = (if (spanStyleRgb != null) n0_2.c.invoke(spanStyleRgb) as e2.d0_2 else null)!!.a
                val fontSize = list[1]
                val fontSizeUnit = (if (fontSize != null) p0_2.v.b.invoke(fontSize) as v3.v_2 else null)!!.a
                val weightValue = list[2]
                // For these optional slots both null and `false` mean absent and give null, so
                // only other values reach the decoder.
                val weight = if (weightValue == false || weightValue == null) null else p0_2.m.b.invoke(weightValue) as m3.l0_2
                val styleValue = list[3]
                val fontStyle = if (styleValue == false || styleValue == null) null else p0_2.t.b.invoke(styleValue) as m3.d0_2
                val synthesisValue = list[4]
                val synthesis = if (synthesisValue == false || synthesisValue == null) null else p0_2.u.b.invoke(synthesisValue) as m3.f0_2
                val fontFeatureSettings = list[6] as String?
                val letterSpacing = list[7]
                val letterSpacingUnit = (if (letterSpacing != null) p0_2.v.b.invoke(letterSpacing) as v3.v_2 else null)!!.a
                val baselineValue = list[8]
                val baseline = if (baselineValue == false || baselineValue == null) null else p0_2.n.b.invoke(baselineValue) as t3.b_2
                val transformValue = list[9]
                val geometricTransform = if (transformValue == false || transformValue == null) null else p0_2.k.b.invoke(transformValue) as t3.d0_2
                val localeValue = list[10]
                val locales = if (localeValue == false || localeValue == null) null else p0_2.y.b.invoke(localeValue) as p3.c_2
                val backgroundRgb = list[11]
                val background = (if (backgroundRgb != null) n0_2.c.invoke(backgroundRgb) as e2.d0_2 else null)!!.a
                val textShadow = list[12]
                val decoration = if (textShadow == false || textShadow == null) null else p0_2.j.b.invoke(textShadow) as t3.y_2
                val drawStyle = list[13]
                val shadow = if (drawStyle == false || drawStyle == null) null else p0_2.o.b.invoke(drawStyle) as p1_2
                val spanStyle = s0_2(
                    color, fontSizeUnit, weight, fontStyle, synthesis, null, fontFeatureSettings, letterSpacingUnit,
                    baseline, geometricTransform, locales, background, decoration, shadow, null, null, 49184, null
                )
                return spanStyle
            }
            1 -> {
                // Branch 1 needs a non-null Boolean at index 0 and a decodable value at index 1;
                // `false` or null at index 1 reaches `!!` and throws.
                val list = p0 as List<Any>
                val primary = (list[0] as Boolean?)!!
                val containerColor = list[1]
                val pColor = (if (containerColor == false || containerColor == null) null else r0_2.b.b.invoke(containerColor) as n_2)!!.a
                val queueState = g0_2(pColor, primary, null)
                return queueState
            }
            2 -> {
                val secondaryColorInt = p0 as Int
                val storefrontItem = n_2(secondaryColorInt)
                return storefrontItem
            }
            3 -> {
                val id = p0 as Int
                val courseBook = t3.n_2(id)
                return courseBook
            }
            4 -> {
                val list = p0 as List<Any>
                val nullableLinearity = list[0]
                // Like branch 1, index 0 must decode or `!!` throws, and index 1 must be a
                // non-null Boolean.
                val linearity = (if (nullableLinearity == false || nullableLinearity == null) null else r0_2.e.b.invoke(nullableLinearity) as t3.h0_2)!!.a
                val b = (list[1] as Boolean?)!!
                val motion = t3.f0_2(linearity, b, null)
                return motion
            }
            5 -> {
                val floatInt = p0 as Int
                val melsaRelEvent = t3.h0_2(floatInt)
                return melsaRelEvent
            }
            6 -> {
                // The cast still runs, so a non-Int input throws even though the result is always
                // null.
                p0 as Int
                return null
            }
            7 -> {
                val pair = p0 as List<*>
                // Both entries may be any Number; `toInt()` truncates, so [2.9, 7L] gives
                // j0.b0_2(2, 7).
                val int = (pair[0] as Number).toInt()
                val int2 = (pair[1] as Number).toInt()
                val adapterClass = j0.b0_2(int, int2)
                return adapterClass
            }
            8 -> {
                val h = p0 as t1_2.a_2
                val r = h.a
                // The stored function is called only when present; either way the branch returns
                // Unit.
                r?.invoke()
                val unit = Unit
                return unit
            }
            9 -> {
                // Branches 9, 10, 11, 23 and 25 only check the input type and return Unit.
                p0 as MelsaRelEvent
                val unit2 = Unit
                return unit2
            }
            10 -> {
                p0 as MelsaRelEvent
                val unit3 = Unit
                return unit3
            }
            11 -> {
                p0 as f3.i0_2
                val unit4 = Unit
                return unit4
            }
            12 -> {
                val byteValue = p0 as Byte
                // Branches 12 to 16 give two lowercase hex digits per byte: 10 gives "0a" and the
                // byte -1 gives "ff", since Formatter reads a negative Byte as its unsigned value.
                val hex3 = String.format("%02x", byteValue)
                return hex3
            }
            13 -> {
                val byteValue = p0 as Byte
                return String.format("%02x", byteValue)
            }
            14 -> {
                val byteValue = p0 as Byte
                return String.format("%02x", byteValue)
            }
            15 -> {
                val byteValue = p0 as Byte
                val hex4 = String.format("%02x", byteValue)
                return hex4
            }
            16 -> {
                val byteValue = p0 as Byte
                val hex5 = String.format("%02x", byteValue)
                return hex5
            }
            17 -> {
                val settings = p0 as ReaderPreferences
                val page = PageTransition.FADE
                // `copy` leaves the passed preferences unchanged and returns new ones whose only
                // change is the page transition, set to FADE.
                val re = settings.copy(pageTransition = page)
                return re
            }
            18 -> {
                // Branches 18 to 21 all return the run's text unchanged.
                val text = (p0 as TextRun).text
                return text
            }
            19 -> {
                val text2 = (p0 as TextRun).text
                return text2
            }
            20 -> {
                val text3 = (p0 as TextRun).text
                return text3
            }
            21 -> {
                val text4 = (p0 as TextRun).text
                return text4
            }
            22 -> {
                // Each block becomes text through TextTransforms.blockText and the pieces are
                // joined with single spaces; an empty block list gives "".
                return (p0 as ListItem).blocks.joinToString(" ", transform = TextTransforms.blockText)
            }
            23 -> {
                p0 as f3.i0_2
                val unit5 = Unit
                return unit5
            }
            24 -> {
                val range = p0 as c_2.c_3
                val item = range.a
                val style = item as? s0_2
                // Only a range whose item is an s0_2 with non-null `f` is rebuilt, with s0_2.a
                // applied to the style and b, c and d kept; any other range, including a non-s0_2
                // item, is returned as is.
                val annotatedRange = if (style?.f != null) {
                    val style2 = s0_2.a(style)
                    c_2.c_3(style2, range.b, range.c, range.d)
                } else {
                    range
                }
                return annotatedRange
            }
            25 -> {
                p0 as f3.i0_2
                val unit6 = Unit
                return unit6
            }
            26 -> {
                val match = p0 as MatchResult
                val str = match.value
                return str
            }
            27 -> {
                val blockFlags = p0 as ReadingBlockUiModel
                val inlineStyles = blockFlags.inlineStyles
                val list = inlineStyles.flatten()
                return list
            }
            28 -> {
                val scope = p0 as y.o_2
                val transition = scope as y.p_2
                val tone: y.g0_2
                // The longer pair is used only when the scope moves from PendingState to
                // ReadyState. Enter combines an r0_2.c built from a 420 spec with a y.i1_2 of
                // 0.94f; exit combines an r0_2.d built from a 240 spec with a y.i1_2 of 1.04f over
                // a 300 spec, both at origin b2_2.c.
                if (transition.c() == PendingState && transition.a() is ReadyState) {
                    val fadeIn = y.r0_2.c(z.j_2.d(420, 4, null), 2)
                    val description = z.j_2.d(420, 6, null)
                    val origin = b2_2.c
                    val wireSize = 0.94f
                    val enterData = y.p1_2(null, null, null, y.i1_2(wireSize, origin, description, null), null, false, null, 119, null)
                    val replyPrice = fadeIn.b(y.a1_2(enterData))
                    val fadeOut = y.r0_2.d(z.j_2.d(240, 6, null), 2)
                    val height = z.j_2.d(300, 6, null)
                    val cutoff = b2_2.c
                    val amount = 1.04f
                    val exitData = y.p1_2(null, null, null, y.i1_2(amount, cutoff, height, null), null, false, null, 119, null)
                    val publishing = fadeOut.b(y.c1(exitData))
                    tone = y.g0_2(replyPrice, publishing, 0.0f, null, 12, null)
                } else {
                    // Every other change of state gets the short pair built from 160 and 120
                    // specs, with no y.i1_2 part.
                    val enter = y.r0_2.c(z.j_2.d(160, 6, null), 2)
                    val exit = y.r0_2.d(z.j_2.d(120, 6, null), 2)
                    tone = y.g0_2(enter, exit, 0.0f, null, 12, null)
                    // Only this branch clears `d` after construction; the
                    // PendingState-to-ReadyState result keeps whatever the constructor set.
                    tone.d = null
                }
                return tone
            }
            else -> {
                // index 0 is required and index 1 is optional; a list shorter than one entry
                // throws IndexOutOfBoundsException.
                val args = p0 as ArrayList<String>
                val series: String = args[0]
                val handle = args.getOrNull(1)
                // A blank handle counts as absent: ["Dune", "  "] gives Series("Dune", null),
                // while ["Dune"] gives the same through getOrNull.
                val seriesHandle = if (handle != null && !handle.isBlank()) handle else null
                val series2 = Series(series, seriesHandle)
                val bookSeries = BookSeries(series2)
                return bookSeries
            }
        }
    }
}
