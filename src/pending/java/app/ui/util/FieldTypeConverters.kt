/*
 * Collects unrelated static helpers in a companion object, plus six abstract reflection and UTF-8
 * members that subclasses fill in. The helpers cover several areas: text layout and
 * surrogate-boundary arithmetic, a UTF-8 byte test, meta-tag lookup, reader and stream copying,
 * reactive and coroutine start-up glue, composable buttons, a drag-and-drop row and a snackbar
 * host, exercise-result ranking, and cursor column lookup. The composable helpers share one shape:
 * build a `dirty` bit set from `changed` and `defaults`, resolve defaulted arguments, emit
 * content, and finally store a re-invocation object in `scope.d`. `filledTonalButton`,
 * `outlinedButton` and `textButton` all resolve their own defaults and then forward into `button`.
 * `snackbarHost` feeds `fadeInFadeOutSnackbar`, `getColumnIndexOrThrow` builds on
 * `getColumnIndex`, and `finalConstraints` builds on `isEllipsisOverflow`.
 */
package app.ui.util

import dramerex.o1_2
import dramerex.tq_2
import analytics.Analytics
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.Cursor
import android.os.Build
import android.os.UserManager
import android.text.Layout
import android.util.Log
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.fragment.app.Fragment
import app.compose.y_2
import app.ui.k0_2
import com.google.android.gms.internal.play_billing.zzc
import com.ralvilin.alexander.ralvilin.R
import draganddrop.DragAndDropDefaults
import draganddrop.DragAndDropItemRestart
import draganddrop.DragAndDropRowState
import draganddrop.DragGestureHandler
import draganddrop.DragTranslationBlock
import draganddrop.OutlinedButtonRestart
import draganddrop.SwapAction
import e2.p0_2
import androidx.compose.ui.graphics.Shape as q1_2
import app.dispatch.t8_2
import time.AscendingTimeResult
import exercise.ExerciseResult
import exercise.ScoreResult
import field.FieldType
import app.charset.c0_2
import app.charset.f0_2
import app.charset.h0_2
import app.charset.l8_2
import app.charset.m0_2
import app.charset.m6_2
import app.charset.o7_2
import app.charset.q7
import app.charset.s1_2
import app.charset.t1_2
import app.charset.t2_2
import app.charset.u2_2
import app.charset.u7_2
import app.charset.v7_2
import app.charset.z1_2
import h0.g2_2
import h0.v1_2
import i1.x_2
import i8.u_2
import app.data.query.s0_2
import java.io.BufferedReader
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Callable
import app.dispatch2.v_2
import app.dispatch2.w_2
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.internal.UndeliveredElementException
import lists.ListGroups
import reader.domain.model.Locator
import reader.domain.model.PublicationId
import reader.domain.model.TocItem
import r2.t0_2
import results.DescendingTimeResult
import results.MistakeResult
import results.SpeedResult
import screen.ScreenDrawnReporter
import t3.j0_2
import tagging.ClassTag
import toc.TableOfContents
import toc.TocEntry
import kotlin.Unit as l0_2
import y2.n1_2
import z.a2_2

/**
 * Instances only have to supply the abstract members at the bottom; every other helper lives in
 * the companion and needs no instance.
 */
abstract class FieldTypeConverters {

