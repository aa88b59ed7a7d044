/*
 * Defines an abstract Alignment whose only state is an Int that toString reads, and leaves sizing,
 * offset, description and item hooks to subclasses. Its companion holds static helpers that share
 * no state apart from the cached reflection fields. The plain helpers cover Optional unwrapping,
 * argument checks, one-decimal float text, byte-buffer growth, stream size hints, a wrapping
 * counter kept through WorkDatabase's preference DAO, recursive deletion, view-tree lifecycle
 * owner tags, bar chart setup, serializer lookup, reader text styles and chunked map hand-off. The
 * button and card composables call each other in chains: simpleBoxButton to boxButtonWithDefaults
 * to boxButton, defaultSurfaceButton to surfaceButton, and labelValueCard to infoCard. Each of
 * them, like backHandler, builds change bits for its parameters, runs or skips its body, and then
 * registers a restart lambda with the values it settled on.
 */
package app.graphics

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.WorkDatabase
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Optional
import kotlin.math.pow
import com.github.mikephil.charting.charts.BarChart
import com.google.common.base.VerifyException
import com.ralvilin.alexander.ralvilin.R
import standalone.ColorChoice
import content.TextSpan
import formatters.CountValueFormatter
import formatters.DateAxisFormatter
import formatters.DayAxisFormatter
import app.reader2.LineSpacing
import reader.PageMargins
import app.reader2.TextAlignment
import statistics.StatisticsPeriod

/**
 * The alignment value is fixed at construction, and within this class only toString reads it.
 * Subclasses supply every abstract hook.
 */
abstract class Alignment(@JvmField val alignment: Int) {
    abstract fun computeSize(size: Int, view: View): Int
    abstract fun describe(): String
    abstract fun computeOffset(offset: Int, length: Int, view: View): Int

    abstract fun measureItem(item: he.w_2): Int

    abstract fun bindItems(item: he.w_2, items: Set<*>)

    /**
     * The default width is the incoming size unchanged, and mode is ignored unless a subclass
     * overrides this.
     */
    open fun measureWidth(size: Int, mode: Int): Int {
        return size
    }

    /**
     * Builds a new default object on each call, and nothing is cached.
     */
    open fun createDefaults(): f6.f_2 {
        return f6.f_2()
    }

    override fun toString(): String {
        // Only alignment 16 adds the describe() text after "Alignment:". Any other value uses the
        // default Any.toString of class name and hash code.
        return when (alignment) {
            16 -> "Alignment:" + describe()
            else -> super.toString()
        }
    }

    companion object {
        // Reflection lookups cached for reuse, each with a flag telling whether the lookup was done.
        @JvmField
        var cachedField: Field? = null

        @JvmField
        var cachedFieldFetched = false

        @JvmField
        var cachedClass: Class<*>? = null

        @JvmField
        var cachedClassFetched = false

        @JvmField
        var secondCachedField: Field? = null

        @JvmField
        var secondCachedFieldFetched = false

        @JvmField
        var thirdCachedField: Field? = null

        @JvmField
        var thirdCachedFieldFetched = false

        /**
         * Returns the contained value when present and def otherwise. For a nullable T, an empty
         * Optional with a null def gives null.
         */
        @JvmStatic
        fun <T> orElseDefault(o: Optional<T>, def: T): T {
            var def = def
            if (o.isPresent) {
                def = o.get()
            }
            return def
        }

        /**
         * An Optional never holds null, so a null result here always means the Optional was empty.
         */
        @JvmStatic
        fun <T> orNull(o: Optional<T>): T? {
            return o.orElse(null)
        }

        /**
         * The key is checked first, so an entry with both sides null reports the null key.
         * Example: key "a" with a null value throws with "null value in entry: a=null".
         */
        @JvmStatic
        fun checkEntry(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null="+ value)
            } else if (value == null) {
                throw NullPointerException("null value in entry: " + key + "=null")
            }
        }

        /**
         * Zero passes and only negatives throw. Example: value -1 with name "count" gives "count
         * cannot be negative but was: -1", and a null name prints as "null".
         */
        @JvmStatic
        fun checkNonNegative(value: Int, name: String?) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        /**
         * Returns silently when condition is true. The message is built from template and argument
         * only on failure, so the formatting cost is paid only when the check fails.
         */
        @JvmStatic
        fun requireValue(argument: Any?, template: String?, condition: Boolean) {
            if (!condition) {
                throw VerifyException(oi.m_2.I(template, argument))
            }
        }

        /**
         * Turns a Float into text with one decimal place, rounding half up for non-negative
         * values. NaN and the infinities get fixed words instead, because they have no digits to
         * round.
         */
        @JvmStatic
        fun formatFloat(f: Float): String {
            if (f.isNaN()) {
                return "NaN"
            } else if (f.isInfinite()) {
                return if (f < 0) {
                    "-Infinity"
                } else {
                    "Infinity"
                }
            } else {
                // Scales by 10 to keep one decimal digit. For example, 1.26 becomes 12.6, then 13
                // after rounding, and the result is "1.3".
                val pow = 10.0.pow(1).toFloat()
                // Example with a fraction below one half: 2.04 becomes 20.4, truncates to 20 and
                // stays 20, so the text is "2.0". Whole results therefore keep a trailing ".0".
                val value = f * pow
                val i = value.toInt()
                // Truncation plus this half-up step does the rounding, so a fraction of exactly .5
                // goes up.
                val i2 = if (value - i >= 0.5f) i + 1 else i
                return if (1 > 0) {
                    (i2 / pow).toString()
                } else {
                    (i2 / pow).toInt().toString()
                }
            }
        }

        /**
         * Resolves a scope in a fixed order. A component of the first type supplies its own scope,
         * and one of the second type yields a scope through its nested fields. Any other component
         * uses the globally started application instance, and only that last path can throw, when
         * no application has been started.
         */
        @JvmStatic
        fun getKoinScope(componentCallbacks: ComponentCallbacks): u50.b_2 {
            if (componentCallbacks is h50.a_2) {
                return componentCallbacks.getScope()
            }
            if (componentCallbacks is k50.a_2) {
                return componentCallbacks.a().a.d
            }
            val koin = l50.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
            return koin.a.d
        }

