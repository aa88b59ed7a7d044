/*
 * Collects unrelated helpers behind one class: the instance side maps a SideSheetBehavior onto one
 * of two edge formulas chosen by mode, and the companion holds static routines for HTML script
 * insertion, reflective trace checks, text layout, stream and array copying, path-string parsing,
 * coroutine yielding and exception dispatch, Room table-change flows, font descriptor building,
 * tagged logging, and several Compose composables. The only shared mutable state is the reflection
 * cache (traceTagApp and isTagEnabledMethod), which isTracingEnabled fills on its first successful
 * call below Android Q and reuses afterwards. parsePathData relies on copyFloatArray to trim its
 * number buffer. Both isTracingEnabled and logReflectionFailure decide whether a reflective
 * failure becomes false or an exception.
 */
package app.compat

import dramerex.tq_2
import android.os.Build
import android.os.Trace
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.room.RoomDatabase
import androidx.room.x_2
import app.data.result.GreenDotResultEntity
import app.kotlin.Range
import time.TimeRange
import com.google.android.material.sidesheet.SideSheetBehavior
import com.ralvilin.alexander.ralvilin.R
import e2.d0_2
import e2.w_2
import he.f0_2
import androidx.compose.runtime.Composer.Companion as o_2
import androidx.compose.runtime.ComposerImpl as r_2
import app.data.query.s0_2
import app.data.query.t_2
import app.data.query.v_2
import kotlinx.coroutines.DispatchException
import app.utils.b1_2
import app.shape.u_2
import training.result.GreenDotResult
import v00.a0_2
import v00.z_2
import v10.e2_2
import v10.m2_2
import androidx.compose.ui.layout.MeasurePolicy as i1_2
import v3.s_2
import y10.m1_2
import y2.n1_2
import z3.c0_2
import z3.e0_2
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import java.util.NoSuchElementException
import java.util.UUID

/**
 * mode 0 selects one formula in every method below; any other value, not just 1, selects the
 * second formula.
 */
class HtmlScriptUtils(val behavior: SideSheetBehavior, val mode: Int) {
    /**
     * Writes the value to leftMargin for mode 0 and to rightMargin otherwise; the other margin is
     * left unchanged.
     */
    fun setStartMargin(params: ViewGroup.MarginLayoutParams, leftMargin: Int) { when (mode) { 0 -> params.leftMargin = leftMargin; else -> params.rightMargin = leftMargin } }

    /**
     * Both branches are clamped at zero, so the result is never negative; for example, mode 0 with
     * p = -50 and q = 10 gives max(0, -40) = 0.
     */
    fun getInnerSize(): Int = when (mode) { 0 -> maxOf(0, behavior.p + behavior.q); else -> maxOf(0, behavior.o - behavior.n - behavior.q) }

    /**
     * For mode 0 the result is the negated sum of n and q, for example n = 300 and q = 16 gives
     * -316; otherwise it is o unchanged.
     */
    fun getOffsetStart(): Int = when (mode) { 0 -> -behavior.n - behavior.q; else -> behavior.o }

    /**
     * Measures from the view's right edge plus q for mode 0, and from its left edge minus q
     * otherwise.
     */
    fun getOffsetForView(view: View): Int = when (mode) { 0 -> view.right + behavior.q; else -> view.left - behavior.q }

    /**
     * Returns 1 for mode 0 and 0 for every other mode.
     */
    fun getDirection(): Int = when (mode) { 0 -> 1; else -> 0 }

