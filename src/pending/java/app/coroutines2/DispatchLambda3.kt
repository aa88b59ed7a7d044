/*
 * Packs up to five captured values and a selector into one (Any?) -> Any? function, so many call
 * sites can share a single class instead of one class each. Each call casts the captured values to
 * the types its branch expects, then either hands them with the argument to a static helper or
 * runs inline logic. The inline branches step an animation delta, move an editor cursor, fill a
 * lazy exercise list, draw a text cursor line and bind an input session. A caller that pairs a
 * kind with values of other types gets a ClassCastException from the casts, not a wrong result.
 */
package app.coroutines2

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import app.document.Document
import app.document.Documents
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.drawing.DrawDefaults
import app.editor.EditorState
import app.exerciselist.ExerciseListState
import app.exercises.ComposableSingletons6
import app.exercises.ExerciseItemContent
import app.exercises.ExerciseKey
import app.exercises.FieldOptions
import androidx.compose.ui.geometry.Rect
import app.graphics.CursorBrush
import app.input.InputConfig
import app.input.InputValue
import androidx.compose.ui.text.input.OffsetMapping
import app.items.DocumentItem
import app.lazylist.LazyColumnScope
import app.node.NodeDrawScope
import app.node.NodeLocals
import app.platform.PlatformLocals
import app.platform.PlatformView
import androidx.compose.runtime.internal.ComposableLambda
import app.textfield.AndroidFieldAdapter
import app.textfield.CursorState
import app.textfield.FieldAdapter
import app.textfield.InputSession
import app.textinput.CursorDefaults
import app.textinput.FieldState
import com.applovin.sdk.AppLovinAdSize
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.applovin.alj
import com.yandex.mobile.ads.mediation.applovin.all
import com.yandex.mobile.ads.mediation.applovin.aln
import com.yandex.mobile.ads.mediation.applovin.alo
import com.yandex.mobile.ads.mediation.applovin.als
import org.json.JSONObject
import yads.b51
import yads.ce1
import yads.d82
import yads.dk5
import yads.fz1
import yads.go3
import yads.gt1
import yads.gu1
import yads.h51
import yads.h93
import yads.jf1
import yads.kd1
import yads.mj1
import yads.mt1
import yads.nd1
import yads.nf2
import yads.nt3
import yads.nw_2
import yads.of1
import yads.or5
import yads.pe1
import yads.px0
import yads.qj1
import yads.ru2
import yads.s8_2
import yads.vg1
import yads.vn1
import yads.wd0
import yads.wd1
import yads.y32
import yads.y41
import yads.ys1
import yads.z72
import kotlin.jvm.internal.Ref

