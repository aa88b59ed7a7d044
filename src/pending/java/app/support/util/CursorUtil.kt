/*
 * Collects static helpers: database column lookup and one-shot SQL, progression and rounding math,
 * multimap edits on a HashTable whose values are single objects or HashBag sets, text style
 * default resolution, coroutine failure routing, bitmap conversion, and composables for a carousel
 * pager, lazy list, popup host, book cover, icon tiles and a selection handle. Each composable
 * opens a restart group, folds per-parameter change bits into a dirty mask, then runs or skips its
 * body. It remembers derived objects in slots keyed on the inputs that invalidate them, and ends
 * by attaching a restart object holding its arguments. Column lookup chains getColumnIndexOrThrow
 * to getColumnIndex to findColumnIndex.
 */
package app.support.util

import dramerex.RowSetLayout
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import androidx.lifecycle.w1_2
import animation.AnimationSpecs
import animation.PopupTransition
import bundles.BundleApi34
import clipping.Clip
import collection.HashBag
import collection.HashTable
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzes
import com.google.android.gms.internal.play_billing.zzim
import com.ralvilin.alexander.ralvilin.R
import common.InlineExecutor
import common.PendingFuture
import common.RejectionForwardingExecutor
import common.ResourceText
import coroutineinternal.DispatchedResume
import coroutineinternal.PlatformHandlers
import db.DbConnection
import db.DbStatement
import dbwrap.MappedStatement
import decay.SplineDecay
import drawables.DrawableManager
import drawing.FillMode
import flows.ValueStateStream
import flows.ValueStream
import flowstate.LifecycleCollector
import font.Family
import font.Slant
import font.Synthesis
import font.Weight
import format.TextBuilder
import foundation.FoundationUi
import foundation.Overscroll
import foundation.OverscrollDefaults
import foundation.PointerHandler
import geometry.Bounds
import geometry.RoundedRect
import gestures.Axis
import gestures.Fling
import gestures.StateLambda
import gestures.TargetedFling
import graphics.BasicShapes
import graphics.ColorMath
import graphics.LayerContext
import graphics.PlatformImage
import graphics.ShadowSpec
import ids.UuidFactory
import imageutil.BitmapChecks
import imageutil.Dimensions
import java.io.ByteArrayInputStream
import java.io.IOException
import java.math.RoundingMode
import java.security.GeneralSecurityException
import java.util.UUID
import java.util.concurrent.Executor
import keys.KeyBundle
import keysource.JsonKeyReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.suspendCancellableCoroutine
import lambdas.ComposableBlock
import layout.BoxPolicies
import layout.Columns
import layout.HorizontalSpacing
import layout.InsetValues
import layout.Insets
import layout.Sizing
import layout.Spacings
import layout.VerticalSpacing
import lazyitems.ItemContent
import lazylayout.LayoutMeasure
import lazylayout.LazyLayouts
import lazylayout.PrefetchDefaults
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import lazylayout.SemanticsState
import lazylist.ListBeyondBoundsState
import lazylist.ListIntervals
import lazylist.ListLayoutInfo
import lazylist.ListMeasurePolicy
import lazylist.ListRestart
import lazylist.ListSemantics
import lazylist.ListState
import lifecycleui.LifecycleLocals
import lines.LineLayout
import locale.LocaleSource
import material.ColorSet
import material.ColorSetLocals
import material.ContentLambda
import material.HostDisposer
import material.PopupHostRestart
import material.PopupSettings
import material.PopupUpdater
import material.PopupWindowHost
import material.StateReader
import material.Texts
import material.TypeScale
import material.TypeScaleLocals
import measure.Scales
import nested.ScrollConnection
import node.NodeOps
import pagerlayout.PagerLayout
import paging.MaxPagesSnapDistance
import paging.PageSizing
import paging.PagingRestart
import paging.PagingScrollConnection
import paging.PagingState
import platform.PlatformLocals
import pointer.PointerInputs
import readerui.BookCoverRestart
import readerui.IconCanvasRestart
import readerui.IconDrawer
import readerui.ToolIcon
import results.ResultRecord
import runtime.ComposeContext
import runtime.ComposeEngine
import runtime.ComposeOps
import runtime.Effects
import runtime.SlotToken
import runtime.Slots
import runtime.StateHolder
import runtime.ValueState
import saveable.SaveableOps
import screens.IconTileRestart
import screenstate.ScreenState
import search.ParagraphSearch
import selection.FieldSelectionManager
import selection.HandleDragObserver
import androidx.compose.foundation.text.selection.HandlePositionProvider
import selection.IndexedAction
import androidx.compose.foundation.text.selection.OffsetProvider
import selection.SelectionHandleRestart
import selection.SelectionHandles
import shapes.RoundedShapes
import sizing.ImageScale
import sizing.ImageSize
import snapping.PagerSnapProvider
import snapping.SnapDefaults
import snapping.SnapFling
import androidx.compose.foundation.gestures.snapping.SnapPosition
import snapping.SnapTarget
import snapping.StartSnap
import style.Align
import style.Decoration
import style.GeometricTransform
import style.Hyphenation
import style.Indent
import androidx.compose.ui.text.style.LineBreak
import style.Motion
import style.Overflow
import style.ResolvedDirection
import style.Shift
import style.TextDir
import style.UnspecifiedForeground
import support.Materializer
import support.SizeMath
import textinput.DragObserver
import textjoin.TextJoin
import textstyle.ParagraphDefaults
import androidx.compose.ui.text.ParagraphInfo
import textstyle.ParagraphStyling
import textstyle.PlatformParagraph
import textstyle.Ranges
import textstyle.SpanDefaults
import textstyle.SpanStyling
import textstyle.TextStyling
import ui.Alignments
import ui.HorizontalAlignment
import ui.ModifierRoot
import ui.UiModifier
import ui.VerticalAlignment
import unit.Direction
import unit.ScreenDensity

public abstract class CursorUtil {

    /**
     * Fixed at 11 and read only by toString, whose branch for 11 prints the delegate instead of
     * the default Object form.
     */
    @JvmField
    val kind: Int = 11