    companion object {
        /**
         * Filled from Trace.TRACE_TAG_APP by isTracingEnabled in the same step that caches
         * isTagEnabledMethod, so it is only meaningful once that method is non-null.
         */
        var traceTagApp: Long = 0
        /**
         * Null means the lookup has not yet succeeded; because a failed lookup leaves it null, the
         * reflection is tried again on every later call.
         */
        var isTagEnabledMethod: Method? = null
        var traceBeginMethod: Method? = null
        var traceEndMethod: Method? = null

        /**
         * Wraps script in a script element and tries a fixed sequence of insertion attempts
         * against html, returning the first one that reports success; earlier attempts take
         * precedence over later ones, and if none succeeds the script is simply prepended to the
         * document.
         */
        fun injectScript(script: String, html: String): String {
            val insertPointRegex = vo.c_2.a
            val finalScript = "<script type=\"text/javascript\">$script</script>"
            f0_2.f(html, "HTML is null or empty")

            // Each entry holds the index of "<!--" and the index where "-->" begins, not the index
            // after it; for "a<!--x-->b" the pair is [1, 6] and scanning resumes at 9.
            val commentIntervals = java.util.ArrayList<IntArray>()
            var commentStart = 0
            while (commentStart < html.length) {
                val start = html.indexOf("<!--", commentStart)
                if (start >= 0) {
                    val end = html.indexOf("-->", start)
                    if (end >= 0) {
                        commentIntervals.add(intArrayOf(start, end))
                        commentStart = end + 3
                        continue
                    } else {
                        // An unterminated comment extends to html.length, and because nothing
                        // follows it can hold a script, the scan then stops.
                        commentIntervals.add(intArrayOf(start, html.length))
                    }
                }
                // Reached when no further "<!--" exists or the last comment was unterminated,
                // which ends the loop.
                commentStart = html.length
            }

            val intervalsArray = commentIntervals.toTypedArray()
            // Capacity covers the original document, the wrapped script and 16 spare characters.
            val stringBuilder = StringBuilder(html.length + finalScript.length + 16)
            // Attempts alternate between the helpers b and a with different patterns from vo.c_2;
            // every attempt receives the same comment intervals and builder, and the first call
            // returning true decides the output.
            if (vo.c_2.b(html, stringBuilder, vo.c_2.b, finalScript, intervalsArray)) {
                return stringBuilder.toString()
            }

            if (vo.c_2.a(html, stringBuilder, vo.c_2.a, finalScript, intervalsArray)) {
                return stringBuilder.toString()
            }

            if (vo.c_2.b(html, stringBuilder, vo.c_2.d, finalScript, intervalsArray)) {
                return stringBuilder.toString()
            }

            if (vo.c_2.a(html, stringBuilder, vo.c_2.c, finalScript, intervalsArray)) {
                return stringBuilder.toString()
            } else if (vo.c_2.b(html, stringBuilder, vo.c_2.f, finalScript, intervalsArray)) {
                return stringBuilder.toString()
            } else if (vo.c_2.a(html, stringBuilder, vo.c_2.e, finalScript, intervalsArray)) {
                return stringBuilder.toString()
            } else if (vo.c_2.a(html, stringBuilder, vo.c_2.g, finalScript, intervalsArray)) {
                return stringBuilder.toString()
            } else {
                // No attempt matched, so the script goes before all of the HTML.
                return finalScript + html
            }
        }

        /**
         * True when value equals either the c or the d field of bounds.
         */
        fun equalsAnyBound(value: Float, bounds: p10.d_2): Boolean = value.equals(bounds.c) || value.equals(bounds.d)

        /**
         * On Q and later the result comes from m7.a_2.c(); below Q it calls the hidden
         * Trace.isTagEnabled through reflection. Reflection failures other than
         * InvocationTargetException are logged and yield false, while a failure thrown inside the
         * invoked method is rethrown by logReflectionFailure.
         */
        fun isTracingEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return m7.a_2.c()
            }
            try {
                if (isTagEnabledMethod == null) {
                    val traceClass = Trace::class.java
                    // TRACE_TAG_APP is a static field, so getLong receives a null receiver.
                    traceTagApp = traceClass.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = traceClass.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                // isTagEnabled is static, so invoke also takes a null receiver, with the cached
                // tag as its only argument.
                val result = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
                return result
            } catch (e: Exception) {
                logReflectionFailure("isTagEnabled", e)
                return false
            }
        }

        /**
         * Divides the milliseconds in one minute by the rate using integer division: 120 gives
         * 500, 7 gives 8571. A rate of zero throws ArithmeticException.
         */
        fun beatIntervalMillis(ratePerMinute: Int): Long = 60000L / ratePerMinute

        /**
         * Matches no-break space, ogham space mark, the range U+2000 through U+200B, narrow
         * no-break space, medium mathematical space and ideographic space; the ASCII space and tab
         * are not included.
         */
        fun isUnicodeSpace(ch: Char): Boolean =
            (ch == '\u00A0') || (ch == '\u1680') || ('\u2000' <= ch && ch <= '\u200B') ||
                (ch == '\u202F') || (ch == '\u205F') || (ch == '\u3000')

        /**
         * Mask bits override the arguments: 8 removes the line limit, 512 drops ellipsizing, and
         * 2048 forces ALIGN_NORMAL. With mask 520 (512 + 8), for example, the layout has unlimited
         * lines and no ellipsis, whatever maxLines and ellipsize say.
         */
        fun buildStaticLayout(
            sequence: CharSequence,
            paint: TextPaint,
            width: Int,
            maxLines: Int,
            ellipsize: TextUtils.TruncateAt?,
            alignment: Layout.Alignment,
            mask: Int
        ): StaticLayout {
            var lines = if ((mask and 8) != 0) Int.MAX_VALUE else maxLines
            val end = sequence.length
            val truncateAt = if ((mask and 512) != 0) null else ellipsize
            val align = if ((mask and 2048) != 0) Layout.Alignment.ALIGN_NORMAL else alignment

            // Lays out the whole sequence with no extra line spacing and a multiplier of 1, and
            // ellipsizes against the same width that is used for layout.
            return StaticLayout.Builder.obtain(sequence, 0, end, paint, width)
                .setAlignment(align)
                .setLineSpacing(0.0f, 1.0f)
                .setIncludePad(true)
                .setEllipsize(truncateAt)
                .setEllipsizedWidth(width)
                .setMaxLines(lines)
                .build()
        }

        /**
         * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; every other throwable
         * returns normally, leaving the caller free to swallow it.
         */
        fun rethrowFatal(throwable: Throwable) {
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            if (throwable is ThreadDeath) {
                throw throwable
            }
            if (throwable is LinkageError) {
                throw throwable
            }
        }

        /**
         * Throws the c field when value is a u00.p_2, which is the type toFailureResult builds
         * around an exception; any other value, including null, returns normally.
         */
        fun throwOnFailure(value: Any?) {
            if (value is u00.p_2) {
                throw value.c
            }
        }

        /**
         * Reads until end of stream into memory; the stream is left open for the caller to close.
         */
        fun readAllBytes(stream: InputStream): ByteArray {
            val out = ByteArrayOutputStream()
            copyStream(stream, out)
            return out.toByteArray()
        }