// One function object shared by several call sites; [kind] selects which captured call runs.
class DispatchLambda3(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Serves the kind 15 call site. It takes the first two captured values in swapped order and
     * fixes kind at 15, and branch 15 swaps them back when it calls or5.a.
     */
    constructor(
        second: Ref.ObjectRef<*>,
        first: px0,
        third: String,
        fourth: or5,
        fifth: nw_2
    ) : this(first, second, third, fourth, fifth, 15)

    /**
     * Reads the five captured fields into locals and then branches on kind. Any kind without its
     * own branch falls into the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        val arg1 = first
        val arg2 = second
        val arg3 = third
        val arg4 = fourth
        val arg5 = fifth
        return when (kind) {
            // Serves as the per-frame callback built by SettleAnimation. It takes the next pending
            // delta from the controller, reports it, adds it to the running offset, and recomputes
            // the start value from the adjusted offset. It returns true only when a delta was
            // consumed.
            0 -> {
                val controller = arg1 as AnimationController
                @Suppress("UNCHECKED_CAST")
                val offsetRef = arg2 as Ref.ObjectRef<AnimationController.Delta>
                val startValue = arg3 as Ref.FloatRef
                val dragState = arg4 as ImportStatus
                val keepGoing = arg5 as Ref.BooleanRef
                val frameValue = arg as Float
                val delta = AnimationController.nextDelta(controller.pending)
                if (delta != null) {
                    controller.onDelta(delta)
                    val combined = offsetRef.element.plus(delta)
                    offsetRef.element = combined
                    startValue.element = dragState.offsetToFloat(dragState.adjustOffset(combined.offset))
                    // keepGoing changes only when a delta arrives. It stays true while the new
                    // start value still differs noticeably from the animated frame value, and that
                    // makes the loop in SettleAnimation run another pass.
                    keepGoing.element = !FloatChecks.isNearZero(startValue.element - frameValue)
                }
                delta != null
            }
            // Kinds 1 to 16, 20 and 21 only cast and forward the captured values and the argument
            // to a helper. The order is first to fifth, then the argument, except for kind 15.
            1 -> ce1.a(arg1 as ce1, arg2 as pe1, arg3 as nw_2, arg4 as wd1, arg5 as y32, arg as Uri)
            2 -> ce1.a(arg1 as pe1, arg2 as ce1, arg3 as nw_2, arg4 as wd1, arg5 as d82, arg as ru2)
            3 -> dk5.a(arg1 as TextView, arg2 as z72, arg3 as z72, arg4 as z72, arg5 as d82, arg as JSONObject)
            4 -> gt1.a(arg1 as gt1, arg2 as mt1, arg3 as d82, arg4 as ys1, arg5 as nw_2, arg)
            5 -> gu1.a(arg1 as gu1, arg2 as mj1, arg3 as vn1, arg4 as DisplayMetrics, arg5 as d82, arg as List<*>)
            6 -> gu1.a(arg1 as gu1, arg2 as mj1, arg3 as qj1, arg4 as d82, arg5 as px0, arg)
            7 -> h51.a(arg1 as h51, arg2 as View, arg3 as px0, arg4 as b51, arg5 as d82, arg as fz1)
            8 -> h93.a(arg1 as nf2, arg2 as s8_2, arg3 as go3, arg4 as wd0, arg5 as String, arg as nt3)
            9 -> kd1.a(
                arg1 as kd1,
                arg2 as nd1,
                arg3 as d82,
                arg4 as z72,
                arg5 as z72,
                arg
            )
            10 -> of1.a(arg1 as jf1, arg2 as d82, arg3 as vg1, arg4 as of1, arg5 as nw_2, arg)
            11 -> of1.a(arg1 as of1, arg2 as vg1, arg3 as z72, arg4 as d82, arg5 as z72, arg)
            12 -> of1.a(arg1 as of1, arg2 as ArrayList<*>, arg3 as vg1, arg4 as px0, arg5 as d82, arg as Int)
            13 -> of1.a(arg1 as List<*>, arg2 as (Any?) -> Any?, arg3 as d82, arg4 as of1, arg5 as nw_2, arg)
            14 -> of1.a(arg1 as of1, arg2 as vg1, arg3 as nw_2, arg4 as jf1, arg5 as jf1, arg as Int)
            // Passes second before first, which undoes the swap made by the secondary constructor,
            // so or5.a gets the ObjectRef first as it expects.
            15 -> or5.a(arg2 as Ref.ObjectRef<*>, arg1 as px0, arg3 as String, arg4 as or5, arg5 as nw_2, arg)
            16 -> y41.a(arg1 as y41, arg2 as View, arg3 as nw_2, arg4 as Drawable, arg5 as List<*>, arg)
            // Turns a document item into a cursor move. If a limit is set and the item's document
            // offset is at or past it, only onLimitReached runs. A null limit never blocks the
            // move.
            17 -> {
                val document = arg1 as Document
                val limit = arg2 as Int?
                @Suppress("UNCHECKED_CAST")
                val onLimitReached = arg3 as () -> Any?
                val text = arg4 as CharSequence
                val editor = arg5 as EditorState
                val item = arg as DocumentItem
                val position = item.position
                if (limit != null && Documents.offsetOf(document, position) >= limit) {
                    onLimitReached()
                } else {
                    // coerceIn keeps the cursor inside the text. For example, offset 57 in a
                    // 40-character text puts the cursor at 40, and a negative offset puts it at 0.
                    editor.setCursor(Documents.offsetOf(document, position).coerceIn(0, text.length))
                }
                Unit
            }
            // Fills the lazy column with one item per exercise, keyed by ExerciseKey and drawn by
            // ExerciseItemContent with the four callbacks. A single fixed trailing item goes after
            // the exercise items.
            18 -> {
                val exerciseList = arg1 as ExerciseListState
                @Suppress("UNCHECKED_CAST")
                val onFirstAction = arg2 as (Any?, Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val onSecondAction = arg3 as (Any?, Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val onItemAction = arg4 as (Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val onDone = arg5 as () -> Any?
                val scope = arg as LazyColumnScope
                // The list is read once, so the item count, the key and the content all see the
                // same list.
                val exercises = exerciseList.exercises
                val size = exercises.size
                val key = ExerciseKey(exercises)
                val content = ExerciseItemContent(exercises, exerciseList, onFirstAction, onSecondAction, onItemAction, onDone)
                scope.items(size, null, key, ComposableLambda(2039820996, true, content))
                LazyColumnScope.item(scope, ComposableSingletons6.lambda10)
                Unit
            }
            // Draws a text field's cursor. The node's own content is drawn first, so the cursor
            // line lands on top. Nothing more is drawn while the cursor alpha is exactly zero.
            19 -> {
                val cursorState = arg1 as CursorState
                val offsetMapping = arg2 as OffsetMapping
                val value = arg3 as InputValue
                val fieldState = arg4 as FieldState
                val brush = arg5 as CursorBrush
                val drawScope = (arg as ContentDrawScope) as NodeDrawScope
                drawScope.drawContent()
                val canvasScope = drawScope.canvasScope
                val alpha = cursorState.alphaAnimation.currentValue()
                if (alpha != 0.0f) {
                    val selection = value.selection
                    // The selection is packed into a Long with its start in the upper 32 bits.
                    // That start is shifted down and mapped through offsetMapping before the
                    // layout is queried.
                    val cursorOffset = offsetMapping.mapOffset((selection shr 32).toInt())
                    val layout = fieldState.layoutHolder()?.layout
                    // With no layout yet, the rectangle is all zeros, so the line has zero height
                    // at the left edge.
                    val cursorRect = if (layout != null) {
                        layout.cursorRect(cursorOffset)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is the thickness converted to pixels and rounded down, with
                    // a minimum of 1. For example, 5.5 px becomes 5 and 0.6 px becomes 1.
                    var strokeWidth = Math.floor(drawScope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    // Keep the line inside the canvas and on a pixel boundary that suits its width
                    val halfWidth = strokeWidth / 2
                    var x = cursorRect.left + halfWidth
                    // The canvas width is the float held in the upper 32 bits of the packed size.
                    val maxX = Float.fromBits((canvasScope.size() shr 32).toInt()) - halfWidth
                    if (x > maxX) {
                        x = maxX
                    }
                    // The upper clamp runs first, so on a canvas narrower than the stroke the
                    // lower bound wins. For example, with width 3 and stroke 5, x drops to 0.5 and
                    // is then raised to 2.5.
                    if (x < halfWidth) {
                        x = halfWidth
                    }
                    // Odd widths are centred on a half pixel so the line fills whole pixel
                    // columns, and even widths sit on a pixel edge. For example, x 10.7 gives 10.5
                    // at width 1 and 11.0 at width 2.
                    val lineX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    // Packs each endpoint like an Offset, with the x bits in the upper half and
                    // the y bits in the lower half. Both ends share lineX, so the line runs
                    // straight down from the rectangle's top to its bottom.
                    val start = (lineX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (lineX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                    val blendMode = DrawDefaults.blendMode
                    val canvas = canvasScope.params.canvas
                    val filterQuality = DrawDefaults.filterQuality
                    // The paint comes from the canvas scope and may still carry settings from
                    // earlier draws. Each property is therefore compared first and rewritten only
                    // when it differs from what this line needs.
                    val strokePaint = canvasScope.strokePaint()
                    // The brush is applied with the animated alpha and the canvas size, so a
                    // blinking cursor fades through the paint and not through a separate layer.
                    brush.applyTo(alpha, canvasScope.size(), strokePaint)
                    val androidPaint: Paint = strokePaint.paint
                    if (strokePaint.colorFilter != null) {
                        strokePaint.applyColorFilter(null)
                    }
                    if (strokePaint.blendMode != blendMode) {
                        strokePaint.applyBlendMode(blendMode)
                    }
                    if (androidPaint.strokeWidth != strokeWidth) {
                        strokePaint.applyStrokeWidth(strokeWidth)
                    }
                    if (androidPaint.strokeMiter != 4.0f) {
                        androidPaint.strokeMiter = 4.0f
                    }
                    if (strokePaint.strokeCap() != 0) {
                        strokePaint.applyStrokeCap(0)
                    }
                    if (strokePaint.strokeJoin() != 0) {
                        strokePaint.applyStrokeJoin(0)
                    }
                    if (strokePaint.pathEffect != null) {
                        strokePaint.applyPathEffect(null)
                    }
                    if (strokePaint.filterQuality() != filterQuality) {
                        strokePaint.applyFilterQuality(filterQuality)
                    }
                    canvas.drawLine(start, end, strokePaint)
                }
                Unit
            }
            20 -> all.a(
                arg1 as all,
                arg2 as MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
                arg3 as alj,
                arg4 as Context,
                arg5 as als,
                arg as com.yandex.mobile.ads.mediation.applovin.k
            )
            21 -> aln.a(
                arg1 as Context,
                arg2 as AppLovinAdSize,
                arg3 as aln,
                arg4 as MediatedBannerAdapter.MediatedBannerAdapterListener,
                arg5 as alo,
                arg as com.yandex.mobile.ads.mediation.applovin.k
            )
            else -> {
                // Any other kind binds the current value, config, options and change callback to
                // the session. It also takes the coordinates, text state and platform view from
                // the adapter's node. When there is no node, those three are set to null, which
                // clears any earlier values.
                val value = arg1 as InputValue
                val adapter: FieldAdapter = arg2 as AndroidFieldAdapter
                val config = arg3 as InputConfig
                val options = arg4 as FieldOptions
                @Suppress("UNCHECKED_CAST")
                val onValueChange = arg5 as (Any?) -> Any?
                val session = arg as InputSession
                val node = adapter.node
                session.value = value
                session.config = config
                session.options = options
                session.onValueChange = onValueChange
                session.coordinates = node?.coordinates
                session.textState = node?.textState
                session.platformView = if (node != null) {
                    // The view is read from the node's composition local. The nullable cast lets a
                    // missing view pass through as null.
                    NodeLocals.currentValueOf(node, PlatformLocals.localView) as PlatformView?
                } else {
                    null
                }
                Unit
            }
        }
    }
}
