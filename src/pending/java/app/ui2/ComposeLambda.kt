/*
 * Runs one of five Compose bodies through a single three-argument function object, picked by
 * `switch`. Each instance keeps four untyped captures, and the chosen branch casts them to the
 * types it needs. invoke gets the branch input, the composer and an Int change mask, in that
 * order. Branch 3 returns a modifier, and every other branch returns Unit. Most branches cache
 * lambdas by comparing the composer's `V()` result with the shared `empty` value and passing newly
 * built ones to `u0`, so the caches only hold if calls happen in the same order on every pass.
 */
package app.ui2

import dramerex.tq_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.room.h1_2
import app.course.model.CourseResultState
import app.course.ui.CourseResultContent
import courseresult.CourseResultViewModel
import app.compose.k2_2
import com.applovin.impl.z8_2
import com.ralvilin.alexander.ralvilin.R
import app.coroutines2.l1_2
import e2.p0_2
import e2.t1_2
import app.dispatch.h6_2
import f3.x_2
import app.charset.j9_2
import h0.g2_2
import h0.u_2
import h0.v1_2
import he.f0_2
import app.serial.mapper.e1_2
import app.serial.mapper.f1_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.ComposerImpl as r_2
import androidx.compose.runtime.State as y3_2
import app.reader.i7_2
import app.reader.md_2
import app.trainer.g1_2
import app.utils.d1_2
import n3.c0_2
import app.core.dispatch.a1_2
import androidx.compose.ui.Modifier.Companion as q_2
import androidx.compose.ui.Modifier as t_2
import y2.n1_2
import y2.o3_2