        /**
         * Copies in 4096-byte chunks until read returns -1; a read of zero bytes writes nothing
         * and loops again. Neither stream is closed or flushed.
         */
        fun copyStream(stream: InputStream, out: OutputStream) {
            val buffer = ByteArray(4096)
            while (true) {
                val read = stream.read(buffer)
                if (-1 == read) break
                out.write(buffer, 0, read)
            }
        }

        /**
         * Behaves like Arrays.copyOf: a shorter newLength truncates and a longer one pads with 0f.
         * For a source of size 5, newLength 3 keeps the first three values, and newLength 7 adds
         * two zeros.
         */
        fun copyFloatArray(source: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) throw IllegalArgumentException()
            val length = source.size
            if (length < 0) throw ArrayIndexOutOfBoundsException()
            val copyLength = minOf(newLength, length)
            val result = FloatArray(newLength)
            System.arraycopy(source, 0, result, 0, copyLength)
            return result
        }

        /**
         * Passes startMillis and endMillis in the same order they are read.
         */
        fun toSwappedRange(g: Range): TimeRange =
            TimeRange(g.startMillis, g.endMillis)

        fun toFailureResult(exception: Throwable): u00.p_2 =
            u00.p_2(exception)

        /**
         * Passes endMillis as the first constructor argument and startMillis as the second, the
         * reverse of toSwappedRange, so a round trip through both exchanges the two values.
         */
        fun fromSwappedRange(l: TimeRange): Range =
            Range(l.endMillis, l.startMillis)

        /**
         * Copies id, timeInMillis, time and config one to one; no field is converted.
         */
        fun toRgbaFrom(g: GreenDotResultEntity): GreenDotResult =
            GreenDotResult(
                id = g.id,
                timeInMillis = g.timeInMillis,
                time = g.time,
                config = g.config
            )

        /**
         * Keeps at most 127 characters; a 200-character string returns its first 127 characters.
         */
        fun trimToMaxLength(s: String): String {
            if (s.length <= 127) {
                return s
            }
            return s.substring(0, 127)
        }

        /**
         * An InvocationTargetException is unwrapped: a RuntimeException cause is rethrown as is,
         * and any other cause, including an Error or null, is wrapped in a new RuntimeException.
         * Only other exceptions reach the verbose log, after which isTracingEnabled returns false.
         */
        fun logReflectionFailure(methodName: String, exception: Exception) {
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                when (cause) {
                    is RuntimeException -> throw cause
                    else -> throw RuntimeException(cause)
                }
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        /**
         * Returns COROUTINE_SUSPENDED when the continuation was handed off, and unit when
         * execution continues in place. A continuation that is not an a20.f_2 never suspends. When
         * g_2.c accepts the dispatcher, the continuation is re-dispatched directly; otherwise it
         * is dispatched with an m2_2 element added to the context, and if that element's e flag
         * comes back set, the event loop path below decides the result.
         */
        fun yieldCoroutine(continuation: a10.c_2): Any? {
            val context = continuation.context
            b1_2.l(context)
            val intercepted = z00.f_2.b(continuation)
            val dispatched: a20.f_2? = if (intercepted is a20.f_2) intercepted else null
            val unit = u00.l0_2.a
            val result: Any?
            if (dispatched != null) {
                val dispatcher = dispatched.f
                if (a20.g_2.c(dispatcher, context)) {
                    // h and e are written before r0 hands dispatched to the dispatcher, so they
                    // are already in place when it runs.
                    dispatched.h = unit
                    dispatched.e = 1
                    dispatcher.r0(context, dispatched)
                    result = z00.a_2.COROUTINE_SUSPENDED
                } else {
                    val yieldContext = m2_2()
                    val yieldingContext = context.plus(yieldContext)
                    dispatched.h = unit
                    dispatched.e = 1
                    dispatcher.r0(yieldingContext, dispatched)
                    if (yieldContext.e) {
                        // An empty or missing queue means nothing else is waiting, so the
                        // coroutine continues without suspending.
                        val eventLoop = e2_2.a()
                        val queue = eventLoop.h
                        if (queue == null || queue.isEmpty()) {
                            result = unit
                        } else if (eventLoop.f >= 4294967296L) {
                            // The event loop is already running: queue the continuation on it
                            dispatched.h = unit
                            dispatched.e = 1
                            eventLoop.v0(dispatched)
                            result = z00.a_2.COROUTINE_SUSPENDED
                        } else {
                            // Every exit from this branch calls u0(true) to match this w0(true),
                            // including the path where the failure handler itself throws.
                            eventLoop.w0(true)
                            try {
                                dispatched.run()
                                // The loop has no body and keeps calling y0 until it returns
                                // false, draining the queued work in place.
                                while (eventLoop.y0()) {
                                }
                            } catch (e: Throwable) {
                                // A failure while running is passed to dispatched.h; if that
                                // handler also throws, u0 is still called before the new throwable
                                // propagates.
                                try {
                                    dispatched.h(e)
                                } catch (e3: Throwable) {
                                    eventLoop.u0(true)
                                    throw e3
                                }
                            }
                            eventLoop.u0(true)
                            result = unit
                        }
                    } else {
                        result = z00.a_2.COROUTINE_SUSPENDED
                    }
                }
            } else {
                result = unit
            }
            // Any result other than COROUTINE_SUSPENDED is reported as unit.
            if (result === z00.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return unit
        }

        /**
         * Resolves the table names through the tracker implementation into names and ids, and
         * builds a change flow over them. When the tracker has a client j, the change flow is
         * merged with an x_2 flow from the client's h source. The combined flow goes through m_2.e
         * with -1 and is wrapped together with db, transactional and transform.
         */
        fun createTableFlow(db: RoomDatabase, transactional: Boolean, tableNames: Array<String>, transform: i10.c_2): y6.n_2 {
            val invalidationTracker = db.invalidationTracker
            // g receives a copy, so the caller's array is not the one that gets handed on.
            val tables = Arrays.copyOf(tableNames, tableNames.size)
            val implementation = invalidationTracker.c
            val resolved = implementation.g(tables)
            // Casts the c and d results of g to the resolved names and their matching integer ids;
            // both arrays go into the change flow, and the names also go into the x_2 flow.
            val resolvedTableNames = resolved.c as Array<String>
            val tableIds = resolved.d as IntArray
            var multiInstanceFlow: x_2? = null
            val changes = androidx.lifecycle.v0_2(implementation, tableIds, resolvedTableNames, null, 3)
            val baseFlow: y10.i_2 = m1_2(changes)
            val client = invalidationTracker.j
            if (client != null) {
                val source = client.h
                multiInstanceFlow = x_2(source, resolvedTableNames)
            }
            val flow = y10.m_2.e(if (multiInstanceFlow != null) y10.m_2.u(baseFlow, multiInstanceFlow) else baseFlow, -1)
            return y6.n_2(flow, db, transactional, transform)
        }

        /**
         * Splits the string at each ASCII letter other than e and E, which are kept inside numbers
         * as exponent markers. Each segment becomes a node made of its first character and the
         * numbers that follow. For "M1,2L3-4z" the nodes are M [1, 2], L [3, -4] and z []; the
         * trailing z is added after the loop.
         */
        fun parsePathData(pathData: String): Array<v4.d_2> {
            val result = mutableListOf<v4.d_2>()
            var start = 0
            var end = 1

            while (end < pathData.length) {
                while (end < pathData.length) {
                    val c = pathData[end]
                    // The products are at most zero exactly when c lies between 'A' and 'Z' or
                    // between 'a' and 'z' inclusive.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }

                val f = pathData.substring(start, end).trim()
                if (f.isNotEmpty()) {
                    // A z or Z segment carries no numbers, and anything written after the letter
                    // is ignored.
                    val floats = if (f[0] == 'z' || f[0] == 'Z') {
                        FloatArray(0)
                    } else {
                        try {
                            // f.length is an upper bound on how many numbers the segment can hold;
                            // copyFloatArray trims the array to count afterwards.
                            val array = FloatArray(f.length)
                            var count = 0
                            var pos = 1
                            var len = f.length

                            while (pos < len) {
                                var d = pos
                                var needSplit = false
                                var lastCharWasE = false
                                // hasDot is reset for each number, so "0.5.5" yields 0.5 and .5,
                                // the second dot starting a new number.
                                var hasDot = false
                                // The next number starts at the separator itself ('-' or a second '.')
                                var startsNextNumber = false

                                while (d < f.length) {
                                    when (f[d]) {
                                        ' ' -> {
                                            lastCharWasE = false
                                            needSplit = true
                                        }
                                        'E', 'e' -> lastCharWasE = true
                                        ',' -> {
                                            lastCharWasE = false
                                            needSplit = true
                                        }
                                        '-' -> {
                                            // A '-' at the start of a number or right after e or E
                                            // is a sign, so "1e-5" stays one number while "3-4"
                                            // splits into 3 and -4.
                                            if (d != pos && !lastCharWasE) {
                                                needSplit = true
                                                startsNextNumber = true
                                            }
                                            lastCharWasE = false
                                        }
                                        '.' -> {
                                            if (!hasDot) {
                                                hasDot = true
                                            } else {
                                                needSplit = true
                                                startsNextNumber = true
                                            }
                                            lastCharWasE = false
                                        }
                                        else -> lastCharWasE = false
                                    }
                                    if (needSplit) {
                                        break
                                    }
                                    d++
                                }

                                // Empty tokens, such as those between ", " or at a leading comma,
                                // add nothing.
                                if (pos < d) {
                                    array[count++] = f.substring(pos, d).toFloat()
                                }

                                // A space or comma is consumed, while a '-' or second '.' stays as
                                // the first character of the next token; for "3-4" the second
                                // token therefore starts at "-4".
                                pos = if (startsNextNumber) d else d + 1
                            }

                            copyFloatArray(array, count)
                        } catch (e: NumberFormatException) {
                            // The message includes the whole segment, letter included, that failed
                            // to parse.
                            throw RuntimeException("error in parsing \"$f\"", e)
                        }
                    }
                    result.add(v4.d_2(f[0], floats))
                }

                // The next segment starts at the letter just found, and end moves one past it.
                start = end++
            }

            // A final one-letter segment such as a trailing z is not reached by the loop, because
            // end is already at the length, so it is added here; a one-character input like "z" is
            // handled the same way, and an empty input adds nothing.
            if (end - start == 1 && start < pathData.length) {
                result.add(v4.d_2(pathData[start], FloatArray(0)))
            }

            return result.toTypedArray()
        }

        /**
         * Unwraps a DispatchException to its c field first. A handler found under v10.z_2.c
         * handles the exception and ends the call. If that handler throws a different throwable, a
         * wrapper RuntimeException caused by it is combined with the original through u00.g_2.a
         * and passed to v10.f0_2.J instead; a handler that rethrows the same instance passes it on
         * unchanged. With no handler, the exception goes straight to J.
         */
        fun handleCoroutineException(context: y00.i_2, error: Throwable) {
            val exception = when (error) {
                is DispatchException -> error.c
                else -> error
            }
            try {
                val handler = context.get(v10.z_2.c) as v10.a0_2?
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (handlerEx: Throwable) {
                val finalException = if (exception !== handlerEx) {
                    val wrapper = RuntimeException("Exception while trying to handle coroutine exception", handlerEx)
                    u00.g_2.a(wrapper, exception)
                    wrapper
                } else {
                    exception
                }
                v10.f0_2.J(context, finalException)
                return
            }
            v10.f0_2.J(context, exception)
        }

        /**
         * A null argument does nothing; an IOException from close is swallowed, while any other
         * exception still propagates.
         */
        fun closeQuietly(closeable: Closeable?) {
            closeable?.let {
                try {
                    it.close()
                } catch (_: IOException) {
                }
            }
        }

        /**
         * Returns the first error in a chain of closes: a non-null ioException is kept, and a
         * close failure is only returned when nothing came before it. Passing null and failing
         * with e1 returns e1, while passing e0 and failing logs the new failure and still returns
         * e0.
         */
        fun closeAndLog(it: Closeable, itName: String, ioException: IOException?): IOException? {
            var exception = ioException
            try {
                it.close()
            } catch (e: IOException) {
                Log.w("PdfBox-Android", "Error closing $itName", e)
                if (exception == null) {
                    exception = e
                }
            }

            return exception
        }

        /**
         * Fills a new descriptor's dictionary from the metrics. The encoding value "FontSpecific"
         * decides which one of flags 4 and 32 is set. A null name, family or character set is
         * written as a null entry. The f metric is stored both in the dictionary and in
         * descriptor.d, and T2 is always written as 0.
         */
        fun createFontDescriptor(metrics: vw.c_2): u_2 {
            val isSymbolic = metrics.d.equals("FontSpecific")
            val descriptor = u_2()
            val fontName = metrics.a
            val noString: kx.q_2? = null
            val fontNameKey = if (fontName != null) kx.i_2.e(fontName) else null
            val dictionary = descriptor.c
            dictionary.y0(kx.i_2.a1_3, fontNameKey)
            val familyName = metrics.b
            val familyString = if (familyName != null) kx.q_2(familyName) else null
            dictionary.y0(kx.i_2.V0, familyString)
            // Exactly one of the two flags is true, because they take opposite booleans.
            descriptor.f(32, !isSymbolic)
            descriptor.f(4, isSymbolic)
            val boundingBox = px.g_2(metrics.c).c
            dictionary.y0(kx.i_2.T0, boundingBox)
            val firstMetric = metrics.k
            dictionary.w0(kx.i_2.r1, firstMetric)
            val secondMetric = metrics.h
            dictionary.w0(kx.i_2.o, secondMetric)
            val thirdMetric = metrics.i
            dictionary.w0(kx.i_2.r0, thirdMetric)
            val sharedMetric = metrics.f
            dictionary.w0(kx.i_2.H, sharedMetric)
            descriptor.d = sharedMetric
            val fifthMetric = metrics.g
            dictionary.w0(kx.i_2.v3, fifthMetric)
            val computedMetric = metrics.a()
            dictionary.w0(kx.i_2.v, computedMetric)
            val characterSet = metrics.e
            val characterSetString = if (characterSet != null) kx.q_2(characterSet) else noString
            dictionary.y0(kx.i_2.O, characterSetString)
            dictionary.w0(kx.i_2.T2, 0.0f)
            return descriptor
        }

        /**
         * Character.digit accepts upper- and lowercase digits, so "0aFF" gives [10, -1], because
         * 0xFF becomes -1 as a signed byte. An odd length or any non-hex character throws, and an
         * empty string gives an empty array.
         */
        fun hexToBytes(hex: String): ByteArray {
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val bytes = ByteArray(hex.length / 2)
            for (i in bytes.indices) {
                val high = Character.digit(hex[i * 2], 16)
                val low = Character.digit(hex[2 * i + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                bytes[i] = (high * 16 + low).toByte()
            }
            return bytes
        }

        /**
         * Builds each entry through the v4.d_2 constructor that takes an existing node; every slot
         * is filled, so requireNoNulls never fails here.
         */
        fun copyPathNodes(nodes: Array<v4.d_2>): Array<v4.d_2> {
            val result = arrayOfNulls<v4.d_2>(nodes.size)
            for (i in nodes.indices) {
                result[i] = v4.d_2(nodes[i])
            }
            return result.requireNoNulls()
        }

        /**
         * The ids are matched by value, not position: 1001, 1002 and 1003 each map to their own
         * string resource, and any other id throws.
         */
        fun exerciseSetStringRes(id: Long): Int = when (id) {
            1001L -> R.string.courses_accelerator_course
            1003L -> R.string.exercise_set_advanced
            1002L -> R.string.exercise_set_base
            else -> throw IllegalArgumentException("ExerciseSet with id: $id is not implemented")
        }

        /**
         * Returns the widest of all the line widths; a layout with zero lines throws
         * NoSuchElementException instead of returning 0.
         */
        fun maxLineWidth(layout: Layout): Float {
            val indices = 0 until layout.lineCount
            val iterator = indices.iterator()
            if (!iterator.hasNext()) {
                throw NoSuchElementException()
            }

            var maxWidth = layout.getLineWidth(iterator.nextInt())
            while (iterator.hasNext()) {
                maxWidth = maxOf(maxWidth, layout.getLineWidth(iterator.nextInt()))
            }

            return maxWidth
        }

        /**
         * Computes the greatest common divisor of two floats by repeated remainders, stopping once
         * the smaller value drops below epsilon. For (6, 4, 0.01): 6 - 4 * 1 = 2 gives (4, 2),
         * then 4 - 2 * 2 = 0 gives (2, 0), and 2 is returned. The arguments are swapped first
         * whenever a < b.
         */
        fun floatModulo(a: Float, b: Float, epsilon: Float): Float {
            if (a < b) {
                return floatModulo(b, a, epsilon)
            }
            if (Math.abs(b) < epsilon) {
                return a
            }
            return floatModulo(b, a - b * Math.floor((a / b).toDouble()).toFloat(), epsilon)
        }

        /**
         * Returns the style provided through mq.d_2.a when one exists; otherwise it builds a
         * default from the dark or light palette and remembers it, keyed on isDark. Every k0 call
         * is matched by a q(false) on both paths, four of each, so an early return would unbalance
         * the groups.
         */
        fun rememberChartStyle(composer: j1.p_2): mq.a_2 {
            val composerImpl = composer as r_2
            composerImpl.k0(-83692954)
            val runtimeMarker = v_2.a
            val styleLocal = mq.d_2.a
            composerImpl.k0(1796211020)
            var chartStyle = composerImpl.j(mq.d_2.a) as mq.a_2?
            if (chartStyle == null) {
                composerImpl.k0(-1649800116)
                val innerMarker = v_2.a
                val isDark = b0.p_2.p(composerImpl)
                composerImpl.k0(475058813)
                val darkChanged = composerImpl.g(isDark)
                var remembered = composerImpl.V()
                // Rebuilt when isDark changed, or when the remembered slot still holds the o_2.a
                // marker.
                if (darkChanged || remembered === o_2.a) {
                    val colors: nq.c_2 = if (isDark) {
                        nq.b_2.b
                    } else {
                        nq.b_2.c
                    }
                    val baseColor = e2.p0_2.e(colors.c())
                    val secondColor = e2.p0_2.e(colors.f())
                    val thirdColor = e2.p0_2.e(colors.b())
                    // The a, d and e palette colors, in that order, each become one column entry
                    // and one line entry below.
                    val rawColors = arrayOf<Long>(colors.a(), colors.d(), colors.e())
                    val entityColors = z_2.i(*rawColors) as Iterable<*>
                    val colorCapacity = a0_2.p(entityColors, 10)
                    val colorList = ArrayList<d0_2>(colorCapacity)
                    for (number in entityColors) {
                        val converted = e2.p0_2.e((number as Number).toLong())
                        colorList.add(d0_2(converted))
                    }
                    val extraColor = e2.p0_2.e(colors.g())
                    val baseStyle = mq.a_2.a_3(null, baseColor, 0L, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, secondColor,
                        0.0f, null, thirdColor, 0.0f, null, 0L, 0.0f, null, 0.0f, null, 8351741, null)
                    val columnCapacity = a0_2.p(colorList, 10)
                    val columns = ArrayList<fr.c_2>(columnCapacity)
                    val size = colorList.size
                    var index = 0
                    while (index < size) {
                        val item = colorList[index]
                        index++
                        val value = item.a
                        // Builds one column per palette color, in colorList order, with identical
                        // settings apart from the color.
                        columns.add(fr.c_2(e2.p0_2.x(value), 8.0f, fr.g_2.a(40), null, null, 0.0f, 0, 120, null))
                    }
                    val columnStyle = mq.a_2.b_2(columns, 0.0f, 0.0f, null, null, null, null, 0.0f, 254, null)
                    val lineCapacity = a0_2.p(colorList, 10)
                    val lines = ArrayList<yq.b_2.b_3>(lineCapacity)
                    val lineCount = colorList.size
                    var lineIndex = 0
                    while (lineIndex < lineCount) {
                        val item = colorList[lineIndex]
                        lineIndex++
                        val value = item.a
                        // Each line gets a two-stop brush made from its own color through d0_2.b,
                        // using 0.5f for the first stop and 0.0f for the second.
                        val stops = arrayOfNulls<d0_2>(2)
                        val x = e2.p0_2.x(value)
                        val brushFactory = w_2.a
                        val fadedColor = d0_2.b(0.5f, 14, value)
                        stops[0] = d0_2(fadedColor)
                        val clearColor = d0_2.b(0.0f, 14, value)
                        stops[1] = d0_2(clearColor)
                        val brush = w_2.a_2.b(brushFactory, z_2.i(*stops), 0.0f, 0.0f, 14)
                        val fill = jq.a_2(brush)
                        lines.add(yq.b_2.b_3(x, 0.0f, fill, null, null, 0.0f, null, null, null, 0.0f, null, 2042, null))
                    }
                    val lineStyle = mq.a_2.d_2(lines, 0.0f, 2, null)
                    val marginStyle = mq.a_2.e_2(0.0f, 0.0f, 0.0f, 7, null)
                    val style = mq.a_2(baseStyle, columnStyle, lineStyle, marginStyle, extraColor, null)
                    // Stored in the current slot so that the next composition returns it from V
                    // without rebuilding it.
                    composerImpl.u0(style)
                    remembered = style
                }
                chartStyle = remembered as mq.a_2
                composerImpl.q(false)
                val closingMarker = v_2.a
                composerImpl.q(false)
            }
            composerImpl.q(false)
            composerImpl.q(false)
            return chartStyle
        }

        /**
         * Searches each direct child's subtree in index order and returns the first match; the
         * view itself is never matched even if it carries the id, and a view that is not a
         * ViewGroup gives null.
         */
        fun findDescendantById(id: Int, view: View): View? {
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val found = view.getChildAt(i).findViewById<View?>(id)
                    if (found != null) return found
                }
            }
            return null
        }

        /**
         * Returns 1 through 5: 1 for 3500 or less and for above 5000, then 2 for 3501–4000, 3 for
         * 4001–4500, 4 for 4501–4700 and 5 for 4701–5000. For example, 4600 gives 4.
         */
        fun bucketIndex(value: Long): Int {
            var index = 0
            if (value in 3501L until 4001L) {
                index = 1
            } else if (value in 4001L until 4501L) {
                index = 2
            } else if (value in 4501L until 4701L) {
                index = 3
            } else if (value in 4701L until 5001L) {
                index = 4
            }
            return index + 1
        }

        /**
         * Checks isLoggable at level 3 against the bare tag but writes under "cn_" plus the tag. A
         * trailing Throwable is attached to the log entry. Formatting runs unless the only
         * argument is that Throwable, so debugLog("X", "fail %s", "a", ex) logs "fail a" with ex
         * attached, and the unused extra argument is ignored by String.format.
         */
        fun debugLog(tag: String, format: String, vararg args: Any?) {
            if (Log.isLoggable(tag, 3)) {
                var str2 = format
                var throwable: Throwable? = null
                var count = args.size

                if (args.isNotEmpty()) {
                    val lastArg = args[count - 1]
                    throwable = if (lastArg is Throwable) lastArg else null
                }

                if ((throwable == null && args.isNotEmpty()) || args.size > 1) {
                    str2 = String.format(Locale.US, format, *args)
                }

                val str3 = "cn_$tag"
                if (throwable != null) {
                    Log.d(str3, str2, throwable)
                } else {
                    Log.d(str3, str2)
                }
            }
        }

        /**
         * Same rules as debugLog, at Log.VERBOSE level and written through Log.v.
         */
        fun verboseLog(tag: String, format: String, vararg args: Any?) {
            if (Log.isLoggable(tag, Log.VERBOSE)) {
                var str2 = format
                var throwable: Throwable? = null
                val count = args.size

                if (args.isNotEmpty()) {
                    val lastArg = args[count - 1]
                    throwable = if (lastArg is Throwable) lastArg else null
                }

                if ((throwable == null && args.isNotEmpty()) || args.size > 1) {
                    str2 = String.format(Locale.US, format, *args)
                }

                val str3 = "cn_$tag"
                if (throwable != null) {
                    Log.v(str3, str2, throwable)
                } else {
                    Log.v(str3, str2)
                }
            }
        }

        /**
         * Remembers an e0_2 host for the content and keeps it in step with the parameters through
         * two effects. The host is rebuilt only when view or density changes, while onDismiss,
         * properties and layout direction reach it through the update effect. The restart scope
         * re-invokes this function with the original changed and defaults values.
         */
        fun ComposeHostView(
            onDismiss: i10.a_2,
            properties: c0_2?,
            content: i10.e_2,
            composer: j1.p_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.l0(826668973)
            // Each parameter has a three-bit slot in dirty: 4, 32 or 256 mark it as changed, and
            // 2, 16 or 128 as unchanged. A slot the caller already filled is used as given;
            // otherwise it comes from comparing against the stored value.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(onDismiss)) 4 else 2) or changed
            } else {
                changed
            }
            val propertiesDefault = defaults and 2
            var hostProperties = properties
            // A defaulted properties argument (bit 2 of defaults) gets slot value 48 without any
            // comparison.
            if (propertiesDefault != 0) {
                dirty = dirty or 48
            } else if ((changed and 48) == 0) {
                dirty = dirty or (if (composerImpl.f(properties)) 32 else 16)
            }
            val dirtyAll = if ((changed and 384) == 0) {
                dirty or (if (composerImpl.h(content)) 256 else 128)
            } else {
                dirty
            }
            val flag = true
            // 146 is 2 + 16 + 128, so the body is skipped through d0 only when all three slots
            // compare unchanged.
            if (composerImpl.a0(dirtyAll and 1, (dirtyAll and 147) != 146)) {
                if (propertiesDefault != 0) {
                    hostProperties = c0_2(false, false, false, 7, null)
                }
                val runtimeMarker = v_2.a
                val view = composerImpl.j(AndroidCompositionLocals_androidKt.f) as View
                val density = composerImpl.j(n1_2.h) as v3.d_2
                val layoutDirection = composerImpl.j(n1_2.n) as s_2
                val parentContext = t_2.y(composerImpl)
                val currentContent = t_2.z(content, composerImpl)
                val noInputs = arrayOfNulls<Any>(0)
                var uuidFactory = composerImpl.V()
                val empty = o_2.a
                if (uuidFactory === empty) {
                    uuidFactory = z3.f_2.j
                    composerImpl.u0(uuidFactory)
                }
                // The factory is stored in a slot on first composition, so every later call hands
                // u1.m_2.d the same object with no inputs.
                val uuid = u1.m_2.d(noInputs, uuidFactory as i10.a_2, composerImpl, 48) as UUID
                val viewOrDensityChanged = composerImpl.f(view) or composerImpl.f(density)
                var rememberedHost = composerImpl.V()
                if (viewOrDensityChanged || rememberedHost === empty) {
                    val newHost = e0_2(onDismiss, hostProperties, view, layoutDirection, density, uuid)
                    val contentLambda = fq.b_2(currentContent, 9)
                    val composable = r1.f_2(346960332, true, contentLambda)
                    val hostLayout = newHost.i
                    // The parent context is set before the content is assigned, and only then are
                    // p and c() applied, all before the host is remembered.
                    hostLayout.setParentCompositionContext(parentContext)
                    hostLayout.l.setValue(composable)
                    hostLayout.p = true
                    hostLayout.c()
                    composerImpl.u0(newHost)
                    rememberedHost = newHost
                }
                val host = rememberedHost as e0_2
                val hostChanged = composerImpl.h(host)
                var disposeEffect = composerImpl.V()
                if (hostChanged || disposeEffect === empty) {
                    disposeEffect = z3.b_2(host, 0)
                    composerImpl.u0(disposeEffect)
                }
                // The dispose effect is keyed on host, so a rebuilt host gets a fresh z3.b_2
                // effect.
                s0_2.a(host, disposeEffect as i10.c_2, composerImpl)
                // The update effect is recreated when the host changes, when onDismiss has slot
                // value 4, when properties has slot value 32, or when the layout direction ordinal
                // changed.
                val shouldUpdate = composerImpl.h(host) or ((dirtyAll and 0xe) == 4) or
                    (if ((dirtyAll and 0x70) != 32) false else flag) or composerImpl.d(layoutDirection.ordinal)
                var updateEffect = composerImpl.V()
                if (shouldUpdate || updateEffect === empty) {
                    updateEffect = z3.c_2(host, onDismiss, hostProperties, layoutDirection)
                    composerImpl.u0(updateEffect)
                }
                s0_2.i(updateEffect as i10.a_2, composerImpl)
            } else {
                composerImpl.d0()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = z3.d_2(onDismiss, hostProperties, content, changed, defaults)
            }
        }

        /**
         * Provides chartStyle through mq.d_2.a to content, then records a restart lambda carrying
         * the same arguments.
         */
        fun ChartStyleHost(
            chartStyle: mq.a_2,
            content: r1.f_2,
            composer: j1.p_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.l0(5577291)
            // Only the content slot (mask 112) is computed; chartStyle has no slot here.
            val dirty = if ((changed and 112) == 0) {
                (if (composerImpl.h(content)) 32 else 16) or changed
            } else {
                changed
            }
            composerImpl.f0()
            if ((changed and 1) != 0 && !composerImpl.F()) {
                composerImpl.d0()
            }
            // The provider call below runs on every pass, whatever the changed bits say.
            composerImpl.r()
            val runtimeMarker = v_2.a
            val styleLocal = mq.d_2.a
            // The content slot is passed through, with 8 added.
            t_2.a(mq.d_2.a.c(chartStyle), content, composerImpl, (dirty and 112) or 8)
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = mq.b_2(chartStyle, content, changed, 0)
            }
        }

        /**
         * Emits one layout node that uses a remembered z3.h_2.a measure policy. A new node is
         * created through k when the composer is inserting (S), and the existing one is reused
         * through x0 otherwise. Measure policy, local map, composite key hash and modifier are
         * then set in that order before the content runs.
         */
        fun ComposeLayoutNode(
            modifier: x1.t_2,
            content: i10.e_2,
            composer: j1.p_2,
            changed: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.l0(1090521195)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 48) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            if (composerImpl.a0(dirty and 1, (dirty and 19) != 18)) {
                val runtimeMarker = v_2.a
                var remembered = composerImpl.V()
                if (remembered === o_2.a) {
                    remembered = z3.h_2.a
                    composerImpl.u0(remembered)
                }
                val measurePolicy = remembered as i1_2
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materializedModifier = m20.b_2.s(composerImpl, modifier)
                val nodeFactory = x2.i_2.b
                // After the shifts and masks, (nodeChanged shr 6) and 0xe reduces to (dirty shr 3)
                // and 0xe, so content's slot moves down into the low bits: a changed content (32)
                // passes 4 to tq_2.w.
                val nodeChanged = ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380 or 6
                if (composerImpl.a == null) {
                    t_2.r()
                    throw NullPointerException()
                }
                composerImpl.n0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                t_2.B(x2.i_2.g, composerImpl, measurePolicy)
                t_2.B(x2.i_2.f, composerImpl, localMap)
                t_2.q(composerImpl, compositeKeyHash, x2.i_2.j)
                t_2.x(composerImpl, x2.i_2.k)
                t_2.B(x2.i_2.d, composerImpl, materializedModifier)
                tq_2.w((nodeChanged shr 6) and 0xe, content, composerImpl, true)
            } else {
                composerImpl.d0()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The trailing 1 chooses this restart variant of mq.b_2, while ChartStyleHost
                // passes 0.
                scope.d = mq.b_2(modifier, content, changed, 1)
            }
        }
    }
}