    companion object {
        @JvmStatic
        fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
            if (offset <= 0) {
                return 0
            }
            // Offsets at or past the end of the text clamp to the last line instead of being
            // passed to getLineForOffset.
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            val line = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // Only an exact hit on the start or end of the found line can move the answer. When
            // the offset is at the start, only upstream moves it back one line; when it is at the
            // end (and not the start), only downstream moves it forward one line. Every other case
            // returns the line as found.
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (upstream) {
                        return line - 1
                    }
                } else if (!upstream) {
                    return line + 1
                }
            }
            return line
        }

        /**
         * Exclusive end of a laid-out item, taken as its offset plus its size; an item at offset
         * 120 with size 40 ends at 160.
         */
        @JvmStatic
        fun itemEnd(item: j0.j_2): Int {
            val offset = item.offset
            return item.size + offset
        }

        /**
         * Maps a single-bit type value to its bit position: 1 gives 0, 64 gives 6, 512 gives 9.
         * Zero, combined flags such as 3, and anything above 512 fall to the else branch and
         * throw.
         */
        @JvmStatic
        fun indexOfType(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        /**
         * True for three specific overflow constants from j0_2; finalConstraints uses this to
         * decide whether width stays bounded when soft wrap is off.
         */
        @JvmStatic
        fun isEllipsisOverflow(overflow: Int): Boolean {
            return overflow == j0_2.c || overflow == j0_2.e || overflow == j0_2.f
        }

        /**
         * Kotlin bytes are signed, so UTF-8 continuation bytes 0x80 to 0xBF appear as -128 to -65.
         * Any byte above -65 therefore starts a character: 0xC3 (-61) gives true, 0xA9 (-87) gives
         * false.
         */
        @JvmStatic
        fun isNotTrailingByte(b: Byte): Boolean {
            return b > -65
        }

        /**
         * Reads UserManager.isUserUnlocked for the calling user through the class-keyed system
         * service lookup.
         */
        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        /** Returns the trimmed content of the first meta tag whose name or property matches [name]. */
        @JvmStatic
        fun metaContent(document: ka.g_2, name: String): String? {
            // Walks the list returned by `document.N()` and takes the first element whose tag, as
            // reported by aw.h_2.f, is "meta" and whose name or property attribute equals `name`
            // ignoring case. Elements appearing later are never looked at.
            val element = document.N().firstOrNull {
                val candidate = it as ka.k
                aw.h_2.f(candidate) == "meta" &&
                    (candidate.c("name").equals(name, ignoreCase = true) ||
                        candidate.c("property").equals(name, ignoreCase = true))
            } as ka.k?
            if (element != null) {
                val content = element.c("content")
                if (content != null) {
                    val trimmed = content.trim()
                    // A present but blank content attribute is treated like a missing one, so
                    // callers get null rather than an empty string.
                    if (trimmed.length > 0) {
                        return trimmed
                    }
                }
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            // Copies the whole reader into memory in 8192-char chunks. The reader is not closed
            // here, so the caller still owns it.
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            // read returns a negative count only at end of input. A count of 0 writes nothing and
            // simply loops to the next read.
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun readerCoverFrame(borderColor: Long, modifier: x1.t_2): x1.t_2 {
            // The same 8-unit corner radius shape is passed to both calls, so the outer b0.p_2.k
            // decoration with 1f and borderColor follows the corners given to b2.k.k.
            val cornerRadius = 8f
            return b0.p_2.k(b2.k.k(modifier, 16f, p0.g_2.c(cornerRadius), 0L, 0L, 24), 1f, borderColor, p0.g_2.c(cornerRadius))
        }

        /**
         * Attaches a ScreenDrawnReporter to the fragment's root view and then forces a redraw.
         * requireView throws if the fragment has no view yet, so this must run after the view
         * exists (for example from onViewCreated).
         */
        @JvmStatic
        fun reportScreenDrawn(fragment: Fragment, analytics: Analytics, eventName: String?, startTime: Long, params: Map<*, *>) {
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            val view: View = fragment.requireView()
            // The reporter receives the view, its lifecycle owner, the analytics sink, the event
            // name, the parameters and the start time, so any timing it reports is measured from
            // `startTime`.
            f5.b0_2.a(view, ScreenDrawnReporter(view, viewLifecycleOwner, analytics, eventName, params, startTime))
            // postInvalidateOnAnimation schedules an invalidation on the next animation frame, so
            // a draw pass happens even if nothing else on screen changed.
            view.postInvalidateOnAnimation()
        }

        /** Returns the next offset after [offset] that does not split a surrogate pair. */
        @JvmStatic
        fun nextBoundary(text: CharSequence, offset: Int, end: Int): Int {
            // Returns the text length for any offset at or past the end, so the indexing further
            // down never runs out of range.
            if (offset >= text.length) {
                return text.length
            }
            var next = offset + 1
            // The candidate boundary starts at `end`, clamped into offset+1 to the text length, so
            // it always moves forward by at least one char.
            var boundary = end.coerceIn(next, text.length)
            // Backs off by one when the candidate would land between a high and a low surrogate.
            // For the chars a, high, low, b with offset 0 and end 2, the boundary becomes 1, which
            // is still past offset 0 and is returned.
            if (boundary < text.length && Character.isLowSurrogate(text[boundary])
                && Character.isHighSurrogate(text[boundary - 1])
            ) {
                boundary--
            }
            // When backing off leaves no progress, step over the whole pair instead. For the same
            // text with offset 1 (the high surrogate) and end 2, the boundary drops to 1 ≤ offset,
            // text[2] is a low surrogate, and the result is 3.
            if (boundary <= offset) {
                if (Character.isHighSurrogate(text[offset])) {
                    val following = text.getOrNull(next)
                    if (following != null && Character.isLowSurrogate(following)) {
                        next = offset + 2
                    }
                }
                boundary = next
            }
            val length = text.length
            // Final clamp: offset + 2 can reach the text length but never exceed it, so this
            // mainly guards the earlier arithmetic.
            if (boundary > length) {
                return length
            }
            return boundary
        }

        @JvmStatic
        fun startCoroutineCancellable(block: (Any?, Any?) -> Any?, receiver: v10.a_2, completion: v10.a_2) {
            // Builds a continuation from `block`, `receiver` and `completion` through z00.f_2.a
            // and then z00.f_2.b, and passes it to a20.g_2.a with Unit as the value.
            try {
                val continuation = z00.f_2.b(z00.f_2.a(block, receiver, completion))
                a20.g_2.a(l0_2.a, continuation)
            } catch (e: Throwable) {
                var cause = e
                // A DispatchException is replaced by its `c` field before reporting, so
                // `completion` sees that inner throwable rather than the wrapper.
                if (cause is DispatchException) {
                    cause = cause.c
                }
                // The failure is both delivered to `completion` and rethrown, so the caller's
                // stack also sees it.
                completion.resumeWith(Result.failure<Any?>(cause))
                throw cause
            }
        }

        /**
         * Inverse of getFieldTypeToIndex: 0 and 1 round-trip to DEFAULT and EXTENDED, and any
         * other stored value throws instead of guessing.
         */
        @JvmStatic
        fun fieldTypeOf(value: Int): FieldType = when (value) {
            0 -> FieldType.DEFAULT
            1 -> FieldType.EXTENDED
            else -> throw IllegalArgumentException("Unsupported fieldType with value $value")
        }

        @JvmStatic
        fun tagOf(obj: Any): ClassTag {
            // Uses the runtime class's simple name, so every instance of one class produces an
            // equal tag.
            return ClassTag(obj.javaClass.simpleName)
        }

        @JvmStatic
        fun tocItems(toc: TableOfContents, publicationId: PublicationId): ArrayList<TocItem> {
            // Top-level entries get ids "srt-toc-0", "srt-toc-1" and so on by position; the ids
            // depend on order, not on titles or hrefs.
            return (toc.entries as Iterable<*>).mapIndexedTo(ArrayList()) { index, entry ->
                toTocItem(entry as TocEntry, publicationId, "srt-toc-$index")
            }
        }

        @JvmStatic
        fun toTocItem(entry: TocEntry, publicationId: PublicationId, id: String): TocItem {
            val title = entry.title
            // Every item points at the start of its entry's href (progression 0.0), and the title
            // is copied as is.
            val locator = Locator(publicationId, entry.href, progression = 0.0)
            // Recurses depth-first, appending each child's index to the parent id. The second
            // child of "srt-toc-0" becomes "srt-toc-0-1", so ids stay unique across the whole
            // tree.
            val children = (entry.children as Iterable<*>).mapIndexedTo(ArrayList()) { index, child ->
                toTocItem(child as TocEntry, publicationId, "$id-$index")
            }
            return TocItem(id, title, locator, children)
        }

        /** Subscribes directly when the source (and the mapped publisher) can supply a scalar value. */
        @JvmStatic
        fun tryScalarMapSubscribe(source: z50.a_2, subscriber: z50.b_2, mapper: b00.c_2): Boolean {
            // Only sources that are also Callable take this path. For any other source the method
            // returns false and does nothing, leaving the normal subscription to the caller.
            if (source is Callable<*>) {
                val value: Any?
                try {
                    value = source.call()
                } catch (e: Throwable) {
                    nd.a_2.F(e)
                    o00.d_2.b(e, subscriber)
                    return true
                }
                // A null scalar goes to the subscriber through o00.d_2.a, and the method still
                // reports true.
                if (value == null) {
                    o00.d_2.a(subscriber)
                    return true
                }
                val mapped: z50.a_2
                try {
                    val result = mapper.apply(value)
                    // Any throwable from the mapper, or from the d00.d_2.a check carrying the
                    // null-Publisher message, ends in the catch below and reaches the subscriber
                    // the same way as a source failure.
                    d00.d_2.a(result, "The mapper returned a null Publisher")
                    mapped = result as z50.a_2
                } catch (e: Throwable) {
                    nd.a_2.F(e)
                    o00.d_2.b(e, subscriber)
                    return true
                }
                // If the mapped publisher is itself Callable, its value is read right away and
                // wrapped in o00.e_2 for subscriber.e, with the same error and null handling as
                // the outer value.
                if (mapped is Callable<*>) {
                    val inner: Any?
                    try {
                        inner = mapped.call()
                    } catch (e: Throwable) {
                        nd.a_2.F(e)
                        o00.d_2.b(e, subscriber)
                        return true
                    }
                    if (inner == null) {
                        o00.d_2.a(subscriber)
                        return true
                    }
                    subscriber.e(o00.e_2(subscriber, inner))
                    return true
                }
                // Non-scalar mapped publishers are subscribed directly; once the source is
                // Callable this method returns true on every path.
                mapped.a(subscriber)
                return true
            }
            return false
        }

        @JvmStatic
        fun itemExtent(vertical: Boolean, layoutInfo: v_2, index: Int): Int {
            if (vertical) {
                return (layoutInfo.m[index] as w_2).w
            }
            return (layoutInfo.m[index] as w_2).x
        }

        @JvmStatic
        fun runtimeFlagOrDefault(flag: b9.o_2, defaultValue: Number): Any? {
            // Only Exception subclasses fall back to `defaultValue` after a log line tagged
            // "RuntimeFlags"; Errors still propagate to the caller.
            return try {
                flag.zza()
            } catch (e: Exception) {
                zzc.zzn("RuntimeFlags", "Fail to get the runtime flags: " + e.toString())
                defaultValue
            }
        }

        /**
         * Shared implementation behind the three button variants below. It records per-parameter
         * change bits, fills in defaulted arguments, picks container and content colors from
         * `enabled`, drives a shadow elevation from the latest interaction, then hands everything
         * to l8_2.c. Callers that already resolved their defaults pass 0 for `defaults`.
         */
        @JvmStatic
        fun button(
            onClick: () -> Unit,
            modifier: x1.t_2,
            enabled: Boolean,
            shape: q1_2,
            colors: c0_2,
            elevation: h0_2?,
            border: y_2?,
            contentPadding: v1_2,
            content: (Any?, Any?, Any?) -> Unit,
            composer: j1.p_2,
            changed: Int,
            defaults: Int
        ) {
            // Parameters are copied into vars because the default-resolving branch below may
            // replace shape, colors, elevation, border, padding and enabled.
            var enabled = enabled
            var shape = shape
            var colors = colors
            var elevation = elevation
            var border = border
            var contentPadding = contentPadding
            val r = composer as j1.r_2
            r.l0(-1310015664)
            // Bit flags record which parameters changed since the last composition.
            var dirty = if ((changed and 6) == 0) (if (r.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (r.f(modifier)) 32 else 16
            }
            // The bits of `defaults` mark arguments to replace: 4 enabled, 8 shape, 0x10 colors,
            // 0x20 elevation, 0x40 border, 0x80 padding, 0x100 the unnamed ninth slot. A defaulted
            // enabled slot is forced to 0x180 without asking r.
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (r.g(enabled)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                // A defaulted shape, colors or elevation records its "not changed" value (1024,
                // 8192, 65536) without calling r.f on the placeholder argument.
                dirty = dirty or if ((defaults and 8) == 0 && r.f(shape)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && r.f(colors)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or if ((defaults and 0x20) == 0 && r.f(elevation)) 131072 else 65536
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (r.f(border)) 1048576 else 524288
            }
            val paddingDefault = defaults and 0x80
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or if (r.f(contentPadding)) 8388608 else 4194304
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                // The ninth slot has no parameter of its own; it is filled either from the
                // defaults bit or by passing null to r.f.
                dirty = dirty or if (r.f(null)) 67108864 else 33554432
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or if (r.h(content)) 536870912 else 268435456
            }
            // 0x12492493 picks bit 0 plus the low bit of each of the ten slots, and 306783378 is
            // the same pattern without bit 0. The second argument is therefore false only when bit
            // 0 is clear and every slot holds a value with that low bit set (for example 2, 16,
            // 128); r.d0 runs instead in the else branch.
            if (r.a0(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                r.f0()
                // With bit 1 of `changed` set and r.F() false, the given arguments are kept and
                // only the change bits of defaulted shape, colors and elevation are cleared. In
                // every other case the defaults are filled in below.
                if ((changed and 1) != 0 && !r.F()) {
                    r.d0()
                    if ((defaults and 8) != 0) {
                        // 0x1c00, 0xe000 and 0x70000 are the full three-bit slots of shape, colors
                        // and elevation; clearing them stops stale caller bits from reaching later
                        // checks.
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    // A defaulted enabled is always true; a caller-supplied value is kept
                    // otherwise.
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 8) != 0) {
                        shape = m6_2.b(i1.i_2.b, r)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        // Default colors come from g1.d0_2.b applied to the s1_2 value read
                        // through r.j(t1_2.a).
                        colors = g1.d0_2.b(r.j(t1_2.a) as s1_2)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        elevation = h0_2(x_2.b, x_2.k, x_2.h, x_2.i, x_2.d)
                        dirty = dirty and 0x70000.inv()
                    }
                    if (borderDefault != 0) {
                        border = null
                    }
                    if (paddingDefault != 0) {
                        contentPadding = g1.d0_2.a
                    }
                }
                r.r()
                r.j0(1691738187)
                // When the slot reads as the sentinel j1.o_2.a, a fresh source from tq_2.e(r) is
                // used; otherwise the stored one is reused.
                val cachedSource = r.V()
                val empty = j1.o_2.a
                val interactionSource = (if (cachedSource === empty) tq_2.e(r) else cachedSource) as f0.j_2
                r.q(false)
                // Enabled buttons use fields a and b of the colors; disabled ones use c and d, so
                // colors must supply all four.
                val containerColor = if (enabled) colors.a else colors.c
                val contentColor = if (enabled) colors.b else colors.d
                val shadowAnimatable: z.k?
                if (elevation == null) {
                    r.j0(1691921830)
                    r.q(false)
                    shadowAnimatable = null
                } else {
                    r.j0(-499611205)
                    // Repacks two slots into a small local bit set: enabled bits 7–9 move to bits
                    // 1–3, and elevation bits 16–18 move to bits 7–9.
                    val elevationDirty = ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
                    var interactionsValue = r.V()
                    // The interaction list and its collector are built only when the slot is
                    // empty; the collector is rebuilt only when r.f reports the interaction source
                    // changed.
                    if (interactionsValue === empty) {
                        interactionsValue = v1.x_2()
                        r.u0(interactionsValue)
                    }
                    val interactions = interactionsValue as v1.x_2
                    val sourceChanged = r.f(interactionSource)
                    var collector = r.V()
                    if (sourceChanged || collector === empty) {
                        collector = f0_2(interactionSource, interactions, null, 0)
                        r.u0(collector)
                    }
                    s0_2.e(collector as (Any?, Any?) -> Any?, r, interactionSource)
                    val interaction = v00.i0_2.X(interactions) as f0.h_2?
                    val target = if (!enabled) {
                        elevation.e
                    } else if (interaction is f0.m_2) {
                        elevation.b
                    } else if (interaction is f0.f_2) {
                        elevation.d
                    } else if (interaction is f0.d_2) {
                        elevation.c
                    } else {
                        elevation.a
                    }
                    var animatableValue = r.V()
                    if (animatableValue === empty) {
                        // The holder is created once with the first target wrapped in v3.h_2;
                        // later targets go through the animation block rebuilt below rather than a
                        // new holder.
                        animatableValue = z.b_2(v3.h_2(target), a2_2.c)
                        r.u0(animatableValue)
                    }
                    val animatable = animatableValue as z.b_2
                    val targetKey = v3.h_2(target)
                    // Within each repacked slot, 4 counts as changed and 2 or 6 as unchanged. Any
                    // other value (0 or 8 and above) falls back to asking r about enabled or
                    // elevation. The block is also rebuilt whenever animatable, target or
                    // interaction differ.
                    val invalid = r.h(animatable) or r.c(target) or
                        ((((elevationDirty and 0xe) xor 6) > 4 && r.g(enabled)) || (elevationDirty and 6) == 4) or
                        ((((elevationDirty and 0x380) xor 0x180) > 256 && r.f(elevation)) || (elevationDirty and 0x180) == 256) or
                        r.h(interaction)
                    var animation = r.V()
                    if (invalid || animation === empty) {
                        animation = g1.g0_2(animatable, target, enabled, elevation, interaction, null, 0)
                        r.u0(animation)
                    }
                    s0_2.e(animation as (Any?, Any?) -> Any?, r, targetKey)
                    shadowAnimatable = animatable.c
                    r.q(false)
                }
                // The shadow value is read from animatable.c's `d` state as a v3.h_2 and unwrapped
                // to its `c` float.
                val shadowElevation = if (shadowAnimatable != null) {
                    (shadowAnimatable.d.value as v3.h_2).c
                } else {
                    0f
                }
                var semantics = r.V()
                if (semantics === empty) {
                    // The semantics lambda t8_2(23) is created once and reused on every later
                    // pass.
                    semantics = t8_2(23)
                    r.u0(semantics)
                }
                val semanticsModifier = f3.x_2.b(modifier, false, semantics as (Any?) -> Any?)
                // Content is wrapped together with contentColor and contentPadding, so padding and
                // color changes reach the caller's content through this wrapper.
                val surfaceContent = r1.g_2.e(-535639973, m0_2(0, contentColor, contentPadding, content), r)
                l8_2.c(
                    onClick, semanticsModifier, enabled, shape, containerColor, contentColor, 0.0f, shadowElevation,
                    border, interactionSource, surfaceContent, r, (dirty and 0x1f8e) or ((dirty shl 6) and 0xe000000), 64
                )
            } else {
                r.d0()
            }
            // The stored g1.j0_2 captures the original `changed` and `defaults`, not `dirty`, so a
            // repeat call starts from the same inputs.
            val scope = r.u()
            if (scope != null) {
                scope.d = g1.j0_2(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, changed, defaults)
            }
        }

        /**
         * Builds a horizontal drag-to-reorder list. It keeps a scroll job holder, a list state,
         * two coroutine scopes, a swap action, a DragAndDropRowState and a gesture handler across
         * passes, then hands a row-content lambda to u5.b_2.c.
         */
        @JvmStatic
        fun dragAndDropRow(items: List<*>, onSwap: (Int, Int) -> Unit, itemContent: r1.f_2, composer: j1.p_2, changed: Int) {
            val r = composer as j1.r_2
            r.l0(-668107935)
            var dirty = if ((changed and 6) == 0) (if (r.h(items)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (r.h(onSwap)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (r.h(itemContent)) 256 else 128
            }
            // 0x93 picks bit 0 and the low bit of the three slots; equality with 146 (2 + 16 +
            // 128) means every slot reported unchanged and bit 0 is clear.
            if (r.a0(dirty and 1, (dirty and 0x93) != 146)) {
                val empty = j1.o_2.a
                var scrollJobValue = r.V()
                if (scrollJobValue === empty) {
                    // Created once with an initial null value; the same holder is passed to each
                    // DragGestureHandler built below.
                    scrollJobValue = j1.t_2.s(null)
                    r.u0(scrollJobValue)
                }
                val scrollJob = scrollJobValue as j1.q1_2
                val listState = j0.h0_2.a(0, 3, r)
                var scopeValue = r.V()
                if (scopeValue === empty) {
                    scopeValue = s0_2.j(r)
                    r.u0(scopeValue)
                }
                val coroutineScope = scopeValue as v10.c0_2
                // The slot equals exactly 32 only when onSwap was reported changed, which forces a
                // new SwapAction.
                val onSwapChanged = (dirty and 0x70) == 32
                var swapValue = r.V()
                if (onSwapChanged || swapValue === empty) {
                    swapValue = SwapAction(0, onSwap)
                    r.u0(swapValue)
                }
                val swapAction = swapValue as (Any?, Any?) -> Any?
                var stateScopeValue = r.V()
                if (stateScopeValue === empty) {
                    stateScopeValue = s0_2.j(r)
                    r.u0(stateScopeValue)
                }
                val stateScope = stateScopeValue as v10.c0_2
                val listStateChanged = r.f(listState)
                var rowStateValue = r.V()
                // The row state is rebuilt only when the list state changes or the slot is empty;
                // a new swapAction alone does not rebuild it.
                if (listStateChanged || rowStateValue === empty) {
                    rowStateValue = DragAndDropRowState(listState, stateScope, swapAction)
                    r.u0(rowStateValue)
                }
                val rowState = rowStateValue as DragAndDropRowState
                val fillModifier = g2_2.e(x1.q_2.a, 1.0f)
                val handlerChanged = r.h(rowState) or r.h(coroutineScope)
                var handlerValue = r.V()
                // A new handler is created whenever the row state or the handler scope changes
                // identity, so gestures always act on the current DragAndDropRowState.
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = DragGestureHandler(rowState, scrollJob, coroutineScope, 0)
                    r.u0(handlerValue)
                }
                val gestureModifier = t0_2.b(fillModifier, rowState, handlerValue as PointerInputEventHandler)
                val spacing = h0.j_2.i(8f)
                val padding = h0.d_2.c(2f, DragAndDropDefaults.verticalPadding)
                // (dirty and 0x380) == 256 means itemContent was reported changed, so the row
                // content lambda is rebuilt with it.
                val contentChanged = r.h(items) or r.h(rowState) or ((dirty and 0x380) == 256)
                var rowContent = r.V()
                if (contentChanged || rowContent === empty) {
                    rowContent = k0_2(items, rowState, itemContent, 18)
                    r.u0(rowContent)
                }
                u5.b_2.c(gestureModifier, listState, padding, spacing, null, null, false, null, rowContent as (Any?) -> Any?, r, 24960, 488)
            } else {
                r.d0()
            }
            val scope = r.u()
            if (scope != null) {
                scope.d = b1.a_2(changed, 3, items, onSwap, itemContent)
            }
        }

        /**
         * Lays out one entry of the drag-and-drop row. The dragged entry, and the entry that was
         * dragged before, are offset by a translation; every other entry gets the item-scope
         * modifier with z.j_2.d(0, 3, z.c0_2.c).
         */
        @JvmStatic
        fun dragAndDropItem(
            itemScope: j0.b_2,
            dragAndDropRowState: DragAndDropRowState,
            index: Int,
            modifier: x1.t_2,
            content: r1.f_2,
            composer: j1.p_2,
            changed: Int
        ) {
            val r = composer as j1.r_2
            r.l0(500400496)
            var dirty = if ((changed and 6) == 0) (if (r.f(itemScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (r.h(dragAndDropRowState)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (r.d(index)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (r.f(modifier)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (r.h(content)) 16384 else 8192
            }
            if (r.a0(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Looks for the dragged index among the items in listState.h().l(). It finds
                // nothing when no drag is active or the dragged item is not in that list, and the
                // offset then stays 0.
                val draggedItem = (dragAndDropRowState.listState.h().l() as Iterable<*>).firstOrNull {
                    val itemIndex = (it as j0.j_2).index
                    val draggedIndex = dragAndDropRowState.draggedIndex()
                    draggedIndex != null && itemIndex == draggedIndex
                } as j0.j_2?
                val offset = if (draggedItem != null) {
                    val initialOffset = (dragAndDropRowState.draggedItemInitialOffset.value as Number).toInt().toFloat()
                    // Offset is the distance dragged plus the starting offset minus the item's
                    // current offset. With an initial offset of 100, a drag of 40 and a current
                    // offset of 120, the result is 20.
                    dragAndDropRowState.draggedDistance() + initialOffset - draggedItem.offset
                } else {
                    0.0f
                }
                // Both values are scaled by 0.67 before z.d_2.b; an offset of 20 becomes 13.4.
                val translation = z.d_2.b(offset * 0.67f, null, r, 30)
                val previousTranslation = z.d_2.b((dragAndDropRowState.previousItemOffset.d() as Number).toFloat() * 0.67f, null, r, 30)
                val draggedIndex = dragAndDropRowState.draggedIndex()
                val isDragged = draggedIndex != null && index == draggedIndex
                val companion = x1.q_2.a
                val empty = j1.o_2.a
                val itemModifier: x1.t_2
                // The dragged item gets m20.z_2.V with 1.0f and a DragTranslationBlock in mode 0.
                // The block is rebuilt only when the translation object changes.
                if (isDragged) {
                    r.j0(-399796144)
                    val raised = m20.z_2.V(companion, 1.0f)
                    val translationChanged = r.f(translation)
                    var block = r.V()
                    if (translationChanged || block === empty) {
                        block = DragTranslationBlock(translation, 0)
                        r.u0(block)
                    }
                    itemModifier = p0_2.m(raised, block as (Any?) -> Any?)
                    r.q(false)
                } else {
                    val previousIndex = dragAndDropRowState.previousIndexOfDraggedItem.value as Int?
                    if (previousIndex == null || index != previousIndex) {
                        r.j0(-399465839)
                        r.q(false)
                        itemModifier = j0.b_2.a(itemScope, z.j_2.d(0, 3, z.c0_2.c))
                    } else {
                        r.j0(-399600689)
                        val raised = m20.z_2.V(companion, 1.0f)
                        val translationChanged = r.f(previousTranslation)
                        var block = r.V()
                        if (translationChanged || block === empty) {
                            block = DragTranslationBlock(previousTranslation, 1)
                            r.u0(block)
                        }
                        itemModifier = p0_2.m(raised, block as (Any?) -> Any?)
                        r.q(false)
                    }
                }
                // The caller's modifier comes first, and the item-specific modifier is chained
                // after it.
                val combined = modifier.j(itemModifier)
                val measurePolicy = h0.v_2.a(h0.j_2.c, x1.c_2.n, r, 0)
                val compositeKey = j1.t_2.l(r)
                val locals = r.l()
                val materialized = m20.b_2.s(r, combined)
                val constructor = x2.i_2.b
                // Node emission: j1.t_2.r() runs when r.a is null. Then either r.k with the
                // constructor or r.x0 runs depending on r.S, followed by measure policy, locals,
                // the composite key hash (only when r.S is set or the stored key differs) and the
                // modifier, in that order.
                if (r.a == null) {
                    j1.t_2.r()
                }
                r.n0()
                if (r.S) {
                    r.k(constructor)
                } else {
                    r.x0()
                }
                j1.t_2.B(x2.i_2.g, r, measurePolicy)
                j1.t_2.B(x2.i_2.f, r, locals)
                val setCompositeKeyHash = x2.i_2.j
                if (r.S || r.V() != compositeKey) {
                    o1_2.h(compositeKey, r, compositeKey, setCompositeKeyHash)
                }
                j1.t_2.B(x2.i_2.d, r, materialized)
                // Content receives h0.x_2.a and isDragged, so it can draw the dragged state. Its
                // flags move the content slot from bits 13–15 to 7–9 and fill the first slot with
                // 6.
                content.b(h0.x_2.a, isDragged, r, ((dirty shr 6) and 0x380) or 6)
                r.q(true)
            } else {
                r.d0()
            }
            val scope = r.u()
            if (scope != null) {
                scope.d = DragAndDropItemRestart(itemScope, dragAndDropRowState, index, modifier, content, changed, 0)
            }
        }

        /**
         * Keeps one state object that tracks the current snackbar key and a list of keyed item
         * wrappers. The list is rebuilt only when `current` changes; each pass then emits every
         * stored item under its own key.
         */
        @JvmStatic
        fun fadeInFadeOutSnackbar(current: q7?, modifier: x1.t_2, content: (Any?, Any?, Any?) -> Unit, composer: j1.p_2, changed: Int) {
            val r = composer as j1.r_2
            r.l0(-977568115)
            var dirty = if ((changed and 6) == 0) (if (r.f(current)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (r.f(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (r.h(content)) 256 else 128
            }
            if (r.a0(dirty and 1, (dirty and 0x93) != 146)) {
                val paneTitle = h1.i_2.j(R.string.m3c_snackbar_pane_title, r)
                var stateValue = r.V()
                if (stateValue === j1.o_2.a) {
                    stateValue = u2_2()
                    r.u0(stateValue)
                }
                val state = stateValue as u2_2
                val currentKey = state.a
                val items = state.b as ArrayList<Any?>
                // Rebuilds the list from the old keys plus `current`, then drops nulls. With
                // stored key A and current B the list becomes A, B. When current is null, it is
                // appended and then removed, leaving only A.
                if (current != currentKey) {
                    r.j0(1154891761)
                    state.a = current
                    val keys = ArrayList<q7?>(items.size)
                    for (i in 0 until items.size) {
                        keys.add((items[i] as t2_2).a as q7?)
                    }
                    val newKeys = v00.i0_2.s0(keys) as ArrayList<q7?>
                    if (!newKeys.contains(current)) {
                        newKeys.add(current)
                    }
                    items.clear()
                    val presentKeys = ArrayList<q7>(newKeys.size)
                    for (i in 0 until newKeys.size) {
                        val key = newKeys[i]
                        if (key != null) {
                            presentKeys.add(key)
                        }
                    }
                    for (i in 0 until presentKeys.size) {
                        val key = presentKeys[i]
                        // Each key's wrapper captures `current`, the state and paneTitle, so every
                        // wrapper must be rebuilt whenever `current` changes, not just the new
                        // one.
                        items.add(t2_2(key, r1.g_2.e(-1952400805, u7_2(key, current, state, paneTitle), r)))
                    }
                    r.q(false)
                } else {
                    r.j0(1443908949)
                    r.q(false)
                }
                val measurePolicy = h0.p_2.d(x1.c_2.b, false)
                val compositeKey = j1.t_2.l(r)
                val locals = r.l()
                val materialized = m20.b_2.s(r, modifier)
                val constructor = x2.i_2.b
                if (r.a == null) {
                    j1.t_2.r()
                }
                r.n0()
                if (r.S) {
                    r.k(constructor)
                } else {
                    r.x0()
                }
                j1.t_2.B(x2.i_2.g, r, measurePolicy)
                j1.t_2.B(x2.i_2.f, r, locals)
                val setCompositeKeyHash = x2.i_2.j
                if (r.S || r.V() != compositeKey) {
                    o1_2.h(compositeKey, r, compositeKey, setCompositeKeyHash)
                }
                j1.t_2.B(x2.i_2.d, r, materialized)
                // state.c is refreshed on every pass, before the items are emitted.
                state.c = j1.t_2.n(r)
                r.j0(-1888182177)
                for (i in 0 until items.size) {
                    val item = items[i] as t2_2
                    val key = item.a as q7
                    val itemContent = item.b
                    // Each item runs inside r.h0 keyed by its q7 key, so items are tracked by key
                    // rather than by position in the list.
                    r.h0(1325010085, key)
                    itemContent.invoke(r1.g_2.e(-1893791890, g1.l0_2(3, content, key), r), r, 6)
                    r.q(false)
                }
                r.q(false)
                r.q(true)
            } else {
                r.d0()
            }
            val scope = r.u()
            if (scope != null) {
                scope.d = b1.a_2(changed, 5, current, modifier, content)
            }
        }

        /**
         * Fills in fixed elevation and padding, leaves the border null, and delegates to `button`
         * with `defaults` 0.
         */
        @JvmStatic
        fun filledTonalButton(
            onClick: () -> Unit,
            modifier: x1.t_2,
            enabled: Boolean,
            shape: q1_2,
            colors: c0_2,
            elevation: h0_2?,
            contentPadding: v1_2,
            content: (Any?, Any?, Any?) -> Unit,
            composer: j1.p_2,
            changed: Int
        ) {
            var enabled = enabled
            var elevation = elevation
            var contentPadding = contentPadding
            val r = composer as j1.r_2
            r.l0(-102343472)
            // Slot bits are computed unconditionally rather than only when `changed` leaves them
            // empty. 0x180 fills the enabled slot; 0x6d90000 fills the ninth, padding and border
            // slots and sets elevation to 65536.
            val dirty = changed or (if (r.h(onClick)) 4 else 2) or (if (r.f(modifier)) 32 else 16) or 0x180 or
                (if (r.f(shape)) 2048 else 1024) or (if (r.f(colors)) 16384 else 8192) or 0x6d90000
            if (r.a0(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                r.f0()
                val flags: Int
                // Both branches clear the elevation slot because elevation is replaced here. The
                // else branch sets elevation, contentPadding and enabled to fixed values.
                if ((changed and 1) != 0 && !r.F()) {
                    r.d0()
                    flags = dirty and 0x70000.inv()
                } else {
                    elevation = h0_2(i1.b0_2.b, i1.b0_2.h, i1.b0_2.e, i1.b0_2.f, 0f)
                    flags = dirty and 0x70000.inv()
                    contentPadding = g1.d0_2.a
                    enabled = true
                }
                r.r()
                // Masking with 0x7ffffffe clears bit 0 and the top bit before the flags go to
                // button.
                button(onClick, modifier, enabled, shape, colors, elevation, null, contentPadding, content, r, flags and 0x7ffffffe, 0)
            } else {
                r.d0()
            }
            val scope = r.u()
            if (scope != null) {
                scope.d = g1.i0_2(onClick, modifier, enabled, shape, colors, elevation, contentPadding, content, changed)
            }
        }

        /**
         * Resolves an outlined look (default shape, colors and a border built from a theme color)
         * and delegates to `button` with no elevation.
         */
        @JvmStatic
        fun outlinedButton(
            onClick: () -> Unit,
            modifier: x1.t_2,
            enabled: Boolean,
            shape: q1_2,
            colors: c0_2,
            border: y_2?,
            contentPadding: v1_2,
            content: (Any?, Any?, Any?) -> Unit,
            composer: j1.p_2,
            changed: Int,
            defaults: Int
        ) {
            var modifier = modifier
            var enabled = enabled
            var shape = shape
            var colors = colors
            var border = border
            var contentPadding = contentPadding
            val r = composer as j1.r_2
            r.l0(399974542)
            // The onClick bits are OR'ed in even when `changed` already fills that slot.
            var dirty = changed or (if (r.h(onClick)) 4 else 2)
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (r.f(modifier)) 32 else 16
            }
            val enabledDefault = defaults and 4
            dirty = if (enabledDefault != 0) {
                dirty or 0x180
            } else {
                dirty or (if (r.g(enabled)) 256 else 128)
            }
            dirty = dirty or if ((defaults and 8) == 0 && r.f(shape)) 2048 else 1024
            // 0x30000 marks the elevation slot as unchanged, since null is always passed for it.
            dirty = dirty or (if ((defaults and 0x10) == 0 && r.f(colors)) 16384 else 8192) or 0x30000
            // 0x6c00000 fills the padding and ninth slots, which are never read from the caller
            // here.
            dirty = dirty or (if ((defaults and 0x40) == 0 && r.f(border)) 1048576 else 524288) or 0x6c00000
            var resolvedEnabled = true
            if (r.a0(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                r.f0()
                if ((changed and 1) != 0 && !r.F()) {
                    r.d0()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = x1.q_2.a
                    }
                    // A caller-supplied enabled is kept only when the defaults bit is clear;
                    // otherwise resolvedEnabled stays true.
                    if (enabledDefault == 0) {
                        resolvedEnabled = enabled
                    }
                    if ((defaults and 8) != 0) {
                        shape = m6_2.b(i1.i_2.b, r)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        colors = g1.d0_2.c(r.j(t1_2.a) as s1_2)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        // The default border pairs i1.i_2.c with a theme color from t1_2.d. When
                        // disabled, that color is first passed through e2.d0_2.b with 0.1f and 14.
                        val width = i1.i_2.c
                        val color: Long
                        if (resolvedEnabled) {
                            r.j0(-112346942)
                            color = t1_2.d(i1.i0_2.d, r)
                            r.q(false)
                        } else {
                            r.j0(-112259336)
                            color = e2.d0_2.b(0.1f, 14, t1_2.d(i1.i0_2.d, r))
                            r.q(false)
                        }
                        border = b0.p_2.a(color, width)
                        dirty = dirty and 0x380000.inv()
                    }
                    // Padding is always set to g1.d0_2.a in this branch, whatever the caller
                    // passed.
                    contentPadding = g1.d0_2.a
                    enabled = resolvedEnabled
                }
                r.r()
                button(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content, r, dirty and 0x7ffffffe, 0)
            } else {
                r.d0()
            }
            val scope = r.u()
            if (scope != null) {
                scope.d = OutlinedButtonRestart(onClick, modifier, enabled, shape, colors, border, contentPadding, content, changed, defaults)
            }
        }

        @JvmStatic
        fun snackbarHost(hostState: v7_2, modifier: x1.t_2, snackbar: (Any?, Any?, Any?) -> Unit, composer: j1.p_2, changed: Int) {
            var snackbar = snackbar
            val r = composer as j1.r_2
            r.l0(-1077081618)
            // 0x1b0 fills the modifier and snackbar slots, so neither is compared.
            val dirty = changed or 0x1b0
            val resolvedModifier: x1.t_2
            if (r.a0(dirty and 1, (dirty and 0x93) != 146)) {
                // Inside this branch the snackbar argument is replaced by z1_2.b before use.
                snackbar = z1_2.b
                val currentData = hostState.b.value as q7?
                val accessibilityManager = r.j(n1_2.a) as y2.c_2?
                val keysChanged = r.f(currentData) or r.h(accessibilityManager)
                var timeout = r.V()
                // The o7_2 block is rebuilt when the current data or the accessibility manager
                // changes, and it is handed to s0_2.e keyed by the current data.
                if (keysChanged || timeout === j1.o_2.a) {
                    timeout = o7_2(currentData, accessibilityManager, null, 1)
                    r.u0(timeout)
                }
                s0_2.e(timeout as (Any?, Any?) -> Any?, r, currentData)
                val data = hostState.b.value as q7?
                val companion = x1.q_2.a
                // The value 432 (0x1b0) leaves the first slot empty, so fadeInFadeOutSnackbar
                // compares `data` itself while treating modifier and content as given.
                fadeInFadeOutSnackbar(data, companion, snackbar, r, 432)
                // The stored re-invocation gets the plain modifier x1.q_2.a when the body ran, and
                // the caller's modifier otherwise.
                resolvedModifier = companion
            } else {
                r.d0()
                resolvedModifier = modifier
            }
            val resolvedSnackbar = snackbar
            val scope = r.u()
            if (scope != null) {
                scope.d = ao.l_2(hostState, resolvedModifier, resolvedSnackbar, changed, 8)
            }
        }

        /**
         * Resolves text-button defaults and delegates to `button` with null elevation and border.
         */
        @JvmStatic
        fun textButton(
            onClick: () -> Unit,
            modifier: x1.t_2,
            enabled: Boolean,
            shape: q1_2,
            colors: c0_2,
            contentPadding: v1_2,
            content: (Any?, Any?, Any?) -> Unit,
            composer: j1.p_2,
            changed: Int,
            defaults: Int
        ) {
            var modifier = modifier
            var enabled = enabled
            var shape = shape
            var colors = colors
            var contentPadding = contentPadding
            val r = composer as j1.r_2
            r.l0(-1061374109)
            var dirty = if ((changed and 6) == 0) (if (r.h(onClick)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (r.f(modifier)) 32 else 16
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (r.g(enabled)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if ((defaults and 8) == 0 && r.f(shape)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && r.f(colors)) 16384 else 8192
            }
            // 0x1b0000 fills the elevation and border slots, since this variant has neither
            // parameter.
            var withPadding = 0x1b0000 or dirty
            val paddingDefault = defaults and 0x80
            if (paddingDefault != 0) {
                // 0xdb0000 additionally marks the padding slot when padding is defaulted.
                withPadding = 0xdb0000 or dirty
            } else if ((0xc00000 and changed) == 0) {
                withPadding = withPadding or if (r.f(contentPadding)) 8388608 else 4194304
            }
            var flags = withPadding or 0x6000000
            if ((0x30000000 and changed) == 0) {
                flags = flags or if (r.h(content)) 536870912 else 268435456
            }
            var resolvedEnabled = true
            if (r.a0(flags and 1, (0x12492493 and flags) != 306783378)) {
                r.f0()
                if ((changed and 1) != 0 && !r.F()) {
                    r.d0()
                    if ((defaults and 8) != 0) {
                        flags = flags and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        flags = flags and 0xe000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = x1.q_2.a
                    }
                    if (enabledDefault == 0) {
                        resolvedEnabled = enabled
                    }
                    if ((defaults and 8) != 0) {
                        shape = m6_2.b(i1.i_2.b, r)
                        flags = flags and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        colors = g1.d0_2.d(r.j(t1_2.a) as s1_2)
                        flags = flags and 0xe000.inv()
                    }
                    if (paddingDefault != 0) {
                        // The default padding here is g1.d0_2.b, while the other two variants use
                        // g1.d0_2.a.
                        contentPadding = g1.d0_2.b
                    }
                    enabled = resolvedEnabled
                }
                r.r()
                button(onClick, modifier, enabled, shape, colors, null, null, contentPadding, content, r, flags and 0x7ffffffe, 0)
            } else {
                r.d0()
            }
            val scope = r.u()
            if (scope != null) {
                scope.d = g1.k0_2(onClick, modifier, enabled, shape, colors, contentPadding, content, changed, defaults)
            }
        }

        /** Picks the best result: the shortest ascending time or fewest mistakes, otherwise the highest value of the result's kind. */
        @JvmStatic
        fun bestResult(results: List<ExerciseResult>): ExerciseResult {
            // first() throws on an empty list. The first element's class picks the rule, and every
            // other element is cast to that class, so a mixed list fails with ClassCastException.
            val first = results.first()
            if (first is AscendingTimeResult) {
                // Ascending times keep the smallest value: times 30, 25 and 40 return the 25
                // result. Ties return the earliest element.
                return results.minBy { (it as AscendingTimeResult).time }
            }
            if (first is DescendingTimeResult) {
                // Descending times, speed and score keep the largest value; mistakes keep the
                // smallest.
                return results.maxBy { (it as DescendingTimeResult).time }
            }
            if (first is MistakeResult) {
                return results.minBy { (it as MistakeResult).mistakes }
            }
            if (first is SpeedResult) {
                return results.maxBy { (it as SpeedResult).speed }
            }
            if (first !is ScoreResult) {
                throw IllegalStateException("ExerciseResults type cannot be handled: " + first.javaClass.name)
            }
            return results.maxBy { (it as ScoreResult).score }
        }

        @JvmStatic
        fun reportMultipart(callback: (Any?) -> Any?, element: Any?, context: y00.i_2) {
            // Runs the callback once and passes any UndeliveredElementException to nd.a_2.y
            // together with `context`; a clean run reports nothing.
            val exception = tryInvokeMultipart(callback, element, null)
            if (exception != null) {
                nd.a_2.y(context, exception)
            }
        }

        @JvmStatic
        fun tryInvokeMultipart(
            callback: (Any?) -> Any?,
            element: Any?,
            undeliveredElementException: UndeliveredElementException?
        ): UndeliveredElementException? {
            // On success the incoming exception comes back unchanged (possibly null), so repeated
            // calls can thread one accumulator through.
            try {
                callback(element)
                return undeliveredElementException
            } catch (e: Throwable) {
                // A later failure is attached to the existing exception as suppressed, unless it
                // is that exception's own cause. In that case, or when there is no existing
                // exception, a new exception wrapping the failure is returned.
                if (undeliveredElementException != null && undeliveredElementException.cause !== e) {
                    undeliveredElementException.addSuppressed(e)
                    return undeliveredElementException
                }
                return UndeliveredElementException("Exception in undelivered element handler for $element", e)
            }
        }

        @JvmStatic
        fun decodeFromStream(json: l20.b_2, deserializer: g20.b_2, stream: InputStream): Any? {
            val reader = m20.w_2(stream)
            val charsetReader = reader.a
            // The finally block returns the reader's byte array to m20.h_2.c whether or not
            // decoding throws.
            try {
                return m20.g0_2.a(json, deserializer, reader)
            } finally {
                val bytePool = m20.h_2.c
                val bytes = charsetReader.c.array()
                bytePool.a(bytes)
            }
        }

        @JvmStatic
        fun dimensionResource(id: Int, composer: j1.p_2): Float {
            val r = composer as j1.r_2
            val density = r.j(n1_2.h) as v3.d_2
            // getDimension yields pixels, and dividing by the current density converts them to
            // density-independent units: 48 px at density 3 gives 16.
            return (r.j(AndroidCompositionLocals_androidKt.c) as Resources).getDimension(id) / density.density
        }

        @JvmStatic
        fun encodeToStream(json: l20.b_2, serializer: g20.b_2, value: Any?, stream: FilterOutputStream) {
            val writer = m20.h0_2(stream)
            val bytes = writer.b
            try {
                // The finally block calls writer.e() and then returns the char buffer and the byte
                // array to their pools, even when encoding throws.
                m20.g0_2.b(json, writer, serializer, value)
            } finally {
                writer.e()
                val charPool = m20.k.c
                val chars = writer.c
                charPool.a(chars)
                val bytePool = m20.i_2.c
                bytePool.a(bytes)
            }
        }

        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            // Width stays unbounded (Int.MAX_VALUE) when soft wrap is off and the overflow is not
            // an ellipsis kind, or when v3.b_2.d(constraints) is false. Otherwise the bound comes
            // from v3.b_2.h(constraints).
            val maxWidth = if (!softWrap && !isEllipsisOverflow(overflow) || !v3.b_2.d(constraints)) {
                Int.MAX_VALUE
            } else {
                v3.b_2.h(constraints)
            }
            // Unless v3.b_2.j(constraints) already equals the bound, the intrinsic width is
            // converted by q0.i1_2.a and clamped between the two. The result keeps zero lower
            // bounds and v3.b_2.g(constraints) as the height.
            val width = if (v3.b_2.j(constraints) != maxWidth) {
                q0.i1_2.a(maxIntrinsicWidth).coerceIn(v3.b_2.j(constraints), maxWidth)
            } else {
                maxWidth
            }
            val height = v3.b_2.g(constraints)
            return v3.a_2.b(0, width, 0, height)
        }

        @JvmStatic
        fun forEachLine(reader: BufferedReader, action: (String) -> Unit) {
            // useLines closes the reader after the last line, including when `action` throws.
            reader.useLines { lines -> lines.forEach(action) }
        }

        /**
         * Inverse of fieldTypeOf: DEFAULT maps to 0 and EXTENDED to 1; any other enum constant
         * throws.
         */
        @JvmStatic
        fun getFieldTypeToIndex(fieldType: FieldType): Int = when (fieldType) {
            FieldType.DEFAULT -> 0
            FieldType.EXTENDED -> 1
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun generationalId(workSpec: u_2): i8.n_2 {
            // Builds an i8.n_2 from the spec's `a` and `t` fields.
            return i8.n_2(workSpec.a, workSpec.t)
        }

        @JvmStatic
        fun totalCount(groups: ListGroups): Int {
            // Adds up the sizes of all eleven groups as a running sum: sizes 2, 0, 3 and eight
            // zeros give 5.
            val size = (groups.first as Collection<*>).size
            val second = (groups.second as Collection<*>).size + size
            val third = (groups.third as Collection<*>).size + second
            val fourth = (groups.fourth as Collection<*>).size + third
            val fifth = (groups.fifth as Collection<*>).size + fourth
            val sixth = (groups.sixth as Collection<*>).size + fifth
            val seventh = (groups.seventh as Collection<*>).size + sixth
            val eighth = (groups.eighth as Collection<*>).size + seventh
            val ninth = (groups.ninth as Collection<*>).size + eighth
            val tenth = (groups.tenth as Collection<*>).size + ninth
            return (groups.eleventh as Collection<*>).size + tenth
        }

        @JvmStatic
        fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
            // Resolves one attribute against the context's theme. defaultColor comes back when the
            // theme does not supply it.
            val array: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                return array.getColor(0, defaultColor)
            } finally {
                // recycle runs in finally, so the TypedArray is released even when getColor
                // throws.
                array.recycle()
            }
        }

        @JvmStatic
        fun getColumnIndex(c: Cursor, name: String): Int {
            // Tries the exact name first, then the backtick-quoted form; either hit is returned
            // right away.
            val columnIndex = c.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }
            val quotedIndex = c.getColumnIndex("`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            // On API 25 and below, also match columns reported with a table prefix.
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnNames = c.columnNames
                val suffix = ".$name"
                val quotedSuffix = t0.c_2.d('`', ".", name)
                var index = 0
                for (columnName in columnNames) {
                    if (columnName.length >= name.length + 2
                        && (columnName.endsWith(suffix) || columnName[0] == '`' && columnName.endsWith(quotedSuffix))
                    ) {
                        return index
                    }
                    index++
                }
            }
            return -1
        }

        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = getColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            // The column list is only for the error message; if reading it throws, the message
            // says "unknown" and the failure is logged at debug level.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }
    }

    abstract fun recordComponentNames(type: Class<*>): Array<String>

    abstract fun isRecord(type: Class<*>): Boolean

    /**
     * Implementations report undecodable input by throwing InvalidProtocolBufferException, as the
     * signature declares.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, offset: Int, length: Int): String

    /**
     * Writes `text` into `bytes`, starting at `offset` and within `length`, and returns an Int
     * whose meaning is left to the subclass.
     */
    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun accessorMethod(type: Class<*>, field: Field): Method

    abstract fun canonicalConstructor(type: Class<*>): Constructor<*>
}