    public companion object {

        @JvmStatic
        fun execSql(connection: DbConnection, sql: String) {
            // Prepares the statement and steps it exactly once, so it suits statements that return
            // no rows or whose first step is all that matters. The use block closes the statement
            // even when step throws.
            val statement = connection.prepare(sql)
            statement.use { it.step() }
        }

        /**
         * Joins with bare commas and no spaces, using each element's toString; this is the format
         * splitToLongList parses back. An empty list gives an empty string.
         */
        @JvmStatic
        fun joinIds(list: List<*>): String {
            return list.joinToString(",")
        }

        @JvmStatic
        fun getColumnIndexOrThrow(stmt: DbStatement, name: String): Int {
            // Delegates the lookup, including the backtick and table-prefix fallbacks, to
            // getColumnIndex. Any non-negative index is returned as is.
            val index = getColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            // The column names are read only on the failure path, so the message lists what the
            // statement exposes. Example: Column 'age' does not exist. Available columns: [id,
            // name].
            val columnCount = stmt.getColumnCount()
            val list = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                list.add(stmt.getColumnName(i))
            }
            val columns = list.joinToString()
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$columns]")
        }

        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? {
            // The resource lookup is delegated to the shared DrawableManager instance, and its
            // result, null included, passes straight through.
            return DrawableManager.get().getDrawable(context, id)
        }

        @JvmStatic
        fun hexAddress(obj: Any?): String {
            // Uses the identity hash, so two equal but distinct objects print different suffixes.
            // The value is a hash and is not guaranteed to be unique.
            return Integer.toHexString(System.identityHashCode(obj))
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
            // From API 34, the typed bundle read is delegated to BundleApi34. The older path below
            // filters by type itself.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getParcelable(bundle, key)
            }
            // Below API 34, the value is read untyped and returned only if it is a ResultRecord. A
            // missing key or any other Parcelable type yields null.
            val type = ResultRecord::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (type.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            // The application context is preferred, so the preferences are not bound to a
            // short-lived context; the passed context is the fallback when it is null. Mode 0 is
            // private mode.
            val applicationContext = context.applicationContext
            return (applicationContext ?: context)
                .getSharedPreferences("com.google.firebase.messaging", 0)
        }

        /**
         * Returns the last value that a progression from start toward end, with the given step,
         * actually reaches. It uses non-negative modulo, so negative bounds work. For an empty
         * range (start >= end with a positive step, start <= end with a negative step), end itself
         * is returned.
         */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Both remainders are brought into 0 until step before subtracting. Example
                    // with start 0, end 10, step 3: endMod is 1, startMod is 0, diff is 1, and the
                    // result is 9, the last of 0, 3, 6, 9.
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val diff = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    // When start and end share a remainder, as in 1, 10, step 3, diff is 0 and end
                    // itself is the last element.
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // This branch runs for step <= 0, so only zero throws here; negative steps
                // continue below.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    // Mirrors the positive case with the step's magnitude, measuring upward from
                    // end. Example with start 10, end 0, step -3: startMod is 1, endMod is 0, diff
                    // is 1, and the result is 1, the last of 10, 7, 4, 1.
                    val negatedStep = -step
                    val startRemainder = start % negatedStep
                    val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
                    val endRemainder = end % negatedStep
                    val diff = (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
                    return (if (diff < 0) diff + negatedStep else diff) + end
                }
            }
            return end
        }

        @JvmStatic
        fun mainAxisViewportSize(layoutInfo: ListLayoutInfo): Int {
            // The layout info packs one viewport dimension in each 32-bit half of a Long. A
            // vertical list takes the low half; any other orientation takes the high half.
            return (if (layoutInfo.orientation == Axis.Vertical) layoutInfo.viewportSize() and 0xffffffffL
            else layoutInfo.viewportSize() shr 32).toInt()
        }

        /**
         * Offers the exception to every platform CoroutineExceptionHandler in turn, then hands it
         * to the current thread's uncaught exception handler. Both steps are skipped if a handler
         * signals ExceptionSuccessfullyProcessed.
         */
        @JvmStatic
        fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
            @Suppress("UNCHECKED_CAST")
            for (handler in PlatformHandlers.handlers as Collection<CoroutineExceptionHandler>) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    // A handler throwing ExceptionSuccessfullyProcessed ends processing at once:
                    // later handlers and the thread handler are not called.
                    return
                } catch (t: Throwable) {
                    // Any other failure inside a handler is reported to the thread handler, and
                    // the loop continues. If the handler rethrew the same exception, it is
                    // reported as is. Otherwise a wrapper is reported, with the handler's
                    // throwable as its cause and the original as suppressed.
                    val handlerException: Throwable
                    if (exception === t) {
                        handlerException = exception
                    } else {
                        handlerException = RuntimeException("Exception while trying to handle coroutine exception", t)
                        handlerException.addSuppressed(exception)
                    }
                    val thread = Thread.currentThread()
                    // Each failing handler is reported separately, so one coroutine exception can
                    // lead to several reports before the final one below.
                    thread.uncaughtExceptionHandler.uncaughtException(thread, handlerException)
                }
            }
            try {
                // Attaches the coroutine context as a suppressed diagnostic before the final
                // report. Failures here, such as suppression being disabled on the exception, are
                // ignored so that the report still happens.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source mask, so a composite
            // source constant requires all of its bits, not just one.
            return (event.source and source) == source
        }

        /**
         * A simple rounded rect has identical corners whose two radii are equal. Each corner packs
         * two 32-bit halves, so the first test requires equal halves for the top-left corner. The
         * other tests require every other corner's packed value to match it bit for bit.
         */
        @JvmStatic
        fun isSimple(rect: RoundedRect): Boolean {
            val radius = rect.topLeftRadius
            return radius ushr 32 == (0xffffffffL and radius) && radius == rect.topRightRadius &&
                radius == rect.bottomRightRadius && radius == rect.bottomLeftRadius
        }

        /**
         * Integer base-2 logarithm with RoundingMode.UNNECESSARY, so x must be positive and an
         * exact power of two. Example: 8 gives 31 minus 28 leading zeros, which is 3. 12 throws
         * ArithmeticException; 0 or -4 throw IllegalArgumentException.
         */
        @JvmStatic
        fun log2(x: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            if (x <= 0) {
                throw IllegalArgumentException(TextBuilder.surround(x, "x (", ") must be > 0"))
            }
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // x must be a power of two
                    if (((if (x > 0) 1 else 0) and (if (((x - 1) and x) != 0) 0 else 1)) == 0) {
                        // x - 1 and x share a set bit exactly when x has more than one bit set, so
                        // every non-power of two reaches this throw.
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> {
                }
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x).inv().inv() ushr 31)
                }
                else -> throw AssertionError()
            }
            // For a power of two, the position of its single set bit is 31 minus its leading
            // zeros: 1 gives 0, and 1024 gives 10.
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        /**
         * Turns keyset JSON text into a KeyBundle, encoding the text with JsonKeyReader.CHARSET
         * before reading it.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyset(json: String): KeyBundle {
            try {
                return KeyBundle.read(JsonKeyReader(ByteArrayInputStream(json.toByteArray(JsonKeyReader.CHARSET))))
            } catch (e: IOException) {
                // Read failures surface as GeneralSecurityException, the one checked type declared
                // here, carrying only a fixed message.
                throw GeneralSecurityException("Parse keyset failed")
            }
        }

        @JvmStatic
        fun rejectionPropagatingExecutor(executor: Executor, future: PendingFuture): Executor {
            // The inline executor is returned unchanged. Any other executor is wrapped, together
            // with the future, in a RejectionForwardingExecutor.
            if (executor === InlineExecutor.INSTANCE) {
                return executor
            }
            return RejectionForwardingExecutor(executor, future)
        }

        /**
         * Removes one value from the multimap entry for key and reports whether anything was
         * removed. A missing key returns false. A HashBag entry loses the value, and the key is
         * dropped once the bag is empty. A single-value entry is removed only if it equals the
         * value.
         */
        @JvmStatic
        fun removeValue(map: HashTable, key: Any?, value: Any?): Boolean {
            val current = map.get(key) ?: return false
            if (current is HashBag) {
                val removed = current.remove(value)
                if (removed && current.isEmpty()) {
                    map.remove(key)
                }
                return removed
            }
            if (current == value) {
                map.remove(key)
                return true
            }
            return false
        }

        /**
         * Removes value from every entry by walking the table's slots directly instead of going by
         * key. Bags lose the value and are removed once empty. Single values are removed only when
         * they are the same instance, unlike removeValue, which compares with equals.
         */
        @JvmStatic
        fun removeValueFromAll(map: HashTable, value: Any?) {
            // Each metadata Long holds eight one-byte control entries, one per slot. A byte below
            // 128 marks an occupied slot.
            val metadata = map.metadata
            // The walk covers metadata words 0 through size - 2. A table with fewer than two words
            // is left untouched.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip groups in which no slot is occupied
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Eight slots are checked per word, except at i == lastIndex. There, (i -
                        // lastIndex).inv() is -1, its top bit gives 1, and only 7 slots are
                        // checked. Example with lastIndex 3: words 0 to 2 check 8 slots each, and
                        // word 3 checks 7.
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            // Only slots whose control byte has its high bit clear are examined.
                            if ((0xffL and slot) < 128L) {
                                // The slot index is the word index times eight plus the byte
                                // position; word 2, byte 5 gives index 21.
                                val index = (i shl 3) + j
                                val current = map.values[index]
                                val remove: Boolean
                                if (current is HashBag) {
                                    // The bag's remove result is not consulted; the entry goes
                                    // only if the bag ended up empty.
                                    current.remove(value)
                                    remove = current.isEmpty()
                                } else {
                                    remove = current === value
                                }
                                if (remove) {
                                    map.removeAt(index)
                                }
                            }
                            // Shifts the next slot's control byte into the low eight bits tested
                            // above.
                            slot = slot shr 8
                        }
                        // Only the last word is partial, so the walk stops once it has been
                        // checked.
                        if (bitCount != 8) {
                            return
                        }
                    }
                    // Stops after the last word, even when the group test skipped that word.
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }

        /**
         * Returns a copy of style in which every unspecified span and paragraph attribute is
         * replaced by its default. Content and unset text direction are resolved against the given
         * layout direction. The platform style objects are carried over unchanged.
         */
        @JvmStatic
        fun resolveDefaults(style: TextStyling, direction: Direction): TextStyling {
            val span = style.spanStyle
            val foreground = span.textForeground
            // A foreground equal to UnspecifiedForeground.INSTANCE takes SpanDefaults.foreground.
            // Most other fields follow the same pattern, with null or a sentinel value replaced by
            // a default.
            val resolvedForeground = if (foreground == UnspecifiedForeground.INSTANCE) SpanDefaults.foreground else foreground
            val fontSize = span.fontSize
            // A value with all bits under 0xff00000000 clear counts as unspecified and takes the
            // default. The same test is applied to letter spacing and line height.
            val resolvedFontSize = if ((fontSize and 0xff00000000L) == 0L) SpanDefaults.fontSize else fontSize
            var fontWeight = span.fontWeight
            if (fontWeight == null) {
                fontWeight = Weight.NORMAL
            }
            val fontStyle = span.fontStyle
            val slant: Int
            if (fontStyle != null) {
                slant = fontStyle.value
            } else {
                slant = 0
            }
            val resolvedFontStyle = Slant(slant)
            val fontSynthesis = span.fontSynthesis
            val synthesis: Int
            if (fontSynthesis != null) {
                synthesis = fontSynthesis.value
            } else {
                // A missing synthesis defaults to Synthesis.ALL, a missing style to slant 0, and a
                // missing weight to Weight.NORMAL.
                synthesis = Synthesis.ALL
            }
            val resolvedSynthesis = Synthesis(synthesis)
            var fontFamily = span.fontFamily
            if (fontFamily == null) {
                fontFamily = Family.DEFAULT
            }
            val featureSettings = span.fontFeatureSettings
            // Missing font feature settings become an empty string.
            val resolvedFeatureSettings = featureSettings ?: ""
            val letterSpacing = span.letterSpacing
            val resolvedLetterSpacing = if ((letterSpacing and 0xff00000000L) == 0L) SpanDefaults.letterSpacing else letterSpacing
            val baselineShift = span.baselineShift
            var shiftValue = 0.0f
            val multiplier: Float
            if (baselineShift != null) {
                multiplier = baselineShift.multiplier
            } else {
                multiplier = 0.0f
            }
            // Both a missing baseline shift and a NaN multiplier resolve to a shift of 0.
            if (!multiplier.isNaN()) {
                shiftValue = multiplier
            }
            val resolvedShift = Shift(shiftValue)
            var transform = span.geometricTransform
            if (transform == null) {
                transform = GeometricTransform.NONE
            }
            var localeList = span.localeList
            if (localeList == null) {
                // A missing locale list falls back to the platform's current locales at the moment
                // of resolution.
                localeList = LocaleSource.platform.current()
            }
            val background = span.background
            // A background equal to 16L is replaced by the span default; any other value is kept.
            val resolvedBackground = if (background == 16L) SpanDefaults.background else background
            var decoration = span.textDecoration
            if (decoration == null) {
                decoration = Decoration.NONE
            }
            var shadow = span.shadow
            if (shadow == null) {
                shadow = ShadowSpec.NONE
            }
            val platformSpan = span.platformStyle
            val drawStyle = span.drawStyle
            val resolvedDrawStyle = drawStyle ?: FillMode.INSTANCE
            val resolvedSpan = SpanStyling(
                resolvedForeground, resolvedFontSize, fontWeight, resolvedFontStyle, resolvedSynthesis, fontFamily,
                resolvedFeatureSettings, resolvedLetterSpacing, resolvedShift, transform, localeList, resolvedBackground,
                decoration, shadow, platformSpan, resolvedDrawStyle, null
            )
            val paragraph = style.paragraphStyle
            val textAlign = paragraph.textAlign
            val hyphens = paragraph.hyphens
            var lineBreak = paragraph.lineBreak
            // A text align of 0 resolves to Align.START; any other value passes through.
            val resolvedAlign = if (textAlign == 0) Align.START else paragraph.textAlign
            var textDirection = paragraph.textDirection
            // Content direction is narrowed by the layout direction: ordinal 0 gives
            // CONTENT_OR_LTR and ordinal 1 gives CONTENT_OR_RTL. Any other ordinal throws
            // NoWhenBranchMatchedException.
            if (textDirection == TextDir.CONTENT) {
                val ordinal = direction.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    textDirection = TextDir.CONTENT_OR_RTL
                } else {
                    textDirection = TextDir.CONTENT_OR_LTR
                }
            } else if (textDirection == 0) {
                val ordinal = direction.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    textDirection = TextDir.RTL
                } else {
                    textDirection = TextDir.LTR
                }
            }
            var lineHeight = paragraph.lineHeight
            if ((lineHeight and 0xff00000000L) == 0L) {
                lineHeight = ParagraphDefaults.lineHeight
            }
            var indent = paragraph.textIndent
            if (indent == null) {
                indent = Indent.NONE
            }
            val platformParagraph = paragraph.platformStyle
            val lineHeightStyle = paragraph.lineHeightStyle
            // An unset line break of 0 resolves to LineBreak.SIMPLE, and unset hyphens of 0
            // resolve to Hyphenation.NONE.
            if (lineBreak == 0) {
                lineBreak = LineBreak.SIMPLE
            }
            val resolvedHyphens = if (hyphens == 0) Hyphenation.NONE else hyphens
            var motion = paragraph.textMotion
            if (motion == null) {
                motion = Motion.STATIC
            }
            val resolvedParagraph = ParagraphStyling(
                resolvedAlign, textDirection, lineHeight, indent, platformParagraph, lineHeightStyle, lineBreak,
                resolvedHyphens, motion, null
            )
            val platformStyle = style.platformStyle
            return TextStyling(resolvedSpan, resolvedParagraph, platformStyle)
        }

        /**
         * Suspends the caller until it is resumed through the continuation handed to the w1_2
         * observer, together with the lifecycle and block. The returned value is whatever that
         * resumption supplies.
         */
        @JvmStatic
        suspend fun awaitLifecycleState(
            lifecycle: Lifecycle,
            dispatchNeeded: Boolean,
            dispatcher: CoroutineDispatcher,
            block: () -> Any?
        ): Any? = suspendCancellableCoroutine { continuation ->
            val observer = w1_2(lifecycle, continuation, block)
            // When dispatchNeeded is true, nothing is registered here; instead a u1_2 task built
            // from the lifecycle and observer is dispatched. Otherwise the observer is added
            // directly on the calling thread.
            if (dispatchNeeded) {
                dispatcher.dispatch(EmptyCoroutineContext, u1_2(lifecycle, observer, 0))
            } else {
                lifecycle.addObserver(observer)
            }
            // On cancellation, v1_2 receives the dispatcher, lifecycle and observer, the same
            // objects the registration used.
            continuation.invokeOnCancellation(v1_2(dispatcher, lifecycle, observer))
        }

        /**
         * Always throws SQLException. The message reads, for example, Error code: 5, message:
         * busy, and omits the message part when message is null.
         */
        @JvmStatic
        fun throwSQLiteException(code: Int, message: String?) {
            val builder = StringBuilder()
            builder.append("Error code: $code")
            if (message != null) {
                builder.append(", message: $message")
            }
            val text = builder.toString()
            throw SQLException(text)
        }

        @JvmStatic
        fun toDebugString(continuation: Continuation<*>): String {
            // A DispatchedResume already supplies its own description and is printed as is.
            if (continuation is DispatchedResume) {
                return continuation.toString()
            }
            // Other continuations print as their toString, then @, then the hex identity hash. If
            // toString itself throws, the class name is used in its place, so this method still
            // returns text.
            return runCatching { "$continuation@${hexAddress(continuation)}" }
                .getOrElse { "${continuation.javaClass.name}@${hexAddress(continuation)}" }
        }

        /**
         * Parses the comma-separated output of joinIds; for example, 1,2,3 gives [1, 2, 3]. Any
         * part that is not a plain Long, including an empty string or a part with spaces, throws
         * NumberFormatException.
         */
        @JvmStatic
        fun splitToLongList(stringList: String): ArrayList<Long> {
            val parts = stringList.split(",")
            val list = ArrayList<Long>(parts.size)
            for (part in parts) {
                list.add(part.toLong())
            }
            return list
        }

        /**
         * Stores the byte arrays returned by the two objects' zzQ calls under the keys
         * REQUEST_METADATA and REQUEST_PARAMS.
         */
        @JvmStatic
        fun createRequestBundle(metadata: zzes, params: zzim): Bundle {
            val bundle = Bundle()
            bundle.putByteArray("REQUEST_METADATA", metadata.zzQ())
            bundle.putByteArray("REQUEST_PARAMS", params.zzQ())
            return bundle
        }

        /**
         * Builds the request metadata from fixed values, the package name, the caller's request
         * key and, when the package manager can find it, the app's version code.
         */
        @JvmStatic
        fun buildRequestMetadata(context: Context, requestKey: String?): zzes {
            val builder = zzes.zza()
            builder.zzd("9.1.0")
            builder.zze(24)
            builder.zzb(context.packageName)
            builder.zzc(requestKey)
            var versionCode: String?
            try {
                versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is logged, and the version code is left out of the metadata
                // rather than failing the call.
                zzc.zzn("DelegationApiParamsBuilder", "No version code is found!")
                versionCode = null
            }
            if (versionCode != null) {
                builder.zza(versionCode)
            }
            // The built message is cast back to zzes, the type createRequestBundle takes.
            return builder.zzi() as zzes
        }

        /**
         * Horizontal pager composable. Slots for parameters that are never compared get their bits
         * set outright. On a first composition, or when defaults are invalid, the body builds its
         * own padding, spacing, alignment, fling, scroll connection, overscroll, page size and
         * snap position before calling PagerLayout.pager.
         */
        @JvmStatic
        fun carouselPager(
            state: PagingState,
            modifier: UiModifier,
            contentPadding: InsetValues,
            pageSize: PageSizing,
            pageSpacing: Float,
            verticalAlignment: VerticalAlignment,
            flingBehavior: TargetedFling,
            userScrollEnabled: Boolean,
            key: ((Any?) -> Any?)?,
            pageNestedScrollConnection: ScrollConnection,
            snapPosition: SnapPosition,
            overscroll: Overscroll,
            pageContent: ComposableBlock,
            composer: ComposeContext,
            changed: Int
        ) {
            val composerImpl = composer as ComposeEngine
            // The numeric group key must stay the same on every composition, because the composer
            // matches groups by key.
            composerImpl.startRestartGroup(1860873769)
            var spacing = pageSpacing
            var dirty: Int
            // Each parameter owns a bit slot in changed. When the caller left the slot at 0, the
            // composer is asked, and 4 (changed) or 2 (same) is OR-ed in. State uses bits 1 to 3,
            // and modifier uses bits 4 to 6.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composerImpl.changed(state)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            // Slots for parameters that are never compared are filled with fixed values. The
            // constant becomes 0x5b6d80 when the caller left the 0xc00000 slot unknown.
            var withDefaults = 0x1b6d80 or dirty
            if ((changed and 0xc00000) == 0) {
                withDefaults = 0x5b6d80 or dirty
            }
            // userScrollEnabled is the only further parameter compared here: 67108864 marks it
            // changed, and 33554432 marks it unchanged.
            val dirtyAll = 0x30000000 or (if ((changed and 0x6000000) == 0)
                withDefaults or (if (composerImpl.changed(userScrollEnabled)) 67108864 else 33554432)
            else withDefaults)
            // dirty1 covers the second parameter word. Only key is compared, by instance, and the
            // rest get the fixed bits 0x6590.
            val dirty1 = (if (composerImpl.changedInstance(key)) 4 else 2) or 0x6590
            val resolvedOverscroll: Overscroll
            val resolvedAlignment: VerticalAlignment
            val resolvedSnap: SnapPosition
            val resolvedSize: PageSizing
            val resolvedConnection: ScrollConnection
            val resolvedFling: TargetedFling
            val resolvedPadding: InsetValues
            // The second argument is false only when every compared slot reads unchanged in both
            // masks and bit 0 is clear. In that case the body is skipped and the passed parameters
            // are kept.
            if (composerImpl.shouldExecute(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirty1 and 0x2493) != 9362)) {
                composerImpl.startDefaults()
                val dirtyOut: Int
                val dirty1Out: Int
                // Bit 0 of changed set, with defaults still valid, means defaults were already
                // resolved. The defaults group is skipped, and the passed values are used as they
                // are.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    dirtyOut = dirtyAll and 0xfe3fffff.toInt()
                    resolvedSize = pageSize
                    resolvedAlignment = verticalAlignment
                    resolvedFling = flingBehavior
                    resolvedConnection = pageNestedScrollConnection
                    resolvedSnap = snapPosition
                    resolvedOverscroll = overscroll
                    dirty1Out = dirty1 and 0x1c70.inv()
                    resolvedPadding = contentPadding
                } else {
                    // Otherwise the default set is built here: no padding, zero spacing, vertical
                    // centering, a one-page snap distance, a remembered spline decay, and a spring
                    // from AnimationSpecs.spring. These are used in place of the passed values.
                    val zeroPadding = Insets.all(0f)
                    spacing = 0f
                    val centerVertically = Alignments.centerVertically
                    val stateFlags = (dirtyAll and 0xe) or 0x30000
                    val snapDistance = MaxPagesSnapDistance(1)
                    val decay = SplineDecay.remember(composerImpl)
                    val snapSpring = AnimationSpecs.spring(0.0f, 400.0f, 1f, 1)
                    val density = composerImpl.consume(PlatformLocals.density) as ScreenDensity
                    val layoutDirection = composerImpl.consume(PlatformLocals.layoutDirection) as Direction
                    // The fling is rebuilt when state, decay, spring or snap distance changed, or
                    // when density or layout direction changed. The position calculator is built
                    // from the direction.
                    val specInvalid = ((stateFlags and 0xe xor 6) > 4 && composerImpl.changed(state) || (stateFlags and 6) == 4) or
                        composerImpl.changed(decay) or composerImpl.changed(snapSpring) or composerImpl.changed(snapDistance)
                    val flingInvalid = composerImpl.changed(density) or specInvalid or composerImpl.changed(layoutDirection.ordinal)
                    // rememberedValue reads the next slot, and Slots.EMPTY means nothing has been
                    // stored yet, so the object is created and written back. The order of slot
                    // reads and writes must stay the same on every pass.
                    var fling = composerImpl.rememberedValue()
                    if (flingInvalid || fling === Slots.EMPTY) {
                        // Snap chain: a position calculator built from state and direction feeds
                        // PagerSnapProvider, which SnapFling combines with the decay and spring.
                        val positionCalculator = IndexedAction(13, state, layoutDirection)
                        val layoutProvider = PagerSnapProvider(state, positionCalculator, snapDistance)
                        val snapFling = SnapFling(layoutProvider, decay, snapSpring)
                        composerImpl.updateRememberedValue(snapFling)
                        fling = snapFling
                    }
                    resolvedFling = fling as TargetedFling
                    dirtyOut = dirtyAll and 0xfe3fffff.toInt()
                    val orientation = Axis.Horizontal
                    // The nested scroll connection is remembered per state and always uses the
                    // horizontal axis.
                    val connectionFlags = (dirtyAll and 0xe) or 0x1b0
                    val connectionInvalid = (connectionFlags and 0xe xor 6) > 4 && composerImpl.changed(state) || (connectionFlags and 6) == 4
                    var connection = composerImpl.rememberedValue()
                    if (connectionInvalid || connection === Slots.EMPTY) {
                        connection = PagingScrollConnection(state, orientation)
                        composerImpl.updateRememberedValue(connection)
                    }
                    val defaultConnection = connection as PagingScrollConnection
                    resolvedOverscroll = OverscrollDefaults.remember(composerImpl)
                    // Pages fill the viewport and snap to their start by default, and overscroll
                    // comes from OverscrollDefaults.
                    resolvedSize = PageSizing.FILL
                    val start = StartSnap.INSTANCE
                    resolvedConnection = defaultConnection
                    dirty1Out = dirty1 and 0x1c70.inv()
                    resolvedPadding = zeroPadding
                    resolvedAlignment = centerVertically
                    resolvedSnap = start
                }
                composerImpl.endDefaults()
                val centerHorizontally = Alignments.centerHorizontally
                // The shifts move dirtyOut's parameter slots into the positions that
                // PagerLayout.pager's two masks use. centerHorizontally is passed as the
                // horizontal alignment.
                val shifted6 = dirtyOut shr 6
                val shifted12 = dirtyOut shl 12
                PagerLayout.pager(
                    modifier, state, resolvedPadding, resolvedFling, userScrollEnabled, resolvedOverscroll, spacing,
                    resolvedSize, resolvedConnection, key, centerHorizontally, resolvedAlignment, resolvedSnap,
                    pageContent, composerImpl,
                    ((dirtyOut shr 3) and 0xe) or 0x6000 or ((dirtyOut shl 3) and 0x70) or (dirtyOut and 0x380) or
                        ((dirtyOut shr 18) and 0x1c00) or (shifted6 and 0x380000) or (shifted12 and 0xe000000) or
                        (shifted12 and 0x70000000),
                    ((dirtyOut shr 9) and 0xe) or 0xc00 or ((dirty1Out shl 6) and 0x380) or (0xe000 and shifted6) or 0x1b0000
                )
            } else {
                // On a skipped pass, all resolved values fall back to the passed arguments for the
                // restart object.
                composerImpl.skipToGroupEnd()
                resolvedPadding = contentPadding
                resolvedSize = pageSize
                resolvedAlignment = verticalAlignment
                resolvedFling = flingBehavior
                resolvedConnection = pageNestedScrollConnection
                resolvedSnap = snapPosition
                resolvedOverscroll = overscroll
            }
            // A non-null scope means this group can be recomposed on its own. Its block captures
            // the resolved arguments and the original changed mask, so the pager can be called
            // again with them.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PagingRestart(
                    state, modifier, resolvedPadding, resolvedSize, spacing, resolvedAlignment, resolvedFling,
                    userScrollEnabled, key, resolvedConnection, resolvedSnap, resolvedOverscroll, pageContent, changed
                )
            }
        }

        /**
         * Lazy list composable with one layout for both orientations. changed and changed1 hold
         * per-parameter slots. In defaults, bits 0x200, 0x400, 0x800 and 0x1000 mark the
         * horizontal alignment, vertical arrangement, vertical alignment and horizontal
         * arrangement as defaulted, which resolves each to null.
         */
        @JvmStatic
        fun lazyList(
            modifier: UiModifier,
            state: ListState,
            contentPadding: InsetValues,
            isVertical: Boolean,
            flingBehavior: Fling,
            userScrollEnabled: Boolean,
            overscroll: Overscroll,
            horizontalAlignment: HorizontalAlignment?,
            verticalArrangement: VerticalSpacing?,
            verticalAlignment: VerticalAlignment?,
            horizontalArrangement: HorizontalSpacing?,
            content: (Any?) -> Any?,
            composer: ComposeContext,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposeEngine
            composerImpl.startRestartGroup(924924659)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Slot 0xc00 holds the constant false rather than a parameter, yet it is compared
                // the same way.
                dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(overscroll)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                // Slot 0x6000000 is marked unchanged without any comparison.
                dirty = dirty or 0x2000000
            }
            // A defaulted horizontal alignment gets the static bits 0x30000000 and is not
            // compared.
            val horizontalAlignmentDefault = defaults and 0x200
            var alignment: HorizontalAlignment?
            if (horizontalAlignmentDefault != 0) {
                dirty = dirty or 0x30000000
                alignment = horizontalAlignment
            } else {
                alignment = horizontalAlignment
                if ((changed and 0x30000000) == 0) {
                    dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 536870912 else 268435456)
                }
            }
            val verticalArrangementDefault = defaults and 0x400
            var dirty1: Int
            // Defaulted arguments in the second mask are likewise marked static without
            // comparison.
            if (verticalArrangementDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.changed(verticalArrangement)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val verticalAlignmentDefault = defaults and 0x800
            if (verticalAlignmentDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(verticalAlignment)) 32 else 16)
            }
            val horizontalArrangementDefault = defaults and 0x1000
            if (horizontalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(horizontalArrangement)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(content)) 2048 else 1024)
            }
            val arrangement: VerticalSpacing?
            val vAlignment: VerticalAlignment?
            val hArrangement: HorizontalSpacing?
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
                composerImpl.startDefaults()
                val noScheduler: PrefetchScheduler? = null
                val dirtyOut: Int
                // If defaults were already resolved, the passed values are kept. Otherwise each
                // defaulted argument is replaced by null below.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    dirtyOut = dirty and 0xf1ffffff.toInt()
                    arrangement = verticalArrangement
                    vAlignment = verticalAlignment
                    hArrangement = horizontalArrangement
                } else {
                    dirtyOut = dirty and 0xf1ffffff.toInt()
                    if (horizontalAlignmentDefault != 0) {
                        alignment = null
                    }
                    if (verticalArrangementDefault != 0) {
                        arrangement = null
                    } else {
                        arrangement = verticalArrangement
                    }
                    vAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
                    if (horizontalArrangementDefault != 0) {
                        hArrangement = null
                    } else {
                        hArrangement = horizontalArrangement
                    }
                }
                composerImpl.endDefaults()
                val shifted = dirtyOut shr 3
                val stateFlag = shifted and 0xe
                val contentFlags = stateFlag or ((dirty1 shr 6) and 0x70)
                // rememberUpdated keeps the latest content lambda readable from the derived states
                // without rebuilding those states on each content change.
                val latestContent = ComposeOps.rememberUpdated(content, composerImpl)
                val providerInvalid = (contentFlags and 0xe xor 6) > 4 && composerImpl.changed(state) || (contentFlags and 6) == 4
                var provider = composerImpl.rememberedValue()
                // The item provider is rebuilt only when state changes. Derived states read the
                // current content and, with the state and a fresh ListIntervals, produce the
                // provider. The slot stores a property reference to the outer derived value.
                if (providerInvalid || provider === Slots.EMPTY) {
                    val intervals = ListIntervals()
                    val policy = SlotToken.STRUCTURAL
                    val contentState = ComposeOps.derived(policy, StateReader(latestContent, 1))
                    val itemProviderState = ComposeOps.derived(policy, StateLambda(contentState, state, intervals, 14))
                    provider = itemProviderState::value
                    composerImpl.updateRememberedValue(provider)
                }
                val itemProvider = provider as KProperty0<*>
                val shifted9 = dirtyOut shr 9
                val semanticsFlags = stateFlag or (shifted9 and 0x70)
                // Semantics are rebuilt when state or isVertical changes. Each is read from its
                // slot or, when its slot is unknown, compared by the composer.
                val semanticsInvalid = ((semanticsFlags and 0xe xor 6) > 4 && composerImpl.changed(state) || (semanticsFlags and 6) == 4) or
                    ((semanticsFlags and 0x70 xor 0x30) > 32 && composerImpl.changed(isVertical) || (semanticsFlags and 0x30) == 32)
                var semantics = composerImpl.rememberedValue()
                if (semanticsInvalid || semantics === Slots.EMPTY) {
                    semantics = ListSemantics(state, isVertical)
                    composerImpl.updateRememberedValue(semantics)
                }
                val semanticsState = semantics as SemanticsState
                // The coroutine scope is created once and has no invalidating inputs, so it
                // persists across recompositions.
                var scope = composerImpl.rememberedValue()
                if (scope === Slots.EMPTY) {
                    scope = Effects.rememberScope(composerImpl)
                    composerImpl.updateRememberedValue(scope)
                }
                val coroutineScope = scope as CoroutineScope
                val layerContext = composerImpl.consume(PlatformLocals.layerContext) as LayerContext
                // Prefetching gets the default scheduler, except while
                // PlatformLocals.lanreVanInProgress is true, when it gets none.
                val scheduler = if (!(composerImpl.consume(PlatformLocals.lanreVanInProgress) as Boolean)) PrefetchDefaults.scheduler else noScheduler
                val shifted18 = dirty1 shl 18
                // policyFlags remaps slots from both dirty masks into one mask, so each
                // measure-policy input is checked against its own slot below.
                val policyFlags = (dirtyOut and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
                    (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
                val stateChanged = (policyFlags and 0x70 xor 0x30) > 32 && composerImpl.changed(state) || (policyFlags and 0x30) == 32
                val policyInvalid = ((policyFlags and 0x380 xor 0x180) > 256 && composerImpl.changed(contentPadding) || (policyFlags and 0x180) == 256) or
                    stateChanged or
                    ((policyFlags and 0x1c00 xor 0xc00) > 2048 && composerImpl.changed(false) || (policyFlags and 0xc00) == 2048) or
                    ((0xe000 and policyFlags xor 0x6000) > 16384 && composerImpl.changed(isVertical) || (policyFlags and 0x6000) == 16384) or
                    composerImpl.changed(0) or
                    ((policyFlags and 0x380000 xor 0x180000) > 1048576 && composerImpl.changed(alignment) || (policyFlags and 0x180000) == 1048576) or
                    ((policyFlags and 0x1c00000 xor 0xc00000) > 8388608 && composerImpl.changed(vAlignment) || (policyFlags and 0xc00000) == 8388608) or
                    ((policyFlags and 0xe000000 xor 0x6000000) > 67108864 && composerImpl.changed(hArrangement) || (policyFlags and 0x6000000) == 67108864) or
                    ((policyFlags and 0x70000000 xor 0x30000000) > 536870912 && composerImpl.changed(arrangement) || (policyFlags and 0x30000000) == 536870912) or
                    composerImpl.changed(layerContext) or composerImpl.changed(scheduler)
                val remembered = composerImpl.rememberedValue()
                val measurePolicy: Any?
                if (!policyInvalid && remembered !== Slots.EMPTY) {
                    measurePolicy = remembered
                } else {
                    measurePolicy = ListMeasurePolicy(
                        state, isVertical, contentPadding, itemProvider, arrangement, hArrangement, coroutineScope,
                        layerContext, scheduler, alignment, vAlignment
                    )
                    composerImpl.updateRememberedValue(measurePolicy)
                }
                val measure = measurePolicy as LayoutMeasure
                val orientation = if (isVertical) Axis.Vertical else Axis.Horizontal
                val beyondBounds: UiModifier
                // The beyond-bounds modifier exists only while user scrolling is enabled. The two
                // branches open replace groups with different keys, so toggling the flag swaps
                // whole groups instead of misreading slots.
                if (userScrollEnabled) {
                    composerImpl.startReplaceGroup(-2077147368)
                    val stateInvalid = (shifted and 0xe xor 6) > 4 && composerImpl.changed(state) || (shifted and 6) == 4
                    val invalid = composerImpl.changed(0) or stateInvalid
                    var beyondBoundsState = composerImpl.rememberedValue()
                    if (invalid || beyondBoundsState === Slots.EMPTY) {
                        beyondBoundsState = ListBeyondBoundsState(state, 0)
                        composerImpl.updateRememberedValue(beyondBoundsState)
                    }
                    beyondBounds = LazyLayouts.beyondBounds(beyondBoundsState as ListBeyondBoundsState, state.beyondBoundsInfo, orientation)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-2076718545)
                    composerImpl.end(false)
                    beyondBounds = ModifierRoot.INSTANCE
                }
                // The modifier chain starts with the state's remeasurement and layout-await
                // modifiers, then adds semantics, beyond-bounds and item animation. The result is
                // passed to FoundationUi.scrollable with the state's interaction source. The
                // measure policy and prefetch state go to the layout itself.
                LazyLayouts.layout(
                    itemProvider,
                    FoundationUi.scrollable(
                        LazyLayouts.semantics(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                            itemProvider, semanticsState, orientation, userScrollEnabled
                        ).then(beyondBounds).then(state.itemAnimator.modifier),
                        state, orientation, overscroll, userScrollEnabled, flingBehavior, state.interactionSource, null
                    ),
                    state.prefetchState, measure, composerImpl, 0
                )
            } else {
                // On a skipped pass, the passed arrangements and alignments are kept for the
                // restart object.
                composerImpl.skipToGroupEnd()
                arrangement = verticalArrangement
                vAlignment = verticalAlignment
                hArrangement = horizontalArrangement
            }
            // The restart object stores all three masks, so a lone recomposition repeats the same
            // defaults resolution.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ListRestart(
                    modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscroll,
                    alignment, arrangement, vAlignment, hArrangement, content, changed, changed1, defaults
                )
            }
        }

        /**
         * Shows content in a PopupWindowHost built on the current view. The host is created once
         * per view and density and composes its content immediately. A disposable effect keyed to
         * the host runs HostDisposer. A side effect runs PopupUpdater with the latest dismiss
         * callback, properties, offset and layout direction.
         */
        @JvmStatic
        fun popupHost(
            onDismissRequest: () -> Any?,
            offset: Long,
            properties: PopupSettings,
            transition: PopupTransition,
            content: ComposableBlock,
            composer: ComposeContext,
            changed: Int
        ) {
            val composerImpl = composer as ComposeEngine
            composerImpl.startRestartGroup(766784632)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(offset)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(properties)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Bit 0x1000 selects how transition is compared: by equality when the bit is
                // clear, by instance when it is set.
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(transition) else composerImpl.changedInstance(transition)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            // The body is skipped only when all five slots read unchanged and bit 0 is clear.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val view = composerImpl.consume(LocalView) as View
                val density = composerImpl.consume(PlatformLocals.density) as ScreenDensity
                val layoutDirection = composerImpl.consume(PlatformLocals.layoutDirection) as Direction
                val parentContext = ComposeOps.rememberParentContext(composerImpl)
                val currentContent = ComposeOps.rememberUpdated(content, composerImpl)
                val noInputs = arrayOfNulls<Any>(0)
                // UuidFactory is remembered, so the same factory is passed each time. The UUID is
                // remembered through SaveableOps with no inputs, so the popup keeps one id across
                // recompositions.
                var idFactory = composerImpl.rememberedValue()
                if (idFactory === Slots.EMPTY) {
                    idFactory = UuidFactory(28)
                    composerImpl.updateRememberedValue(idFactory)
                }
                @Suppress("UNCHECKED_CAST")
                val popupId = SaveableOps.remember(noInputs, idFactory as () -> Any?, composerImpl, 48) as UUID
                var scope = composerImpl.rememberedValue()
                if (scope === Slots.EMPTY) {
                    scope = Effects.rememberScope(composerImpl)
                    composerImpl.updateRememberedValue(scope)
                }
                val coroutineScope = scope as CoroutineScope
                // Only a change of view or density replaces the host. Other inputs reach the
                // existing host through PopupUpdater.
                val invalid = composerImpl.changed(view) or composerImpl.changed(density)
                var host = composerImpl.rememberedValue()
                if (invalid || host === Slots.EMPTY) {
                    val newHost = PopupWindowHost(
                        onDismissRequest, properties, offset, view, layoutDirection, density, popupId, transition,
                        coroutineScope, null
                    )
                    host = newHost
                    // The forwarding lambda reads currentContent, the rememberUpdated holder, so
                    // the host composes the latest content lambda.
                    val forwarder = ContentLambda(currentContent, 3)
                    val block = ComposableBlock(-1051373467, true, forwarder)
                    val popupView = newHost.popupView
                    // The popup view is attached to the parent composition context before its
                    // content is set, then composed at once with composeNow, so the popup has
                    // content from its first frame.
                    popupView.setParentCompositionContext(parentContext)
                    popupView.content.setValue(block)
                    popupView.contentSet = true
                    popupView.composeNow()
                    composerImpl.updateRememberedValue(host)
                }
                val popupHost = host as PopupWindowHost
                // The disposer is rebuilt whenever the host instance changes, keeping it paired
                // with the host it was made for.
                val hostChanged = composerImpl.changedInstance(popupHost)
                var disposer = composerImpl.rememberedValue()
                if (hostChanged || disposer === Slots.EMPTY) {
                    disposer = HostDisposer(popupHost, 2)
                    composerImpl.updateRememberedValue(disposer)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.disposable(popupHost, disposer as (Any?) -> Any?, composerImpl)
                // The updater is rebuilt when the host, the dismiss callback (0xe == 4), the
                // properties (0x380 == 256), the offset (0x70 == 32) or the layout direction
                // changed.
                val updateInvalid = composerImpl.changedInstance(popupHost) or ((dirty and 0xe) == 4) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or composerImpl.changed(layoutDirection.ordinal)
                var updater = composerImpl.rememberedValue()
                if (updateInvalid || updater === Slots.EMPTY) {
                    val update = PopupUpdater(popupHost, onDismissRequest, properties, offset, layoutDirection)
                    composerImpl.updateRememberedValue(update)
                    updater = update
                }
                @Suppress("UNCHECKED_CAST")
                Effects.sideEffect(updater as () -> Any?, composerImpl)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PopupHostRestart(onDismissRequest, offset, properties, transition, content, changed)
            }
        }

        @JvmStatic
        fun newItemContent(): ItemContent {
            return ItemContent()
        }

        /**
         * Book cover tile: a box clipped to corner radius 8 with the given background. It shows
         * the cover bitmap cropped to fill the box. With no cover and showTitle true, it shows the
         * title and optional subtitle centered in a padded column; otherwise it shows nothing.
         */
        @JvmStatic
        fun bookCover(
            cover: Bitmap?,
            title: String,
            modifier: UiModifier,
            subtitle: String?,
            background: Long,
            contentColor: Long,
            showTitle: Boolean,
            composer: ComposeContext,
            changed: Int,
            defaults: Int
        ) {
            var showText = showTitle
            val composerImpl = composer as ComposeEngine
            composerImpl.startRestartGroup(-1937425799)
            val applier = composerImpl.applier
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(cover)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(subtitle)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(background)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentColor)) 131072 else 65536)
            }
            // Defaults bit 0x40 means showTitle was omitted. The slot is marked static, and the
            // value is resolved to true below.
            val showTextDefault = defaults and 0x40
            if (showTextDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(showText)) 1048576 else 524288)
            }
            // The body is skipped only when cover through showTitle all read unchanged and bit 0
            // is clear.
            if (composerImpl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composerImpl.startDefaults()
                // If defaults were already resolved, showText stays as passed. Otherwise an
                // omitted showTitle becomes true.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else if (showTextDefault != 0) {
                    showText = true
                }
                composerImpl.endDefaults()
                // The clip is applied before the background, so the fill follows the rounded
                // corners.
                val container = FoundationUi.background(Clip.clip(modifier, RoundedShapes.of(8)), background, BasicShapes.RECTANGLE)
                val boxPolicy = BoxPolicies.of(Alignments.center, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val boxModifier = Materializer.materialize(composerImpl, container)
                val factory = NodeOps.constructor
                // A node cannot be emitted without an applier, so invalidApplier is called before
                // the node starts.
                if (applier == null) {
                    ComposeOps.invalidApplier()
                }
                // Creates the layout node on first insertion and reuses the existing one
                // otherwise. The updates below then set its policy, locals, key hash and modifier.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy = NodeOps.setPolicy
                ComposeOps.applyUpdate(setPolicy, composerImpl, boxPolicy)
                val setLocals = NodeOps.setLocals
                ComposeOps.applyUpdate(setLocals, composerImpl, locals)
                val setKeyHash = NodeOps.setKeyHash
                ComposeOps.setKeyHash(composerImpl, keyHash, setKeyHash)
                val applyDeferred = NodeOps.applyDeferred
                ComposeOps.applyDeferred(composerImpl, applyDeferred)
                val setModifier = NodeOps.setModifier
                ComposeOps.applyUpdate(setModifier, composerImpl, boxModifier)
                // Each branch opens a replace group with its own key, so switching between image,
                // text and empty keeps their slot contents apart.
                if (cover != null) {
                    composerImpl.startReplaceGroup(-909930777)
                    val image = PlatformImage(cover)
                    // The image description is the reader_cover_description string resource
                    // formatted with the title.
                    val description = ResourceText.string(R.string.reader_cover_description, arrayOf<Any?>(title), composerImpl)
                    FoundationUi.image(image, description, Sizing.fillMax, Scales.crop, composerImpl, 24960)
                    composerImpl.end(false)
                } else if (showText) {
                    composerImpl.startReplaceGroup(-909603758)
                    val padded = Insets.pad(Sizing.fillMax, 20f)
                    // The column fills the box with 20 units of padding and centers its children
                    // both vertically and horizontally.
                    val columnPolicy = Columns.policy(Spacings.center, Alignments.centerHorizontally, composerImpl, 54)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocals = composerImpl.currentLocals()
                    val columnModifier = Materializer.materialize(composerImpl, padded)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeOps.applyUpdate(setPolicy, composerImpl, columnPolicy)
                    ComposeOps.applyUpdate(setLocals, composerImpl, columnLocals)
                    RowSetLayout.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyDeferred)
                    ComposeOps.applyUpdate(setModifier, composerImpl, columnModifier)
                    val typeScaleLocal = TypeScaleLocals.current
                    val titleStyle = (composerImpl.consume(typeScaleLocal) as TypeScale).titleStyle
                    val centerAlign = Align.CENTER
                    val ellipsis = Overflow.ELLIPSIS
                    // The title uses the type scale's title style, centered, with at most 2 lines
                    // and an ellipsis. The title and content color slots of dirty are passed on as
                    // Texts.text's change bits.
                    Texts.text(
                        title, null, contentColor, 0L, null, null, 0L, Align(centerAlign), 0L, ellipsis, false, 2, 0,
                        titleStyle, composerImpl, ((dirty shr 3) and 0xe) or ((dirty shr 9) and 0x380), 24960, 109562
                    )
                    val shownSubtitle: String?
                    if (subtitle != null && !subtitle.isBlank()) {
                        shownSubtitle = subtitle
                    } else {
                        shownSubtitle = null
                    }
                    if (shownSubtitle == null) {
                        composerImpl.startReplaceGroup(874214382)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(874214383)
                        // The subtitle is drawn in the content color at 0.8 alpha with the body
                        // style, and no dirty bits are forwarded to it.
                        val dimmedColor = ColorMath.withAlpha(0.8f, 14, contentColor)
                        val bodyStyle = (composerImpl.consume(typeScaleLocal) as TypeScale).bodyStyle
                        Texts.text(
                            shownSubtitle, null, dimmedColor, 0L, null, null, 0L, Align(centerAlign), 0L, ellipsis, false, 2, 0,
                            bodyStyle, composerImpl, 0, 24960, 109562
                        )
                        composerImpl.end(false)
                    }
                    // end(true) closes the column node and end(false) closes its replace group.
                    // The final end(true) below closes the box node.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-908591825)
                    composerImpl.end(false)
                }
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = BookCoverRestart(cover, title, modifier, subtitle, background, contentColor, showText, changed, defaults)
            }
        }

        /**
         * Draws a tool icon on a 25-unit square canvas in the given color. The IconDrawer is
         * remembered and rebuilt only when the icon or color changes.
         */
        @JvmStatic
        fun iconCanvas(icon: ToolIcon, color: Long, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeEngine
            composerImpl.startRestartGroup(58341043)
            // The icon is compared by its ordinal rather than by object equality.
            val dirty = (if (composerImpl.changed(icon.ordinal)) 4 else 2) or changed or (if (composerImpl.changed(color)) 32 else 16)
            // Example: an unchanged icon and color put 2 and 16 in their slots, so dirty and 0x13
            // equals 18; with bit 0 clear, the body can be skipped.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val sized = Sizing.square(ModifierRoot.INSTANCE, 25f)
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var onDraw = composerImpl.rememberedValue()
                if (invalid || onDraw === Slots.EMPTY) {
                    onDraw = IconDrawer(icon, color, 1)
                    composerImpl.updateRememberedValue(onDraw)
                }
                @Suppress("UNCHECKED_CAST")
                FoundationUi.canvas(sized, onDraw as (Any?) -> Any?, composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = IconCanvasRestart(icon, color, changed)
            }
        }

        /**
         * A 43-unit square tile with rounded corners of 10. Its container and icon colors switch
         * to the selected pair when selected, and iconCanvas draws the icon centered.
         */
        @JvmStatic
        fun iconTile(icon: ToolIcon, selected: Boolean, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeEngine
            composerImpl.startRestartGroup(1739601188)
            val dirty = (if (composerImpl.changed(icon.ordinal)) 4 else 2) or changed or (if (composerImpl.changed(selected)) 32 else 16)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val colors = composerImpl.consume(ColorSetLocals.current) as ColorSet
                // Tint and container color both depend on selected and are read from the current
                // ColorSet.
                val tint = if (selected) colors.selectedContent else colors.content
                val size = 43f
                val tile = FoundationUi.background(
                    Sizing.square(ModifierRoot.INSTANCE, size),
                    if (selected) colors.selectedContainer else colors.container,
                    RoundedShapes.of(10)
                )
                val boxPolicy = BoxPolicies.of(Alignments.center, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val boxModifier = Materializer.materialize(composerImpl, tile)
                val factory = NodeOps.constructor
                if (composerImpl.applier == null) {
                    ComposeOps.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeOps.applyUpdate(NodeOps.setPolicy, composerImpl, boxPolicy)
                ComposeOps.applyUpdate(NodeOps.setLocals, composerImpl, locals)
                ComposeOps.setKeyHash(composerImpl, keyHash, NodeOps.setKeyHash)
                ComposeOps.applyDeferred(composerImpl, NodeOps.applyDeferred)
                ComposeOps.applyUpdate(NodeOps.setModifier, composerImpl, boxModifier)
                // Only the icon's dirty slot is forwarded. The color slot is left at 0, so
                // iconCanvas compares the tint itself, since the tint is derived from selected and
                // the color set.
                iconCanvas(icon, tint, composerImpl, dirty and 0xe)
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = IconTileRestart(icon, selected, changed, 3)
            }
        }

        /**
         * Copies the rect's edges and takes one packed radius per corner, in top-left, top-right,
         * bottom-right, bottom-left order.
         */
        @JvmStatic
        fun roundRectOf(rect: Bounds, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundedRect {
            return RoundedRect(rect.left, rect.top, rect.right, rect.bottom, topLeft, topRight, bottomRight, bottomLeft, null)
        }

        /**
         * Uses one packed radius for all four corners. The radius is split into its two float
         * halves and packed back in the same layout, high half first.
         */
        @JvmStatic
        fun uniformRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundedRect {
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
            val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return RoundedRect(left, top, right, bottom, packed, packed, packed, packed, null)
        }

        /**
         * Text field selection handle. It remembers a drag observer and a position provider for
         * the start or end handle and measures the line height at the handle's offset. It then
         * draws the handle through SelectionHandles, with pointer input wired to the observer.
         */
        @JvmStatic
        fun selectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedDirection,
            manager: FieldSelectionManager,
            composer: ComposeContext,
            changed: Int
        ) {
            val composerImpl = composer as ComposeEngine
            composerImpl.startRestartGroup(-1344558920)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(isStartHandle)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(manager)) 256 else 128)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val startFlag = dirty and 0xe
                // Both remembered objects depend on which handle this is and on the manager. The
                // observer compares the manager by equality, and the position provider compares it
                // by instance.
                val observerInvalid = (startFlag == 4) or composerImpl.changed(manager)
                var observer = composerImpl.rememberedValue()
                if (observerInvalid || observer === Slots.EMPTY) {
                    observer = HandleDragObserver(manager, isStartHandle)
                    composerImpl.updateRememberedValue(observer)
                }
                val dragObserver = observer as DragObserver
                val positionInvalid = (startFlag == 4) or composerImpl.changedInstance(manager)
                var position = composerImpl.rememberedValue()
                if (positionInvalid || position === Slots.EMPTY) {
                    position = HandlePositionProvider(manager, isStartHandle)
                    composerImpl.updateRememberedValue(position)
                }
                val positionProvider = position as OffsetProvider
                val reversed = Ranges.isReversed(manager.fieldValue().selection)
                // The selection packs start in the high 32 bits and end in the low 32 bits, and
                // the start handle takes the start.
                val offset = (if (isStartHandle) manager.fieldValue().selection shr 32 else manager.fieldValue().selection and 0xffffffffL).toInt()
                val fieldState = manager.state
                var lineHeight = 0.0f
                if (fieldState != null) {
                    val layoutHolder = fieldState.layoutResult()
                    if (layoutHolder != null) {
                        val result = layoutHolder.value
                        // The line height stays 0 when there is no field state, no layout result,
                        // a negative offset or empty text.
                        if (result != null && offset >= 0) {
                            val input = result.layoutInput
                            val paragraphs = result.paragraphs
                            if (input.source.text.length != 0) {
                                val line = Math.min(paragraphs.lineForOffset(offset), Math.min(paragraphs.maxLines - 1, paragraphs.lineCount - 1))
                                // An offset past that line's end leaves the height at 0.
                                if (offset <= paragraphs.lineEnd(line, false)) {
                                    paragraphs.checkLineIndex(line)
                                    val infos = paragraphs.infos
                                    // Finds the paragraph holding the line and converts the index
                                    // to one local to that paragraph. The height is the platform
                                    // layout's line bottom minus its line top.
                                    val info = infos.get(ParagraphSearch.byLineIndex(line, infos)) as ParagraphInfo
                                    val paragraph = info.paragraph
                                    val localLine = line - info.startLineIndex
                                    val lineLayout: LineLayout = (paragraph as PlatformParagraph).layout
                                    lineHeight = lineLayout.lineBottom(localLine) - lineLayout.lineTop(localLine)
                                }
                            }
                        }
                    }
                }
                val observerChanged = composerImpl.changedInstance(dragObserver)
                var handler = composerImpl.rememberedValue()
                // The pointer handler is rebuilt whenever the drag observer instance changes, so
                // it always wraps the observer used for the modifier.
                if (observerChanged || handler === Slots.EMPTY) {
                    handler = PointerHandler(dragObserver, 3)
                    composerImpl.updateRememberedValue(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                // The dirty bits are shifted left by 3, moving the isStartHandle and direction
                // slots into the positions that SelectionHandles.handle's mask uses.
                SelectionHandles.handle(
                    positionProvider, isStartHandle, direction, reversed, 0L, lineHeight,
                    PointerInputs.pointerInput(ModifierRoot.INSTANCE, dragObserver, pointerHandler), composerImpl,
                    (dirty shl 3) and 0x3f0
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SelectionHandleRestart(isStartHandle, direction, manager, changed)
            }
        }

        /**
         * Adds value under key in a multimap whose values are either one object or a HashBag.
         * Example: the first add of a stores a, and adding b turns the entry into a bag of a and
         * b. Adding a again to a lone a changes nothing, and further adds go into the bag.
         */
        @JvmStatic
        fun addValue(map: HashTable, key: Any?, value: Any?) {
            // findInsertIndex returns the key's slot when the key exists, or the inverted free
            // slot when it does not.
            val index = map.findInsertIndex(key)
            val isNew = index < 0
            val current: Any?
            if (isNew) {
                current = null
            } else {
                current = map.values[index]
            }
            var newValue = value
            // Identity, not equality, decides whether a second value starts a bag, so an equal but
            // distinct object also starts one.
            if (current != null) {
                if (current is HashBag) {
                    current.add(value)
                    newValue = current
                } else if (current !== value) {
                    val bag = HashBag(0, 1, null)
                    bag.add(current)
                    bag.add(value)
                    newValue = bag
                } else {
                    newValue = current
                }
            }
            if (isNew) {
                // Inverting the negative result recovers the free slot (for example, -6 gives 5),
                // where the key and value are written directly.
                val insertIndex = index.inv()
                map.keys[insertIndex] = key
                map.values[insertIndex] = newValue
                return
            }
            map.values[index] = newValue
        }

        /**
         * Returns 0 when the velocity's magnitude is below the minimum fling velocity converted to
         * pixels with density. Otherwise it returns FORWARD for positive velocity and BACKWARD for
         * negative.
         */
        @JvmStatic
        fun snapDirection(velocity: Float, density: ScreenDensity): Int {
            if (Math.abs(velocity) < density.toPx(SnapDefaults.minFlingVelocity)) {
                return 0
            }
            if (velocity > 0.0f) {
                return SnapTarget.FORWARD
            }
            return SnapTarget.BACKWARD
        }

        /**
         * Throws IllegalArgumentException carrying message whenever condition is false.
         */
        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Delegates to checkNotNull with a fixed message, so null throws NullPointerException.
         */
        @JvmStatic
        fun checkNotNullArgument(obj: Any?) {
            checkNotNull(obj, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNull(obj: Any?, message: String?) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Produces a state from flow, starting at initialValue, using a remembered
         * LifecycleCollector for the lifecycle. STARTED and an empty coroutine context are fixed
         * and serve only as keys and comparisons.
         */
        @JvmStatic
        fun lifecycleState(
            flow: ValueStream,
            initialValue: Any?,
            lifecycle: Lifecycle,
            composer: ComposeContext,
            changed: Int
        ): StateHolder {
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            keys[1] = lifecycle
            val minActiveState = Lifecycle.State.STARTED
            keys[2] = minActiveState
            val context = EmptyCoroutineContext
            keys[3] = context
            val composerImpl = composer as ComposeEngine
            val lifecycleChanged = composerImpl.changedInstance(lifecycle)
            // The collector is rebuilt when the STARTED slot, the lifecycle, the context or the
            // flow instance changed.
            val invalid = ((changed and 0x1c00 xor 0xc00) > 2048 && composerImpl.changed(minActiveState.ordinal) || (changed and 0xc00) == 2048) or
                lifecycleChanged or composerImpl.changedInstance(context) or composerImpl.changedInstance(flow)
            var producer = composerImpl.rememberedValue()
            if (invalid || producer === Slots.EMPTY) {
                producer = LifecycleCollector(lifecycle, flow, null)
                composerImpl.updateRememberedValue(producer)
            }
            // produce receives the four keys (flow, lifecycle, STARTED and the empty context)
            // along with the remembered producer.
            @Suppress("UNCHECKED_CAST")
            return ComposeOps.produce(initialValue, keys, producer as (Any?, Any?) -> Any?, composerImpl)
        }

        /**
         * Takes the lifecycle from the current LifecycleLocals owner and passes changed as 0, so
         * every input is compared.
         */
        @JvmStatic
        fun flowLifecycleState(flow: ValueStream, initialValue: ScreenState?, composer: ComposeContext): StateHolder {
            val owner = (composer as ComposeEngine).consume(LifecycleLocals.owner) as LifecycleOwner
            return lifecycleState(flow, initialValue, owner.lifecycle, composer, 0)
        }

        /**
         * Uses the flow's current value as the initial state, so the first composition already
         * shows it.
         */
        @JvmStatic
        fun stateFlowLifecycleState(flow: ValueStateStream, composer: ComposeContext): StateHolder {
            val owner = (composer as ComposeEngine).consume(LifecycleLocals.owner) as LifecycleOwner
            return lifecycleState(flow, flow.value, owner.lifecycle, composer, 0)
        }

        /**
         * Looks up name exactly, then wrapped in backticks, then, on API 25 and below, as a suffix
         * after a dot. Returns -1 when all of these fail.
         */
        @JvmStatic
        fun getColumnIndex(stmt: DbStatement, name: String): Int {
            val index = findColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = findColumnIndex(stmt, "`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            // Older platforms may report columns prefixed with their table name
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnCount = stmt.getColumnCount()
                val dotName = ".$name"
                val quotedDotName = TextJoin.join('`', ".", name)
                for (i in 0 until columnCount) {
                    val columnName = stmt.getColumnName(i)
                    // A match needs at least two characters beyond the name. The column must end
                    // in .name, or start with a backtick and end with the string TextJoin.join
                    // builds from the name. Example: name id matches column user.id.
                    if (columnName.length >= name.length + 2 && (columnName.endsWith(dotName, false) ||
                            columnName[0] == '`' && columnName.endsWith(quotedDotName, false))
                    ) {
                        return i
                    }
                }
            }
            return -1
        }

        /**
         * A MappedStatement answers from its name map and returns -1 when the name is absent,
         * without scanning. Other statements are scanned in order, and the first exact match wins,
         * so duplicate names resolve to the lowest index.
         */
        @JvmStatic
        fun findColumnIndex(stmt: DbStatement, name: String): Int {
            if (stmt is MappedStatement) {
                val index = stmt.columnIndices.get(name) as Int?
                if (index != null) {
                    return index
                }
            } else {
                val columnCount = stmt.getColumnCount()
                for (i in 0 until columnCount) {
                    if (name == stmt.getColumnName(i)) {
                        return i
                    }
                }
            }
            return -1
        }

        /**
         * Converts a drawable to a bitmap at the requested size and config. An existing bitmap is
         * returned directly when its config equals the target and either an inexact size is
         * allowed or the size multiplier is exactly 1.0. Otherwise the drawable is drawn into a
         * new bitmap.
         */
        @JvmStatic
        fun toBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: ImageSize,
            scale: ImageScale,
            allowInexactSize: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The target config is the requested one, or ARGB_8888 when the request is null or
                // a hardware config.
                if (bitmap.config == (if (config != null && !BitmapChecks.isHardware(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val original = ImageSize.ORIGINAL
                    // ORIGINAL targets the bitmap's own size; any other size is converted to
                    // pixels with scale.
                    if (SizeMath.multiplier(
                            width, height,
                            if (size == original) bitmap.width else Dimensions.toPx(size.width, scale),
                            if (size == original) bitmap.height else Dimensions.toPx(size.height, scale), scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            // mutate() yields a drawable whose state changes are not shared with other drawables
            // loaded from the same resource.
            val mutable = drawable.mutate()
            val isBitmap = mutable is BitmapDrawable
            var heightSource: BitmapDrawable? = null
            val widthSource: BitmapDrawable?
            if (isBitmap) {
                widthSource = mutable as BitmapDrawable
            } else {
                widthSource = null
            }
            val widthBitmap = widthSource?.bitmap
            var width: Int
            if (widthBitmap != null) {
                width = widthBitmap.width
            } else {
                width = mutable.intrinsicWidth
            }
            // A dimension with no positive intrinsic size, such as the -1 a color drawable
            // reports, falls back to 512.
            var height = 512
            if (width <= 0) {
                width = 512
            }
            if (isBitmap) {
                heightSource = mutable as BitmapDrawable
            }
            val heightBitmap = heightSource?.bitmap
            val intrinsicHeight: Int
            if (heightBitmap != null) {
                intrinsicHeight = heightBitmap.height
            } else {
                intrinsicHeight = mutable.intrinsicHeight
            }
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val original = ImageSize.ORIGINAL
            val multiplier = SizeMath.multiplier(
                width, height,
                if (size == original) width else Dimensions.toPx(size.width, scale),
                if (size == original) height else Dimensions.toPx(size.height, scale), scale
            )
            // Example: a 100 by 50 source with a multiplier of 2.0 becomes a 200 by 100 bitmap,
            // with each side rounded by roundToInt.
            val bitmapWidth = (width * multiplier).roundToInt()
            val bitmapHeight = (multiplier * height).roundToInt()
            // Hardware configs cannot be drawn into through a Canvas, so they and null fall back
            // to ARGB_8888.
            val result = Bitmap.createBitmap(
                bitmapWidth, bitmapHeight,
                if (config == null || BitmapChecks.isHardware(config)) Bitmap.Config.ARGB_8888 else config
            )
            val bounds = mutable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // The drawable draws into its bounds, so the bounds are set to the bitmap's size for
            // the draw and restored afterwards, leaving the caller's layout unchanged.
            mutable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutable.draw(Canvas(result))
            mutable.setBounds(left, top, right, bottom)
            return result
        }

        /**
         * Integer division rounded toward positive infinity. Example 7 / 2: quotient 3, remainder
         * 1, signum 1, result 4. Example -7 / 2: quotient -3, remainder -1, signum -1, so -3 is
         * kept, the ceiling of -3.5. A zero divisor throws ArithmeticException.
         */
        @JvmStatic
        fun divideCeiling(dividend: Int, divisor: Int): Int {
            val mode = RoundingMode.CEILING
            if (divisor == 0) {
                throw ArithmeticException("/ by zero")
            }
            val quotient = dividend / divisor
            // The remainder takes the dividend's sign, and an exact division returns the quotient
            // at once.
            val remainder = dividend - divisor * quotient
            if (remainder != 0) {
                // +1 when the signs agree, -1 otherwise
                val signum = ((dividend xor divisor) shr 31) or 1
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        if (remainder != 0) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                        return quotient
                    }
                    RoundingMode.DOWN -> return quotient
                    RoundingMode.FLOOR -> {
                        if (signum >= 0) {
                            return quotient
                        }
                    }
                    RoundingMode.UP -> {
                    }
                    RoundingMode.CEILING -> {
                        // A negative true quotient was already rounded up by truncation, so the
                        // quotient stands. A positive one falls through to quotient + signum.
                        if (signum <= 0) {
                            return quotient
                        }
                    }
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRemainder = Math.abs(remainder)
                        val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
                        if (comparison == 0) {
                            return quotient
                        }
                        if (comparison <= 0) {
                            return quotient
                        }
                    }
                    else -> throw AssertionError()
                }
                // Steps the truncated quotient one unit away from zero, in the direction of the
                // true quotient's sign.
                return quotient + signum
            }
            return quotient
        }
    }

    /**
     * kind is a final field fixed at 11, so the delegate's text is what gets printed.
     */
    override fun toString(): String {
        when (kind) {
            11 -> return delegate().toString()
            else -> return super.toString()
        }
    }

    /**
     * The returned object's toString becomes this object's toString.
     */
    abstract fun delegate(): Any
}