        /**
         * The position and the array both live in mutable holders, so the caller sees the advanced
         * index and any replaced array after the call. The array must start with a non-zero
         * length, because doubling zero gives zero and leaves no room for the write.
         */
        @JvmStatic
        fun appendByte(idx: kotlin.jvm.internal.f0_2, buf: kotlin.jvm.internal.h0_2, b: Byte) {
            val byteArray = buf.c as ByteArray
            if (idx.c == byteArray.size) {
                // Capacity doubles when the buffer is full, for example 16 to 32, and the new size
                // never exceeds 50331649.
                buf.c = Arrays.copyOf(byteArray, (byteArray.size * 2).coerceAtMost(50331649))
            }

            (buf.c as ByteArray)[idx.c++] = b
        }

        /**
         * Returns a size hint in bytes. It uses a length kept by either of the two special stream
         * types, the bytes left in a ByteArrayInputStream, or the size of a file, and otherwise
         * the heap limit. A null stream matches none of the type checks and gets the heap limit.
         */
        @JvmStatic
        fun estimateAvailable(inputStream: InputStream?): Int {
            if (inputStream is f30.i2_2) {
                return inputStream.d
            } else if (inputStream is f30.m_2) {
                return inputStream.c
            } else if (inputStream is ByteArrayInputStream) {
                return inputStream.available()
            } else if (inputStream is FileInputStream) {
                // An IOException from the channel or from its size also ends in the heap fallback
                // below.
                try {
                    val channel = inputStream.channel

                    // A null channel counts as "too large", which sends the call to the heap-size
                    // fallback below.
                    val fileSize = channel?.size() ?: Int.MAX_VALUE.toLong()

                    // Only a file size below Int.MAX_VALUE is returned as is. Larger files fall
                    // through to the heap limit.
                    if (fileSize < Int.MAX_VALUE.toLong()) return fileSize.toInt()
                } catch (_: IOException) {
                    // Ignore
                }
            }

            // 使用堆内存
            val maxMemory = Runtime.getRuntime().maxMemory()

            // maxMemory is a Long, so it is clamped before being narrowed to Int.
            if (maxMemory > Int.MAX_VALUE) {
                // Runtime.maxMemory reports Long.MAX_VALUE when the heap has no limit, and this
                // branch turns that into Int.MAX_VALUE.
                return Int.MAX_VALUE
            } else {
                // A limit that fits in an Int, for example 268435456, is returned unchanged.
                return maxMemory.toInt()
            }
        }

        /**
         * The preference row under key holds the next value to hand out. Each call returns it and
         * stores the one after. Example: stored 5 returns 5 and stores 6, and stored Int.MAX_VALUE
         * returns Int.MAX_VALUE and stores 0.
         */
        @JvmStatic
        fun incrementCounter(workDatabase: WorkDatabase, key: String?): Int {
            val dao = workDatabase.preferenceDao() as i8.g_2
            val stored: Long? = dao.a(key)

            // A key that has never been stored counts as 0.
            val current = stored?.toInt() ?: 0

            // Wraps to 0 instead of overflowing past Int.MAX_VALUE.
            val next = if (current != Int.MAX_VALUE) current + 1 else 0

            // The DAO is fetched again for the write, which stores a new row pairing the same key
            // with next widened to Long.
            val updateDao = workDatabase.preferenceDao() as i8.g_2
            updateDao.b(
                i8.e_2(
                    key,
                    next.toLong()
                )
            )

            // Returns the value from before the increment. The first call for a new key returns 0
            // and stores 1.
            return current
        }

        /**
         * Removes everything below path but leaves path itself in place, because only the listed
         * children are ever deleted.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deleteRecursively(fileSystem: c30.o_2, path: c30.c0_2) {
            val children = try {
                fileSystem.v(path)
            } catch (_: FileNotFoundException) {
                // No such directory so no files exist underneath either.
                return
            }

            // Only the first failure is kept, so one bad child does not stop the rest from being
            // deleted.
            var iOException: IOException? = null

            for (child in children) {
                try {
                    // Directories are emptied first, because their own delete below needs them
                    // empty.
                    if (fileSystem.z(child).b) {
                        // If the recursive call throws, the delete of this child below is skipped
                        // and the error is caught for this child. The loop then moves on to the
                        // siblings.
                        deleteRecursively(
                            fileSystem,
                            child
                        )
                    }

                    fileSystem.o(child)
                } catch (e: IOException) {
                    iOException = iOException ?: e
                }
            }

            // Rethrown only after every child has been attempted.
            iOException?.let { throw it }
        }

        /**
         * Returns the LifecycleOwner tagged on the view, or on its nearest View ancestor that has
         * one. It reads the same tag id that setViewLifecycleOwner writes, so an owner set on a
         * closer view hides any owner further up.
         */
        @JvmStatic
        fun findLifecycleOwner(view: View): LifecycleOwner? {
            var view: View? = view

            // 尝试向上查找生命周期
            do {
                // The walk ends when a parent is not a View, for example the root's view parent.
                if (view == null) {
                    return null
                }

                // The safe cast makes a tag of any other type count as absent, so the search
                // continues upward.
                val lifecycleOwner: LifecycleOwner? = view.getTag(com.vungle.ads.R.id_2.view_tree_lifecycle_owner) as? LifecycleOwner

                if (lifecycleOwner != null) {
                    return lifecycleOwner
                } else {
                    // The next candidate is taken from this helper's result and is kept only when
                    // it is itself a View.
                    val parent: ViewParent? = wd.p0_2.C(view)

                    if (parent is View) {
                        view = parent
                        continue
                    }

                    view = null
                }
            } while (true)
        }