/**
 * The unchecked casts in invoke rely on the captures matching the chosen branch. Wrong types throw
 * ClassCastException only when invoke runs, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val switch: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Pins `switch` to 0 and passes the arguments in the capture slots that branch 0 reads: label
     * provider, holder, leading icon, click handler.
     */
    constructor(
        label: (p_2, Int) -> String,
        holder: c0.g_2,
        leadingIcon: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Any?,
    ) : this(label, holder, leadingIcon, onClick, 0)

    /**
     * p1 is the branch's input, p2 must be a ComposerImpl, and p3 must be an Int. The `when`
     * selects by exact value for 0 to 3, and any other `switch` value falls through to the course
     * result branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = q_2.a
        // Branch 3 returns this value, so it stays the bare companion unless that branch's
        // conditions all hold. Branches 1 and 2 also use it as the starting modifier for child
        // layouts.
        var modifier: t_2 = companion
        // Compared by identity (`===`) with what `V()` returns, to tell an unfilled slot from a
        // stored value.
        val empty = j1.o_2.a
        return when (switch) {
            // Context menu item with a non-blank label
            0 -> {
                val labelProvider = this.capture0 as (p_2, Int) -> String
                val holder = this.capture1 as c0.g_2
                val leadingIcon = this.capture2 as (Any?, Any?, Any?) -> Any?
                val onClick = this.capture3 as () -> Any?
                val colors = p1 as ContextMenuColors
                val composer = p2 as p_2
                var changed = p3 as Int
                // If bits 1–2 (mask 6) are clear, the caller gave no verdict for p1, so one is
                // computed: 4 when `f(colors)` is true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r_2).f(colors)) 4 else 2)
                }
                val composerImpl = composer as r_2
                // `changed and 0x13` keeps bits 0, 1 and 4. For example, changed 0 with `f`
                // returning true becomes 4, and `4 and 0x13` is 0, which is not 18, so the second
                // argument is true. A caller passing 18 skips the recompute, since `18 and 6` is
                // 2, and gets false.
                if (composerImpl.a0(changed and 1, (changed and 0x13) != 18)) {
                    val label = labelProvider(composerImpl, 0)
                    // A blank label is reported through `g0.d_2.c` with the message. The item is
                    // still passed on to `holder.a.c` afterwards.
                    if (label.isBlank()) {
                        g0.d_2.c("Label must not be blank")
                    }
                    // Shifts the p1 bits up by 9 and keeps mask 0x1c00. For example, changed 4
                    // gives `4 shl 9` = 0x800, which survives the mask.
                    holder.a.c(label, true, colors, leadingIcon, onClick, composerImpl, changed shl 9 and 0x1c00)
                } else composerImpl.d0()
                Unit
            }
            // Notifications prompt: illustration, title and description
            1 -> {
                val animation = this.capture0 as String
                val title = this.capture1 as i3.c_2
                val colors = this.capture2 as rj.b_2
                val typography = this.capture3 as qj.e_2
                val scope = p1 as u_2
                val composer = p2 as p_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r_2).f(scope)) 4 else 2)
                }
                val composerImpl = composer as r_2
                val shouldExecute = composerImpl.a0(changed and 1, (changed and 0x13) != 18)
                val applier = composerImpl.a
                if (shouldExecute) {
                    val fontScale = (composerImpl.j(n1_2.h) as Density).fontScale
                    // A font scale below 1 counts as 1, so the reserved 230 units shown next never
                    // shrink below 230.
                    val scale = if (fontScale < 1.0f) 1.0f else fontScale
                    // For example, `scope.c()` = 230 gives an illustration height of about 200 and
                    // a minimum height of 290.
                    val illustrationHeight = scope.c() * 0.8695652f
                    val minHeight = 90 + illustrationHeight
                    val available = scope.b() - 230 * scale
                    val availableDp = Dp(available)
                    val minDp = Dp(minHeight)
                    val minDpCopy = Dp(minHeight)
                    val limitDp = Dp(420f)
                    // The upper bound is 420 unless the minimum is larger, in which case it is the
                    // minimum itself. This way coerceIn never gets a lower bound above the upper
                    // one, which would throw. With `scope.b()` = 800 and font scale 1.2, available
                    // is 800 − 276 = 524, which is clamped to 420.
                    val contentHeight = availableDp.coerceIn(minDp, if (minDpCopy < limitDp) limitDp else minDpCopy).value
                    val columnModifier = k2_2.b(g2_2.c, k2_2.a(composerImpl), true)
                    val arrangement = h0.j_2.c
                    val alignment = x1.c_2.n
                    val columnPolicy = h0.v_2.a(arrangement, alignment, composerImpl, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = m20.b_2.s(composerImpl, columnModifier)
                    val constructor = x2.i_2.b
                    // A null `composerImpl.a` ends in a NullPointerException before any node is
                    // set up.
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    composerImpl.n0()
                    // When `S` is true the node is created from `constructor` with `k`. Otherwise
                    // `x0` is called instead. The same setup then runs for the column, the box and
                    // the text column.
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.x0()
                    }
                    val setMeasurePolicy = x2.i_2.g
                    j1.t_2.B(setMeasurePolicy, composerImpl, columnPolicy)
                    val setLocalMap = x2.i_2.f
                    j1.t_2.B(setLocalMap, composerImpl, localMap)
                    val setKeyHash = x2.i_2.j
                    j1.t_2.q(composerImpl, keyHash, setKeyHash)
                    val setKeyHashNode = x2.i_2.k
                    j1.t_2.x(composerImpl, setKeyHashNode)
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composerImpl, materialized)
                    // The box takes the full width and the clamped content height computed above,
                    // so the illustration and text area never go below the minimum height.
                    val boxModifier = b2.k.d(g2_2.g(g2_2.e(modifier, 1.0f), contentHeight))
                    var firstBlock = composerImpl.V()
                    // Slot values are read in order: first block, second block, then title block.
                    // Adding or moving a `V()` call would shift which stored lambda each read
                    // gets.
                    if (firstBlock === empty) {
                        firstBlock = h1_2(25)
                        composerImpl.u0(firstBlock)
                    }
                    val layeredModifier = p0_2.m(boxModifier, firstBlock as (Any?) -> Unit)
                    var secondBlock = composerImpl.V()
                    if (secondBlock === empty) {
                        secondBlock = h1_2(22)
                        composerImpl.u0(secondBlock)
                    }
                    val drawnModifier = b2.k.g(layeredModifier, secondBlock as (Any?) -> Unit)
                    val boxPolicy = h0.p_2.d(x1.c_2.c, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocalMap = composerImpl.l()
                    val boxMaterialized = m20.b_2.s(composerImpl, drawnModifier)
                    composerImpl.n0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composerImpl, boxPolicy)
                    j1.t_2.B(setLocalMap, composerImpl, boxLocalMap)
                    tq_2.x(boxKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashNode)
                    j1.t_2.B(setModifier, composerImpl, boxMaterialized)
                    // The illustration uses the computed illustration height, and 0.4811947 is
                    // applied through `h0.d_2.g`.
                    cs.k.d(
                        animation,
                        h0.d_2.g(g2_2.q(g2_2.s(modifier, x1.c_2.k, true), illustrationHeight), 0.4811947f),
                        composerImpl,
                        0,
                    )
                    // This is the first of three `q(true)` calls. They come in the reverse order
                    // of the box, text column and outer column opened above, and the last one
                    // follows the 16-unit spacer.
                    composerImpl.q(true)
                    val padding = 24f
                    // The same 24 goes into both calls that build the text column's modifier.
                    val textColumnModifier = h0.d_2.w(z8_2.p(companion, padding, composerImpl, companion, 1.0f), padding, 0.0f, 2)
                    val textColumnPolicy = h0.v_2.a(arrangement, alignment, composerImpl, 0)
                    val textColumnKeyHash = composerImpl.T.hashCode()
                    val textColumnLocalMap = composerImpl.l()
                    val textColumnMaterialized = m20.b_2.s(composerImpl, textColumnModifier)
                    composerImpl.n0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composerImpl, textColumnPolicy)
                    j1.t_2.B(setLocalMap, composerImpl, textColumnLocalMap)
                    tq_2.x(textColumnKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashNode)
                    j1.t_2.B(setModifier, composerImpl, textColumnMaterialized)
                    var titleBlock = composerImpl.V()
                    if (titleBlock === empty) {
                        titleBlock = h1_2(23)
                        composerImpl.u0(titleBlock)
                    }
                    // The title style overrides two sizes from `typography.e` with `d1_2.z(30)`
                    // and `d1_2.z(37)`. The description further down overrides one from
                    // `typography.i` with `d1_2.z(23)`.
                    j9_2.d(
                        title, x_2.b(modifier, false, titleBlock as (Any?) -> Unit), colors.l, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null,
                        f1_2.a(typography.e, 0L, d1_2.z(30), null, null, 0L, 0, d1_2.z(37), null, null, 16646141),
                        composerImpl, 0, 0, 262136,
                    )
                    h0.d_2.f(composerImpl, g2_2.g(modifier, 12f))
                    // The description text comes from a string resource looked up through the
                    // composer, not from a capture, so only the title varies per instance.
                    j9_2.c(
                        f0_2.a0(R.string.notifications_prompt_description, composerImpl), null, colors.m, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        f1_2.a(typography.i, 0L, 0L, null, null, 0L, 0, d1_2.z(23), null, null, 16646143),
                        composerImpl, 0, 0, 131066,
                    )
                    composerImpl.q(true)
                    h0.d_2.f(composerImpl, g2_2.g(modifier, 16f))
                    composerImpl.q(true)
                } else composerImpl.d0()
                Unit
            }
            // Text laid out inside the reader page with the given padding
            2 -> {
                val padding = this.capture0 as v1_2
                val extraModifier = this.capture1 as t_2
                val text = this.capture2 as i3.c_2
                val style = this.capture3 as f1_2
                p1 as h0.s_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val composerImpl = composer as r_2
                // Mask 0x11 keeps bits 0 and 4 only. Here p1 is never checked with `f`, so the p1
                // bits are neither set nor tested. The cast of p1 still throws if it has the wrong
                // type.
                if (composerImpl.a0(changed and 1, (changed and 0x11) != 16)) {
                    // The padding is applied first, then the captured modifier is chained after
                    // it.
                    val textModifier = h0.d_2.t(modifier, padding).j(extraModifier)
                    composerImpl.j0(-495992984)
                    // The layout callback is built once, when the slot is empty, and the same
                    // instance is reused afterwards. It sits between `j0(-495992984)` and
                    // `q(false)`.
                    var remembered = composerImpl.V()
                    if (remembered === empty) {
                        remembered = i7_2(6)
                        composerImpl.u0(remembered)
                    }
                    val onTextLayout = remembered as (Any?) -> Unit
                    composerImpl.q(false)
                    j9_2.d(
                        text, textModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, onTextLayout, style,
                        composerImpl, 0, 0, 131068,
                    )
                } else composerImpl.d0()
                Unit
            }
            // Modifier that is only extended when the composition-local conditions hold
            3 -> {
                val colorHolder = this.capture0 as t1_2
                val selectionState = this.capture1 as a1_2
                val layoutResult = this.capture2 as n3.l0_2
                val range = layoutResult.b
                val controller = this.capture3 as c0_2
                val baseModifier = p1 as t_2
                val composer = p2 as p_2
                p3 as Int
                val composerImpl = composer as r_2
                composerImpl.j0(-84507373)
                val flag = composerImpl.j(n1_2.w) as Boolean
                val flagChanged = composerImpl.g(flag)
                var remembered = composerImpl.V()
                // The stored `z0.i_2` is rebuilt whenever the composition-local flag changes, so
                // the state always starts from the current flag.
                if (flagChanged || remembered === empty) {
                    remembered = z0.i_2(flag)
                    composerImpl.u0(remembered)
                }
                val state = remembered as z0.i_2
                // Compared against the raw 16L stored in `b`. This result is the fourth condition
                // checked next.
                val isSpecified = colorHolder.b != 16L
                // All four must hold: `a()` on the composition local, `b()` on the selection
                // state, `e1_2.c` on the range, and the check above. Otherwise the else branch
                // runs and the bare companion modifier is returned.
                if ((composerImpl.j(n1_2.t) as o3_2).a() && selectionState.b() && e1_2.c(range) && isSpecified) {
                    composerImpl.j0(-707487962)
                    val text = layoutResult.a
                    val boxedRange = e1_2(range)
                    val stateChanged = composerImpl.h(state)
                    var effect = composerImpl.V()
                    if (stateChanged || effect === empty) {
                        effect = g1_2(state, null, 7)
                        composerImpl.u0(effect)
                    }
                    j1.s0_2.f(text, boxedRange, effect as (Any?, Any?) -> Any?, composerImpl)
                    // Uses `or` rather than `||`, so all five change checks run on every pass even
                    // after one returns true. Skipping some of them would change which calls
                    // happen from one pass to the next.
                    val anyChanged = composerImpl.h(state) or composerImpl.h(controller) or
                        composerImpl.f(layoutResult) or composerImpl.h(selectionState) or composerImpl.f(colorHolder)
                    var drawBlock = composerImpl.V()
                    // The draw block captures all five inputs, so it is rebuilt when any of them
                    // changes or the slot is empty.
                    if (anyChanged || drawBlock === empty) {
                        val block = l1_2(state, controller, layoutResult, selectionState, colorHolder, 19)
                        composerImpl.u0(block)
                        drawBlock = block
                    }
                    modifier = b2.k.g(baseModifier, drawBlock as (Any?) -> Unit)
                    composerImpl.q(false)
                } else {
                    composerImpl.j0(-705473241)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
                // Either the base modifier with the draw block attached, or the bare companion.
                modifier
            }
            // Course result screen; an effect is launched while the state is finished
            else -> {
                val baseModifier = this.capture0 as t_2
                val viewModel = this.capture1 as CourseResultViewModel
                val effectTarget = this.capture2 as h6_2
                val stateHolder = this.capture3 as y3_2
                val padding = p1 as v1_2
                val composer = p2 as p_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r_2).f(padding)) 4 else 2)
                }
                val composerImpl = composer as r_2
                // Same mask check as branch 0, here computed from the padding argument.
                if (composerImpl.a0(changed and 1, (changed and 0x13) != 18)) {
                    val state = stateHolder.value as CourseResultState
                    val contentModifier = h0.d_2.t(baseModifier, padding)
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.V()
                    // The intent handler is bound to the current view model. It is rebuilt when
                    // the view model instance changes, so intents never reach a previous one.
                    if (viewModelChanged || remembered === empty) {
                        remembered = md_2(
                            1, viewModel, CourseResultViewModel::class.java, "onHandleIntent",
                            "onHandleIntent(Lcom/drabevia/ralvilin/training/presentation/course/mvi/CourseResultIntent;)V",
                            0, 12,
                        )
                        composerImpl.u0(remembered)
                    }
                    CourseResultContent(state, contentModifier, remembered as (Any?) -> Unit, composerImpl, 0)
                    // Reads `stateHolder.value` a second time instead of reusing `state`, so this
                    // check follows whatever the holder returns now.
                    if (stateHolder.value is CourseResultState.Finished) {
                        composerImpl.j0(-1521179264)
                        val targetChanged = composerImpl.f(effectTarget)
                        var effect = composerImpl.V()
                        // The effect lambda is rebuilt only when `effectTarget` changes. While the
                        // state stays Finished, the same instance goes to `j1.s0_2.e` together
                        // with the constant Unit key.
                        if (targetChanged || effect === empty) {
                            effect = b1.w_2(effectTarget, null, 11)
                            composerImpl.u0(effect)
                        }
                        j1.s0_2.e(effect as (Any?, Any?) -> Any?, composerImpl, Unit)
                        composerImpl.q(false)
                    } else {
                        composerImpl.j0(-1521116799)
                        composerImpl.q(false)
                    }
                } else composerImpl.d0()
                Unit
            }
        }
    }
}