        @JvmStatic
        fun setViewLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
            // Writes the tag that findLifecycleOwner reads. A null owner clears it, so lookups
            // that start here go on to the ancestors.
            view.setTag(com.vungle.ads.R.id_2.view_tree_lifecycle_owner, lifecycleOwner)
        }

        /**
         * Returns either the original stream or a new wrapping stream built from four integer
         * parameters, so callers must write through the returned value. A null stream is passed
         * through unchanged when no wrapping applies.
         */
        @JvmStatic
        fun wrapOutputStream(outputStream: OutputStream?, decodeParams: kx.d_2): OutputStream? {
            // Each parameter lookup passes null and a fallback. The level falls back to -1, the
            // window bits to 1, and the two remaining values to 8 and 1.
            val compressionLevel = decodeParams.q0(kx.i_2.s2, null, -1)

            // A compression level of 1 or less, including the default -1, leaves the stream
            // unwrapped.
            if (compressionLevel > 1) {
                // The window size is capped at 32.
                val windowBits = Math.min(decodeParams.q0(kx.i_2.W, null, 1), 32)

                // Example: level 6 with window bits set to 40 wraps with 6 and 32. Level 6 with no
                // window bits set wraps with 6 and 1.
                return lx.n_2(
                    outputStream,
                    compressionLevel,
                    windowBits,
                    decodeParams.q0(kx.i_2.A, null, 8),
                    decodeParams.q0(kx.i_2.Y, null, 1)
                )
            }

            return outputStream
        }

        /**
         * Tests whether a packed position falls within this node's bounds, measured from its
         * coordinator's origin. Example: origin (10, 20) and size 100 by 50 accept x from 10 to
         * 110 and y from 20 to 70, so (110, 70) is inside and (111, 70) is not.
         */
        @JvmStatic
        fun containsOffset(node: a2.f_2, position: Long): Boolean {
            // Both this node and its coordinator must be attached. Otherwise the answer is false.
            if (node.c.p) {
                val coordinator = x2.p_2.u(node).I.c

                if (coordinator.Y.p) {
                    val origin = v2.k0_2.d(coordinator)
                    // The origin packs x as float bits in its high 32 bits and y in its low 32
                    // bits. The node size packs width and height as ints the same way.
                    val left = java.lang.Float.intBitsToFloat((origin shr 32).toInt())
                    val top = java.lang.Float.intBitsToFloat((origin and 0xffffffffL).toInt())
                    val size = node.v
                    val bottom = top + (size and 0xffffffffL).toInt()
                    val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())

                    // Edges are inclusive, so a point exactly on the right or bottom border still
                    // counts as inside.
                    if (left <= x && x <= left + (size shr 32).toInt()) {
                        val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())

                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }

            return false
        }

        /**
         * Accepts exactly 0 through 5. Any other index, such as 6 or -1, throws
         * IllegalArgumentException with a message built from the index.
         */
        @JvmStatic
        fun colorFromIndex(i: Int): ColorChoice {
            // Must stay the inverse of colorIndex, because the indices are the stored form of a
            // ColorChoice.
            when (i) {
                0 -> {
                    return ColorChoice.YELLOW
                }

                1 -> {
                    return ColorChoice.GREEN
                }

                2 -> {
                    return ColorChoice.RED
                }

                3 -> {
                    return ColorChoice.BLUE
                }

                4 -> {
                    return ColorChoice.ORANGE
                }

                5 -> {
                    return ColorChoice.PURPLE
                }

                else -> throw IllegalArgumentException(a1.i_2.m(i, "Unsupported field type with value "))
            }
        }

        /**
         * The when has no else branch, so adding a ColorChoice constant stops this from compiling
         * until the constant gets an index. colorFromIndex then needs the matching branch added by
         * hand, because its else throws instead.
         */
        @JvmStatic
        fun colorIndex(color: ColorChoice): Int {
            return when (color) {
                ColorChoice.YELLOW -> 0
                ColorChoice.GREEN -> 1
                ColorChoice.RED -> 2
                ColorChoice.BLUE -> 3
                ColorChoice.ORANGE -> 4
                ColorChoice.PURPLE -> 5
            }
        }

        /**
         * Chooses between two lookups on the layout for the character at offset. Example: in a
         * one-line text of length 5, offset 0 has no left neighbour but offset 1 is on the same
         * line, so the first lookup is used. On empty text the second lookup is always used.
         */
        @JvmStatic
        fun resolveTextDirection(layout: i3.a1_2, offset: Int): t3.v_2 {
            val input = layout.a
            val paragraph = layout.b
            if (input.a.length != 0) {
                // The test below reads as (left neighbour on this line) or (right neighbour on
                // this line), because && binds tighter than ||. The offset checks skip the left
                // lookup at 0 and the right lookup at the end of the text.
                val line = paragraph.d(offset)
                // If a neighbouring offset is on the same line, one lookup is used. At a line
                // boundary, or when the text is empty, the other lookup is used.
                if (offset != 0 && line == paragraph.d(offset - 1) || offset != layout.a.a.d.length && line == paragraph.d(offset + 1)) {
                    return layout.a(offset)
                }
            }
            return layout.i(offset)
        }

        /**
         * Fills a BarChart in one pass: one bar per entry, bar and value colors, an axis formatter
         * per period, axis and legend styling, then the data and a redraw. Any data set on the
         * chart before is replaced.
         */
        @JvmStatic
        fun setupBarChart(
            chart: BarChart,
            textColor: Int,
            axisColor: Int,
            barColor: Int,
            entries: List<Int>,
            title: String,
            period: StatisticsPeriod
        ) {
            // Each entry's list position becomes its x value and its count the y value, so the
            // entry at position 2 with a count of 7 becomes the point (2, 7).
            val list = entries.mapIndexed { index, value -> sa.c_2(index.toFloat(), value.toFloat()) }
            val dataSet = sa.b_2(list, title)
            dataSet.f = CountValueFormatter()
            if (dataSet.a == null) {
                dataSet.a = ArrayList()
            }
            // The bar color list is replaced rather than appended to, so only barColor is used.
            dataSet.a.clear()
            dataSet.a.add(barColor)
            // The value text color list is also cut down to the single textColor.
            val valueColors = dataSet.b
            valueColors.clear()
            valueColors.add(textColor)
            // The value text size comes from an integer resource and passes through a conversion
            // helper before use.
            dataSet.m = za.i_2.c(chart.context.resources.getInteger(R.integer.chart_value_text_size_dp).toFloat())

            val xAxis = chart.xAxis
            xAxis.o = 1.0f
            xAxis.p = true
            // Branches follow the StatisticsPeriod declaration order. Reordering the enum changes
            // which formatter is chosen.
            val formatter: ta.d_2 = when (period.ordinal) {
                // A fifth StatisticsPeriod constant would reach the else branch and throw
                // NoWhenBranchMatchedException while the chart is being set up.
                0 -> DayAxisFormatter(false)
                1 -> DayAxisFormatter(true)
                2, 3 -> DateAxisFormatter()
                else -> throw NoWhenBranchMatchedException()
            }
            xAxis.f = formatter
            // MONTH gets 5 axis labels. Every other period gets one label per entry.
            xAxis.e(if (period == StatisticsPeriod.MONTH) 5 else entries.size)
            xAxis.C = 2
            xAxis.i = axisColor
            xAxis.e = textColor
            xAxis.q = false

            // The left axis gets the same axis and text colors as the x axis, with a fixed count
            // of 3 instead of the per-period value.
            val axisLeft = chart.axisLeft
            axisLeft.E = 0.0f
            axisLeft.a = true
            axisLeft.e(3)
            axisLeft.i = axisColor
            axisLeft.e = textColor
            axisLeft.q = true

            chart.axisRight.a = false
            chart.description.a = false
            val legend = chart.legend
            legend.a = true
            legend.e = textColor
            chart.setExtraBottomOffset(10.0f)
            // The data is read back right after setData, so the value written to it applies to the
            // data object just installed. The invalidate at the end makes the chart redraw with
            // every setting above.
            chart.setData(sa.a_2(dataSet))
            (chart.getData() as sa.a_2).j = 0.9f
            chart.setTouchEnabled(false)
            chart.invalidate()
        }

        /**
         * Maps a class to a built-in serializer made from the element serializers already resolved
         * for its type arguments. Otherwise it falls back to a lookup by class that receives the
         * same serializers, and returns null only when that lookup also finds nothing.
         */
        @JvmStatic
        fun builtinSerializer(kClass: q10.c_2, serializers: ArrayList<g20.b_2>, elementClass: i10.a_2?): g20.b_2? {
            val serializer: g20.b_2? = when (kClass) {
                // Indexes into serializers follow the type arguments, for example key then value
                // for maps.
                Collection::class, List::class, MutableList::class, ArrayList::class -> k20.e_2(serializers[0])
                // HashSet gets its own serializer, separate from Set, MutableSet and
                // LinkedHashSet, and HashMap is likewise kept apart from the other map types.
                HashSet::class -> k20.o0_2(serializers[0])
                Set::class, MutableSet::class, LinkedHashSet::class -> k20.z0_2(serializers[0])
                HashMap::class -> k20.m0_2(serializers[0], serializers[1])
                Map::class, MutableMap::class, LinkedHashMap::class -> k20.x0_2(serializers[0], serializers[1])
                Map.Entry::class -> k20.f1_2(serializers[0], serializers[1])
                u00.m_2::class -> k20.q1_2(serializers[0], serializers[1])
                u00.t_2::class -> k20.m2_2(serializers[0], serializers[1], serializers[2])
                else -> if (he.f0_2.D(kClass).isArray) {
                    k20.c2_2(elementClass!!.invoke() as q10.c_2, serializers[0])
                } else {
                    null
                }
            }
            // Anything not built in is looked up by class with its type-argument serializers.
            if (serializer == null) {
                val array = serializers.toTypedArray()
                return k20.t1_2.a(kClass, *array)
            }
            return serializer
        }

        /**
         * Builds a reader text style from four settings: the clamped size step, a line-height
         * factor, a page padding and an alignment, with each enum chosen by declaration position.
         * Out-of-range steps are clamped rather than rejected, so -2 gives 14 and 10 gives 28.
         */
        @JvmStatic
        fun createTextStyle(
            fontSizeStep: Int,
            lineSpacing: LineSpacing,
            pageMargins: PageMargins,
            textAlignment: TextAlignment
        ): jw.af_2 {
            // The step is clamped to 0..7, giving sizes 14 to 28 in steps of 2. For example, step
            // 3 gives 20.
            val fontSize = m20.d1_2.z(p10.n_2.e(fontSizeStep, 0, 7) * 2 + 14)
            // Branches depend on enum declaration order, as do the two when blocks below.
            val lineHeightFactor = when (lineSpacing.ordinal) {
                0 -> 1.25f
                1 -> 1.4f
                2 -> 1.65f
                else -> throw NoWhenBranchMatchedException()
            }
            // The three margin settings give paddings of 12, 24 and 40, in declaration order.
            val padding = when (pageMargins.ordinal) {
                0 -> 12f
                1 -> 24f
                2 -> 40f
                else -> throw NoWhenBranchMatchedException()
            }
            // Line height scales with the font size. For example, 20 × 1.4 gives 28.
            val lineHeight = m20.d1_2.E(4294967296L, v3.v_2.c(fontSize) * lineHeightFactor)
            // The three alignment constants map to three layout alignment values in declaration
            // order. A new constant in any of the three enums here would throw
            // NoWhenBranchMatchedException.
            val textAlign = when (textAlignment.ordinal) {
                0 -> t3.x_2.g
                1 -> t3.x_2.f
                2 -> t3.x_2.e
                else -> throw NoWhenBranchMatchedException()
            }
            return jw.af_2(fontSize, lineHeight, padding, textAlign)
        }

        // Hands the map over in chunks of at most 999 entries.
        @JvmStatic
        fun <K, V> processInChunks(map: HashMap<K, V>, action: i10.c_2) {
            // The single chunk map is reused and cleared after each call, so the action must not
            // keep a reference to it.
            val chunk = HashMap<K, V?>(999)
            // Keys are iterated while each value is read back with map[key], so the map must not
            // be changed during the call. A key whose value is null is copied along with its null.
            val iterator = map.keys.iterator()
            // Each pass of the outer loop starts a fresh count for the next chunk. Example: 2500
            // entries give calls with 999, 999 and 502 entries.
            outer@ while (true) {
                var count = 0
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    chunk[key] = map[key]
                    // A full chunk is handed over right away. A map of exactly 1998 entries makes
                    // two calls and no empty third call.
                    if (++count == 999) {
                        action.invoke(chunk)
                        chunk.clear()
                        continue@outer
                    }
                }
                // An empty map never invokes the action.
                if (count > 0) {
                    action.invoke(chunk)
                }
                return
            }
        }

        /**
         * Keeps one text measurement cache in the composer's slot. It rebuilds the cache only when
         * the font resolver, density, layout direction or cache size is reported as changed, or
         * when the slot holds the empty marker. The cache size is 8 when bit 0 of defaults is set
         * and 0 otherwise.
         */
        @JvmStatic
        fun rememberTextMeasureCache(changed: Int, defaults: Int, composer: j1.p_2): i3.c1 {
            val cacheSize = if ((defaults and 1) != 0) 8 else 0
            val composerImpl = composer as j1.r_2
            // The three inputs come from composition locals read through the composer, so each
            // rebuild uses their current values.
            val fontResolver = composerImpl.j(y2.n1_2.k) as m3.s_2
            val density = composerImpl.j(y2.n1_2.h) as v3.d_2
            val layoutDirection = composerImpl.j(y2.n1_2.n) as v3.s_2
            val invalid = composerImpl.f(fontResolver) or composerImpl.f(density) or
                composerImpl.d(layoutDirection.ordinal) or
                (if (((((changed and 0xe) xor 6) <= 4) || !composerImpl.d(cacheSize)) && (changed and 6) != 4) false else true)
            var cache = composerImpl.V()
            // The slot is compared with j1.o_2.a, the same empty marker that the other composables
            // here test before storing a new value.
            if (invalid || cache == j1.o_2.a) {
                cache = i3.c1(fontResolver, density, layoutDirection, cacheSize)
                composerImpl.u0(cache)
            }
            return cache as i3.c1
        }

        /**
         * Strict lookup: the third argument is true, and when the result is null the type is
         * handed to two helper calls before returning. serializersFor uses this for every type
         * argument when failOnMissing is set.
         */
        @JvmStatic
        fun serializerFor(module: n20.c_2, type: q10.r_2): g20.b_2 {
            val serializer = u5.b_2.U(module, type, true)
            if (serializer == null) {
                k20.u1_2.h(k20.u1_2.g(type))
            }
            return serializer
        }

        /**
         * Tries the lookup by class first and consults the map in k20.b2_2, keyed by class, only
         * when that lookup finds nothing. A null result means both missed.
         */
        @JvmStatic
        fun findSerializer(kClass: q10.c_2): g20.b_2? {
            val serializer = k20.t1_2.a(kClass)
            if (serializer == null) {
                return k20.b2_2.a.get(kClass) as g20.b_2?
            }
            return serializer
        }

        /**
         * Resolves one serializer per type argument, in the same order. With failOnMissing set,
         * each type goes through serializerFor. Without it, the lenient lookup is used and the
         * whole result is null as soon as one type has none, so there is never a partial list. An
         * empty argument list gives an empty list either way.
         */
        @JvmStatic
        fun serializersFor(module: n20.c_2, typeArguments: List<q10.r_2>, failOnMissing: Boolean): ArrayList<g20.b_2>? {
            if (failOnMissing) {
                val list = ArrayList<g20.b_2>(v00.a0_2.p(typeArguments, 10))
                for (type in typeArguments) {
                    list.add(serializerFor(module, type))
                }
                return list
            }
            val list = ArrayList<g20.b_2>(v00.a0_2.p(typeArguments, 10))
            for (type in typeArguments) {
                val serializer = u5.b_2.U(module, type, false) ?: return null
                list.add(serializer)
            }
            return list
        }

        /**
         * Example: the spans "  ", " Hi ", " ", "there  " and "\n" give "Hi ", then the blank " "
         * kept in the middle, then "there". The input list is left unchanged, because the result
         * is a copied list and edited spans are new copies.
         */
        @JvmStatic
        fun trimBlankSpans(spans: ArrayList<TextSpan>): List<TextSpan> {
            // Blank spans are dropped only at the two ends. Blank spans in the middle are kept.
            val first = spans.indexOfFirst { !it.text.isBlank() }
            // An all-blank or empty list gives an empty result.
            if (first < 0) {
                return emptyList()
            }
            val last = spans.indexOfLast { !it.text.isBlank() } + 1
            val result = spans.subList(first, last).toMutableList()
            val head = result.first()
            // Only the outer edges are trimmed. With one span, both trims apply to the same
            // element, because the tail is read after the head is replaced.
            result[0] = head.copy(text = head.text.trimStart())
            val lastIndex = result.lastIndex
            val tail = result[lastIndex]
            result[lastIndex] = tail.copy(text = tail.text.trimEnd())
            return result
        }

        /**
         * Prefers the first id lookup and uses the second only when the first gives null. The
         * returned text is the id's toString.
         */
        @JvmStatic
        fun layoutIdText(measurable: v2.h1_2?): String {
            var id: Any? = v2.n0_2.c(measurable)
            if (id == null) {
                id = oi.m_2.G(measurable)
            }
            // A missing id prints as the text "null" rather than failing.
            return id?.toString() ?: "null"
        }

        /**
         * Links a completer and a future to each other before the resolver runs, so a resolver
         * that uses the completer right away can reach the future. Every path returns the same
         * future. Only Exception is caught and handed to a member of the future, so an Error from
         * the resolver still propagates.
         */
        @JvmStatic
        fun createFuture(resolver: a4.j_2): a4.l_2 {
            val completer = a4.i_2()
            completer.c = a4.n_2()
            val future = a4.l_2(completer)
            completer.b = future
            // Defaults to the resolver's class as a label. A non-null tag from the resolver
            // replaces it.
            completer.a = resolver.javaClass
            try {
                val tag = resolver.a(completer)
                if (tag != null) {
                    completer.a = tag
                    return future
                }
                return future
            } catch (ex: Exception) {
                future.d.k(ex)
                return future
            }
        }

        /**
         * Keeps one back callback across recompositions, updates its enabled state through an
         * effect, and registers it with the dispatcher owner for the current lifecycle owner. In
         * changed, the bits under 0x6 carry enabled and those under 0x30 carry onBack. The value 4
         * or 32 means the parameter was reported changed, and 2 or 16 means it is the same.
         */
        @JvmStatic
        fun backHandler(enabled: Boolean, onBack: i10.a_2?, composer: j1.p_2, changed: Int, defaults: Int) {
            var enabled = enabled
            val composerImpl = composer as j1.r_2
            composerImpl.l0(-361453782)
            val useDefaultEnabled = defaults and 1
            // Compose change flags for the restartable group.
            val dirty = if (useDefaultEnabled != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            // Example: when enabled reads as same (2) and onBack as same (16), the flags masked by
            // 0x13 equal 18, which is the skip value tested below. A set bit 0 or any changed
            // input breaks the match.
            val flags = if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(onBack)) 32 else 16) else dirty
            // Skips the body only when neither input changed and the composer allows skipping.
            if ((flags and 0x13) == 18 && composerImpl.I()) {
                composerImpl.d0()
            } else {
                // A defaulted enabled becomes true only in the branch that runs the body, and the
                // restart lambda receives that resolved value.
                if (useDefaultEnabled != 0) {
                    enabled = true
                }
                val currentOnBack = j1.t_2.z(onBack, composerImpl)
                composerImpl.k0(-971159753)
                var rememberedCallback = composerImpl.V()
                val empty = j1.o_2.a
                // The callback object is created once and kept across recompositions. Later
                // changes only update it through the effect below.
                if (rememberedCallback == empty) {
                    rememberedCallback = e.h_2(currentOnBack, enabled)
                    composerImpl.u0(rememberedCallback)
                }
                val callback = rememberedCallback as e.h_2
                composerImpl.q(false)
                composerImpl.k0(-971159481)
                val enabledChanged = composerImpl.f(callback) or composerImpl.g(enabled)
                var rememberedUpdate = composerImpl.V()
                if (enabledChanged || rememberedUpdate == empty) {
                    // The update object is rebuilt when the callback or enabled is reported
                    // changed, so a toggle of enabled reaches the existing callback without
                    // replacing it.
                    rememberedUpdate = e.e_2(callback, enabled)
                    composerImpl.u0(rememberedUpdate)
                }
                val updateEffect = rememberedUpdate as i10.a_2
                composerImpl.q(false)
                j1.s0_2.i(updateEffect, composerImpl)
                composerImpl.k0(-2068013981)
                var dispatcherOwner = composerImpl.j(e.k.a) as d.z_2?
                composerImpl.k0(1680121597)
                // The dispatcher owner is searched in order: composition local, then the view
                // tree, then the context chain. It throws if none is found.
                if (dispatcherOwner == null) {
                    val view = composerImpl.j(AndroidCompositionLocals_androidKt.f) as View
                    dispatcherOwner = r10.b0_2.f(r10.b0_2.k(r10.v_2.c(d.a0_2.j, view), d.a0_2.k)) as d.z_2?
                }
                composerImpl.q(false)
                if (dispatcherOwner == null) {
                    // Walk up the context wrappers looking for a dispatcher owner.
                    var context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context?
                    while (true) {
                        // Only a ContextWrapper can be returned from this walk. A context that is
                        // not a wrapper ends the search with null without its type being checked.
                        if (context is ContextWrapper) {
                            if (context !is d.z_2) {
                                context = context.baseContext
                                continue
                            }
                        } else {
                            context = null
                        }
                        dispatcherOwner = context as d.z_2?
                        break
                    }
                }
                composerImpl.q(false)
                if (dispatcherOwner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val onBackPressedDispatcher: d.w_2 = dispatcherOwner.getOnBackPressedDispatcher()
                val lifecycleOwner = composerImpl.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
                composerImpl.k0(-971159120)
                // A new dispatcher, lifecycle owner or callback forces a new registration.
                val registrationChanged = composerImpl.f(onBackPressedDispatcher) or composerImpl.f(lifecycleOwner) or composerImpl.f(callback)
                var rememberedRegistration = composerImpl.V()
                if (registrationChanged || rememberedRegistration == empty) {
                    // The registration object and both of its keys, the lifecycle owner and the
                    // dispatcher, are passed together to the effect call below.
                    rememberedRegistration = a2.g_2(onBackPressedDispatcher, lifecycleOwner, callback, 2)
                    composerImpl.u0(rememberedRegistration)
                }
                val registration = rememberedRegistration as i10.c_2
                composerImpl.q(false)
                j1.s0_2.b(lifecycleOwner, onBackPressedDispatcher, registration, composerImpl)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The restart lambda gets the original changed and defaults values, not the
                // computed flags.
                scope.d = e.g_2(enabled, onBack, changed, defaults)
            }
        }

        /**
         * Fills in a default shape and modifier when defaults apply, keeps enabled at true in that
         * case, and forwards everything to surfaceButton. Change bits are computed only for
         * onClick, colors and content, and the other slots get fixed bits without any comparison.
         */
        @JvmStatic
        fun defaultSurfaceButton(
            changed: Int,
            shape: e2.q1_2?,
            colors: g1.j3_2?,
            onClick: i10.a_2?,
            content: i10.e_2?,
            composer: j1.p_2,
            modifier: x1.t_2?,
            enabled: Boolean
        ) {
            val composerImpl = composer as j1.r_2
            composerImpl.l0(947208840)
            val baseFlags = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
            var withDefaults = baseFlags or 0x1b0
            if ((changed and 0xc00) == 0) {
                withDefaults = baseFlags or 0x5b0
            }
            var dirty = (if ((changed and 0x6000) == 0) withDefaults or (if (composerImpl.f(colors)) 16384 else 8192) else withDefaults) or 0x30000
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 1048576 else 524288)
            }
            var enabledValue = true
            val shapeValue: e2.q1_2?
            val modifierValue: x1.t_2?
            if (composerImpl.a0(dirty and 1, (0x92493 and dirty) != 599186)) {
                composerImpl.f0()
                val flags: Int
                // Keeps the caller's values when they were explicitly passed and defaults are not
                // being applied.
                if ((changed and 1) != 0 && !composerImpl.F()) {
                    composerImpl.d0()
                    flags = dirty and 0x1c00.inv()
                    shapeValue = shape
                    modifierValue = modifier
                    enabledValue = enabled
                } else {
                    // With defaults, the shape and modifier are replaced, and enabled stays true.
                    shapeValue = g1.m6_2.b(i1.s0_2.b, composerImpl)
                    flags = dirty and 0x1c00.inv()
                    modifierValue = x1.q_2.a
                }
                composerImpl.r()
                // Repacking example: content's bits at 0x180000 move by the shift of 3 to
                // 0xc00000, surfaceButton's content slot. The fixed bits at 0x70000 move to
                // 0x380000. The bits under 0xe, 0x70, 0x380 and 0xe000 stay in place, and the
                // 0x1c00 bits are dropped.
                val shifted = flags shl 3
                surfaceButton(
                    (shifted and 0x1c00000) or (0x30000 or (flags and 0xe) or (flags and 0x70) or (flags and 0x380) or (0xe000 and flags) or (0x380000 and shifted)),
                    shapeValue, colors, onClick, content, composerImpl, modifierValue, enabledValue
                )
            } else {
                composerImpl.d0()
                shapeValue = shape
                enabledValue = enabled
                modifierValue = modifier
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // In both branches the restart lambda gets the values this call settled on: the
                // defaults when they were applied, and the caller's values otherwise.
                scope.d = g1.m3_2(changed, 0, shapeValue, colors, onClick, content, modifierValue, enabledValue)
            }
        }

        /**
         * Applies defaults chosen by the defaults bits, 2 for modifier, 4 for enabled, 8 for
         * colors and 0x20 for shape, then forwards to boxButton. Bit 0x10 marks a slot that is
         * always compared as null. A set default bit gives its slot fixed bits instead of a
         * comparison.
         */
        @JvmStatic
        fun boxButtonWithDefaults(
            onClick: i10.a_2?,
            modifier: x1.t_2?,
            enabled: Boolean,
            colors: g1.j3_2?,
            shape: e2.q1_2?,
            content: i10.e_2?,
            composer: j1.p_2,
            changed: Int,
            defaults: Int
        ) {
            var modifier = modifier
            var enabled = enabled
            val composerImpl = composer as j1.r_2
            composerImpl.l0(1413012038)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
            val defaultModifier = defaults and 2
            if (defaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            val defaultEnabled = defaults and 4
            if (defaultEnabled != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.f(colors)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(null)) 16384 else 8192)
            }
            var shapeValue: e2.q1_2?
            if ((0x30000 and changed) == 0) {
                val shapeFlag: Int
                if ((defaults and 0x20) == 0) {
                    shapeValue = shape
                    shapeFlag = if (composerImpl.f(shape)) 131072 else 65536
                } else {
                    shapeValue = shape
                    shapeFlag = 65536
                }
                dirty = dirty or shapeFlag
            } else {
                shapeValue = shape
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 1048576 else 524288)
            }
            var enabledDefault = true
            val colorsValue: g1.j3_2?
            if (composerImpl.a0(dirty and 1, (0x92493 and dirty) != 599186)) {
                composerImpl.f0()
                // When the caller's values are kept, set default bits for colors and shape still
                // clear those slots' change bits, but no value is replaced.
                if ((changed and 1) != 0 && !composerImpl.F()) {
                    composerImpl.d0()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    colorsValue = colors
                } else {
                    // Each default is applied only when its bit in defaults is set.
                    if (defaultModifier != 0) {
                        modifier = x1.q_2.a
                    }
                    // enabled keeps the caller's value unless bit 4 is set, in which case it stays
                    // true.
                    if (defaultEnabled == 0) {
                        enabledDefault = enabled
                    }
                    if ((defaults and 8) != 0) {
                        colorsValue = g1.k2_2.a(composerImpl)
                        dirty = dirty and 0x1c00.inv()
                    } else {
                        colorsValue = colors
                    }
                    if ((defaults and 0x20) != 0) {
                        shapeValue = g1.m6_2.b(i1.s0_2.b, composerImpl)
                        dirty = dirty and 0x70000.inv()
                    }
                    enabled = enabledDefault
                }
                composerImpl.r()
                // Repacking into boxButton's order: modifier moves from 0x30 down to 0x6 and
                // onClick from 0x6 up to 0x30, while enabled stays at 0x180. Shape moves from
                // 0x30000 to 0xc00, colors from 0xc00 to 0x6000 and the null slot from 0x6000 to
                // 0x30000, while content stays at 0x180000.
                val shifted = dirty shl 3
                boxButton(
                    ((dirty shr 3) and 0xe) or (shifted and 0x70) or (dirty and 0x380) or ((dirty shr 6) and 0x1c00) or
                        (0xe000 and shifted) or (shifted and 0x70000) or (dirty and 0x380000),
                    shapeValue, colorsValue, onClick, content, composerImpl, modifier, enabled
                )
            } else {
                composerImpl.d0()
                colorsValue = colors
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The restart lambda gets the original changed and defaults bits together with the
                // resolved modifier, enabled, shape and colors.
                scope.d = g1.n3_2(changed, defaults, shapeValue, colorsValue, onClick, content, modifier, enabled)
            }
        }

        /**
         * Compares only onClick and fixes the bits of every other parameter with 0x65b0. It fills
         * in default colors and modifier when defaults apply, then forwards to
         * boxButtonWithDefaults with a default shape.
         */
        @JvmStatic
        fun simpleBoxButton(
            onClick: i10.a_2?,
            modifier: x1.t_2?,
            enabled: Boolean,
            colors: g1.j3_2?,
            content: i10.e_2?,
            composer: j1.p_2,
            changed: Int
        ) {
            val composerImpl = composer as j1.r_2
            composerImpl.l0(-2096213317)
            val dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed or 0x65b0
            var enabledValue = true
            val modifierValue: x1.t_2?
            val colorsValue: g1.j3_2?
            if (composerImpl.a0(dirty and 1, (0x12493 and dirty) != 74898)) {
                composerImpl.f0()
                var modifierArg = modifier
                var colorsArg = colors
                val flags: Int
                // Caller values are kept only when bit 0 of changed is set and the composer's
                // check is false. In that case only enabled is taken over, because modifierArg and
                // colorsArg already hold the caller's values.
                if ((changed and 1) != 0 && !composerImpl.F()) {
                    composerImpl.d0()
                    flags = dirty and 0x1c00.inv()
                    enabledValue = enabled
                } else {
                    colorsArg = g1.k2_2.a(composerImpl)
                    flags = dirty and 0x1c00.inv()
                    modifierArg = x1.q_2.a
                }
                modifierValue = modifierArg
                colorsValue = colorsArg
                // The forwarded flags clear bit 0 and set 0x180000 for content.
                composerImpl.r()
                // Forwards with a default shape and zero defaults, so boxButtonWithDefaults
                // applies none of its own.
                boxButtonWithDefaults(
                    onClick, modifierValue, enabledValue, colorsValue, g1.m6_2.b(i1.s0_2.b, composerImpl), content,
                    composerImpl, (0xfffe and flags) or 0x180000, 0
                )
            } else {
                composerImpl.d0()
                colorsValue = colors
                enabledValue = enabled
                modifierValue = modifier
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = cs.j_2(onClick, modifierValue, enabledValue, colorsValue, content, changed)
            }
        }

        /**
         * Emits a layout node whose modifier chain is built from the caller's modifier, a minimum
         * size, the shape, the container color and a step that receives onClick and enabled. It
         * then runs content with a content color provided. colors must be non-null: fields a and b
         * serve the enabled state, and c and d the disabled one.
         */
        @JvmStatic
        fun boxButton(
            changed: Int,
            shape: e2.q1_2?,
            colors: g1.j3_2?,
            onClick: i10.a_2?,
            content: i10.e_2?,
            composer: j1.p_2,
            modifier: x1.t_2?,
            enabled: Boolean
        ) {
            val composerImpl = composer as j1.r_2
            composerImpl.l0(-1134296466)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(null)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 1048576 else 524288)
            }
            if (composerImpl.a0(dirty and 1, (0x92493 and dirty) != 599186)) {
                composerImpl.j0(977045485)
                // The interaction source is created only when the slot is empty and is reused on
                // later compositions.
                val remembered = composerImpl.V()
                val interactionSource = (if (remembered == j1.o_2.a) dramerex.tq_2.e(composerImpl) else remembered) as f0.j_2
                composerImpl.q(false)
                // The modifier must be non-null here.
                val baseModifier = modifier!!.j(g1.e4_2.a)
                val minSize = g1.k2_2.b()
                val styledModifier = b0.p_2.h(
                    b2.k.c(h0.g2_2.n(baseModifier, v3.l_2.b(minSize), v3.l_2.a(minSize)), shape),
                    if (enabled) colors!!.a else colors!!.c,
                    shape
                )
                val clickableModifier = h1.i_2.g(
                    b0.d0_2.b(styledModifier, interactionSource, g1.x5_2.a(7, 0.0f, false), enabled, f3.n_2(0), onClick, 8)
                )
                val measurePolicy = h0.p_2.d(x1.c_2.f, false)
                val keyHash = j1.t_2.l(composerImpl)
                val locals = composerImpl.l()
                val materialized = m20.b_2.s(composerImpl, clickableModifier)
                val nodeFactory = x2.i_2.b
                if (composerImpl.a == null) {
                    j1.t_2.r()
                }
                composerImpl.n0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy)
                j1.t_2.B(x2.i_2.f, composerImpl, locals)
                val keyHashSetter = x2.i_2.j
                // The key hash is written only for a new node or when it differs from the stored
                // value.
                if (composerImpl.S || composerImpl.V() != keyHash) {
                    dramerex.o1_2.h(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                j1.t_2.B(x2.i_2.d, composerImpl, materialized)
                val contentColor = if (enabled) colors!!.b else colors!!.d
                // Content's change bits move from 0x180000 down to 0x30 by the shift of 15,
                // combined with a fixed 8.
                j1.t_2.a(g1.d2_2.a.c(e2.d0_2(contentColor)), content, composerImpl, ((dirty shr 15) and 0x70) or 8)
                composerImpl.q(true)
            } else {
                composerImpl.d0()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = g1.m3_2(modifier, onClick, enabled, shape, colors, content, changed)
            }
        }

        /**
         * Wraps label and value in a content lambda and hands it to infoCard. The modifier's bits
         * at 0x180 shift down to infoCard's first slot at 0x6, and content gets the fixed bits
         * 0x30. label and value are always compared, without checking changed first.
         */
        @JvmStatic
        fun labelValueCard(label: String, value: String, modifier: x1.t_2?, composer: j1.p_2, changed: Int) {
            val composerImpl = composer as j1.r_2
            composerImpl.l0(1655268074)
            var dirty = (if (composerImpl.f(label)) 4 else 2) or changed or (if (composerImpl.f(value)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if (composerImpl.a0(dirty and 1, (dirty and 0x93) != 146)) {
                infoCard(
                    modifier,
                    r1.g_2.e(606937757, b1.x0_2(7, label, value), composerImpl),
                    composerImpl,
                    ((dirty shr 6) and 0xe) or 0x30
                )
            } else {
                composerImpl.d0()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = jw.y8_2(label, value, modifier, changed)
            }
        }

        /**
         * Only the modifier's change bits under 0xe are forwarded, together with a fixed 0x30000.
         */
        @JvmStatic
        fun infoCard(modifier: x1.t_2?, content: r1.f_2?, composer: j1.p_2, changed: Int) {
            val composerImpl = composer as j1.r_2
            composerImpl.l0(1390862393)
            var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
                // The card has a rounded shape and a 1-unit border drawn in a translucent color
                // from the color scheme.
                val shape = p0.g_2.c(16)
                val localColorScheme = g1.t1_2.a
                // The card colors and the border color are both read from the same color scheme
                // local, so a scheme change reaches both.
                val cardColors = he.f0_2.l((composerImpl.j(localColorScheme) as g1.s1_2).p, composerImpl)
                val borderWidth = 1f
                he.g0_2.a(
                    modifier,
                    shape,
                    cardColors,
                    he.f0_2.m(62, borderWidth),
                    b0.p_2.a(e2.d0_2.b(0.2f, 14, (composerImpl.j(localColorScheme) as g1.s1_2).B), borderWidth),
                    r1.g_2.e(1128271751, jw.z8_2(content, 0), composerImpl),
                    composerImpl,
                    (dirty and 0xe) or 0x30000,
                    0
                )
            } else {
                composerImpl.d0()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = ej.m0_2(modifier, content, changed, 1, 0.toByte())
            }
        }

        /**
         * Builds change bits by comparing each parameter, with two slots always compared as null.
         * It then calls the surface function with a remembered semantics lambda, colors that
         * depend on the enabled state, and content wrapped in a lambda.
         */
        @JvmStatic
        fun surfaceButton(
            changed: Int,
            shape: e2.q1_2?,
            colors: g1.j3_2?,
            onClick: i10.a_2?,
            content: i10.e_2?,
            composer: j1.p_2,
            modifier: x1.t_2?,
            enabled: Boolean
        ) {
            val composerImpl = composer as j1.r_2
            composerImpl.l0(-171935091)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(null)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(null)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 8388608 else 4194304)
            }
            if (composerImpl.a0(dirty and 1, (0x492493 and dirty) != 4793490)) {
                var semantics = composerImpl.V()
                // The semantics lambda is created once and remembered.
                if (semantics == j1.o_2.a) {
                    semantics = e60.t8_2(28)
                    composerImpl.u0(semantics)
                }
                val semanticModifier = f3.x_2.b(modifier, false, semantics as i10.c_2)
                // Container and content colors switch together on enabled: a and b when enabled, c
                // and d when disabled. colors must be non-null.
                val containerColor = if (enabled) colors!!.a else colors!!.c
                val contentColor = if (enabled) colors!!.b else colors!!.d
                val body = r1.g_2.e(669231714, g1.f_2(2, content), composerImpl)
                // Shifts the later parameter flags into the positions the callee expects.
                val shifted = dirty shl 9
                // The mask 0x1f8e keeps the onClick, enabled and shape bits but leaves out the
                // modifier's 0x70 bits, because a new modifier carrying semantics is passed
                // instead of the caller's.
                g1.l8_2.c(
                    onClick, semanticModifier, enabled, shape, containerColor, contentColor, 0.0f, 0.0f, null, null, body,
                    composerImpl, (dirty and 0x1f8e) or (0xe000000 and shifted) or (shifted and 0x70000000), 192
                )
            } else {
                composerImpl.d0()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = g1.m3_2(changed, 1, shape, colors, onClick, content, modifier, enabled)
            }
        }
    }
}
