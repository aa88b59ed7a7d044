/*
 * Runs one of the numbered bodies 0 to 28, or a fallback, for each two-argument call; `kind` picks
 * the body. Each body casts the captured `target` and the two arguments to the types it expects.
 * The bodies cover several jobs: composable content, scroll and field launches, offset, anchor and
 * alignment arithmetic, snapshot-change handling for a recomposer or an observer, an analytics
 * event, and touch scoring for an exercise. Nothing is kept beyond the two constructor fields, so
 * each call reads whatever `target` holds at that moment.
 */
package app.lambda

import actions.ActionHandler
import dramerex.tq_2
import analytics.Analytics
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.v1_2
import buttons.IconButtons
import colors.AppColors
import colors.ColorLocals
import com.google.android.material.appbar.MaterialToolbar
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import composables.ClickLambda
import composables.ComposableSingletons
import app.coroutines2.v2_2
import app.coroutines2.w2_2
import databinding.ViewBindingHolder
import dimens.Dimens
import e2.b2_2
import e2.p0_2
import events.ItemTouchEvent
import exercise.TouchExerciseFragment
import app.charset.h4_2
import app.charset.j9_2
import app.charset.m1_2
import app.charset.o3_2
import app.charset.u6_2
import app.charset.x6_2
import h0.g2_2
import app.data.query.o2_2
import androidx.compose.runtime.MutableState as q1_2
import app.data.query.r2_2
import androidx.compose.runtime.Recomposer.State as s2_2
import app.data.query.z2_2
import app.utils.s0_2
import model.ExerciseItem
import practice.PracticeExercise
import app.core.dispatch.h0_2
import app.reader.EmptyMarker
import app.reader.MigrationResult
import app.reader.MigrationScreensKt
import app.reader.ReaderComposeFragment
import app.reader.ReaderDefaults
import app.reader.ReaderToolbarAppearance
import hsdp.ReaderUtils
import reader.domain.model.ReadingMode
import styles.ExerciseStyles
import themeutils.ThemeColors
import tracking.AnalyticsLogger
import training.ZenbeTia
import app.ui.theme.AppTypography
import typography.TypographyLocals
import kotlin.Unit as l0_2
import v00.v0_2
import w.e1_2
import y10.e2_2
import y10.j1_2
import yads.aq3
import yads.b42
import yads.cx4
import yads.ez2
import yads.of1
import yads.pf2
import yads.qx2
import yads.t9_2
import yads.tg2
import yads.ty2
import yads.u83
import yads.v42
import yads.xi_2
import yads.y32
import yads.zy2

/**
 * Two-argument function whose body is chosen by [kind]; [target] is the value captured
 * for the chosen body.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : i10.e_2 {

    /** The middle argument is not used. */
    constructor(target: Any?, unused: Int, kind: Int) : this(target, kind)

    /**
     * No cast is checked against `kind`: a target or argument of another type throws
     * ClassCastException inside the chosen branch. Most branches return `l0_2.a`. Kinds 1, 17 and
     * 26 return a Boolean. Kinds 2 to 8, 12, 15 and 16 return whatever their delegate or packing
     * call yields.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = target as StatisticsScreenState
                val composer = first as j1.p_2
                // Only `target` and `first` are used and `second` is ignored, as in kinds 11, 22,
                // 25, 27 and the fallback.
                StatisticsScreens.statisticsScreen(state, composer, j1.t_2.F(1))
                l0_2.a
            }

            1 -> {
                val scrollState = target as w2_2
                val deltaX = first as Float
                val deltaY = second as Float
                // The launched `v2_2` carries the state and both boxed deltas. The branch reports
                // true at once, whatever the launch later does.
                s0_2.H(scrollState.E0(), null, null, v2_2(scrollState, deltaX, deltaY, null), 3)
                true
            }

            // Kinds 2, 3 and 5 to 8 pass `target` and both arguments to a static `a` on the
            // target's own class and return its result unchanged.
            2 -> b42.a(target as b42, first as List<*>, second as List<*>)
            3 -> ez2.a(target as ez2, first as cx4, second as pf2)
            // Unlike its neighbours, this branch casts `target` to `y32` but calls `of1.a`, so the
            // target must be a `y32` even though the call is on `of1`.
            4 -> of1.a(target as y32, first as Exception, second as i10.a_2)
            5 -> qx2.a(target as qx2, first as xi_2, second as pf2)
            6 -> tg2.a(target as tg2, first as v42, second as v42)
            7 -> ty2.a(target as ty2, first as u83, second as pf2)
            8 -> zy2.a(target as zy2, first as t9_2, second as aq3)

            9 -> {
                val offsetState = target as q1_2
                val bounds = first as v3.p_2
                val container = second as v3.p_2
                val containerLeft = container.a
                val containerBottom = container.d
                val containerRight = container.c
                val containerTop = container.b
                val boundsRight = bounds.c
                val boundsTop = bounds.b
                val boundsBottom = bounds.d
                val boundsLeft = bounds.a
                // Fraction of the container at the middle of the overlap, per axis
                val fractionX: Float
                // Bounds whose right edge is at or before the container's left edge give 0. Bounds
                // that start at or past the container's right edge give 1.
                if (containerLeft < boundsRight) {
                    if (containerRight <= boundsLeft) {
                        fractionX = 1.0f
                    } else if (container.d() != 0) {
                        val start = Math.max(boundsLeft, containerLeft)
                        // Bounds 20..60 in a container 0..100, with `container.d()` returning 100,
                        // give start 20 and end 60. Their sum, 80, is halved to 40, less the left
                        // edge 0, and 40/100 = 0.4.
                        fractionX = ((Math.min(bounds.c, containerRight) + start) / 2 - containerLeft).toFloat() / container.d()
                    } else {
                        fractionX = 0.0f
                    }
                } else {
                    fractionX = 0.0f
                }
                // Y starts at 0, so a zero `container.b()` or a non-overlapping top leaves it
                // there. The X branch sets the same fallbacks explicitly.
                var fractionY = 0.0f
                if (containerTop < boundsBottom) {
                    if (containerBottom <= boundsTop) {
                        fractionY = 1.0f
                    } else if (container.b() != 0) {
                        // Same midpoint rule as X: bounds 10..30 in a container 0..40, with
                        // `container.b()` returning 40, give (30 + 10) / 2 = 20 and 20/40 = 0.5.
                        val start = Math.max(boundsTop, containerTop)
                        fractionY = ((Math.min(boundsBottom, containerBottom) + start) / 2 - containerTop).toFloat() / container.b()
                    }
                }
                // Both fractions go into one packed value written through `MutableState.setValue`,
                // so readers of `offsetState` see X and Y change in a single write.
                val packed = p0_2.i(fractionX, fractionY)
                offsetState.setValue(b2_2(packed))
                l0_2.a
            }

            10 -> {
                val fieldState = target as g1.q1_2
                val offset = second as d2.e_2
                // The first argument is unused. Only the offset from `second` reaches the launched
                // `m1_2`, together with the field state.
                s0_2.H(fieldState.E0(), null, null, m1_2(fieldState, offset, null, 0), 3)
                l0_2.a
            }

            11 -> {
                val content = target as h4_2
                val composer = first as j1.p_2
                // `content.a` takes `j1.t_2.F(1)` first and the composer second, the reverse order
                // of kind 0's call.
                content.a(j1.t_2.F(1), composer)
                l0_2.a
            }

            12 -> {
                val sheetState = target as u6_2
                val size = first as v3.r_2
                // `fullHeight` comes from `second`. The sheet height used below is the low 32 bits
                // of `size.a`.
                val fullHeight = v3.b_2.g((second as v3.b_2).a).toFloat()
                val anchors = h1.c0_2()
                var targetValue = x6_2.Hidden
                anchors.a(targetValue, fullHeight)
                // The half-height anchor is added only when the sheet is taller than half of
                // `fullHeight` and `sheetState.a` is false. With `fullHeight` 1000 and sheet
                // height 700 the anchors are Hidden at 1000, PartiallyExpanded at 500 and Expanded
                // at 300. With sheet height 400 there is no PartiallyExpanded anchor.
                if ((size.a and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a) {
                    anchors.a(x6_2.PartiallyExpanded, fullHeight / 2.0f)
                }
                val sheetHeight = (size.a and 0xffffffffL).toInt()
                // A zero-height sheet gets no Expanded anchor and keeps only Hidden. The max keeps
                // the offset at zero or more: a sheet of 1200 against 1000 gives 0.
                if (sheetHeight != 0) {
                    anchors.a(x6_2.Expanded, Math.max(0.0f, fullHeight - sheetHeight))
                }
                val draggableAnchors = h1.p0_2(anchors.a)
                val anchorMap = draggableAnchors.a
                // The current value's ordinal picks the target. Ordinal 0 keeps Hidden. Ordinal 1
                // takes Expanded if that anchor exists. Ordinal 2 prefers PartiallyExpanded, then
                // Expanded. Both fall back to Hidden when their anchors are missing.
                val ordinal = (sheetState.e.h.getValue() as x6_2).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any ordinal above 2 throws rather than picking a target.
                            throw NoWhenBranchMatchedException()
                        }
                        if (anchorMap.containsKey(x6_2.PartiallyExpanded)) {
                            targetValue = x6_2.PartiallyExpanded
                        } else if (anchorMap.containsKey(x6_2.Expanded)) {
                            targetValue = x6_2.Expanded
                        }
                    } else if (anchorMap.containsKey(x6_2.Expanded)) {
                        targetValue = x6_2.Expanded
                    }
                }
                u00.m_2(draggableAnchors, targetValue)
            }

            13 -> {
                val item = target as PracticeExercise
                val changed = second as Int
                // `skipCheck` is false only when the low two bits of `changed` are exactly 2. So 2
                // or 6 give false, while 0 or 3 give true. When `a0` returns false, nothing is
                // emitted and `d0()` runs instead.
                val skipCheck = (changed and 3) != 2
                val composer = first as j1.r_2
                val shouldCompose = composer.a0(changed and 1, skipCheck)
                val applier = composer.a
                if (shouldCompose) {
                    val modifier = x1.q_2.a
                    val rowModifier = h0.d_2.v(g2_2.e(modifier, 1.0f), 16f, 8f)
                    val rowPolicy = h0.b2_2.a(h0.j_2.a, x1.c_2.l, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = m20.b_2.s(composer, rowModifier)
                    val createNode = x2.i_2.b
                    // A null `composer.a` stops the branch before any node is opened: `j1.t_2.r()`
                    // runs, then a NullPointerException is thrown.
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    // Each `n0()` here is followed by `k(createNode)` when `composer.S` is set, or
                    // `x0()` otherwise. Then the measure policy, locals, key hash and modifier are
                    // set in that order. The same sequence repeats for the icon box and the
                    // column.
                    composer.n0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.x0()
                    }
                    val setMeasurePolicy = x2.i_2.g
                    j1.t_2.B(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, composer, rowLocals)
                    val setKeyHash = x2.i_2.j
                    j1.t_2.q(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = x2.i_2.k
                    j1.t_2.x(composer, applyKeyHash)
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composer, rowMaterialized)
                    val iconSize = Dimens.iconSize
                    // The icon box is sized to `Dimens.iconSize`, shaped through `b2.k.c` with
                    // `p0.g_2.a`, and given `ExerciseStyles.colorOf(item.accentColor)` through
                    // `b0.p_2.h`.
                    val iconBoxModifier = b0.p_2.h(
                        b2.k.c(g2_2.m(modifier, iconSize), p0.g_2.a),
                        ExerciseStyles.colorOf(item.accentColor),
                        p0_2.b,
                    )
                    val boxPolicy = h0.p_2.d(x1.c_2.f, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = m20.b_2.s(composer, iconBoxModifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composer, boxPolicy)
                    j1.t_2.B(setLocals, composer, boxLocals)
                    // One `tq_2.x` call covers the key-hash steps that the row performs with
                    // separate `j1.t_2.q` and `j1.t_2.x` calls.
                    tq_2.x(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.t_2.B(setModifier, composer, boxMaterialized)
                    val iconPadding = 4f
                    // The icon gets `iconSize` less `iconPadding` through `g2_2.m` and then
                    // `iconPadding` through `h0.d_2.u`, so it fits inside the box.
                    val iconModifier = h0.d_2.u(g2_2.m(modifier, iconSize - iconPadding), iconPadding)
                    o3_2.b(ExerciseStyles.iconOf(item.icon), "", iconModifier, 0L, composer, 432, 8)
                    // This `q(true)` closes the icon box. The two at the end close the column and
                    // then the row, so the three `q(true)` calls must stay matched to the three
                    // `n0()` calls.
                    composer.q(true)
                    h0.d_2.f(composer, g2_2.q(modifier, 12f))
                    val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.n, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = m20.b_2.s(composer, modifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composer, columnPolicy)
                    j1.t_2.B(setLocals, composer, columnLocals)
                    tq_2.x(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.t_2.B(setModifier, composer, columnMaterialized)
                    val title = item.title
                    val colorsLocal = ColorLocals.localColors
                    val titleColor = (composer.j(colorsLocal) as AppColors).primaryText
                    val typographyLocal = TypographyLocals.localTypography
                    j9_2.c(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as AppTypography).title, composer, 0, 0, 131066)
                    h0.d_2.f(composer, g2_2.g(modifier, iconPadding))
                    // Kind 14 uses the same subtitle resource.
                    val subtitle = he.f0_2.a0(R.string.practice_centre_exercise_subtitle, composer)
                    val subtitleStyle = (composer.j(typographyLocal) as AppTypography).subtitle
                    j9_2.c(subtitle, null, (composer.j(colorsLocal) as AppColors).secondaryText, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.d0()
                }
                l0_2.a
            }

            14 -> {
                val trainingType = target as ZenbeTia
                val changed = second as Int
                val skipCheck = (changed and 3) != 2
                val composer = first as j1.r_2
                val shouldCompose = composer.a0(changed and 1, skipCheck)
                val applier = composer.a
                // Follows kind 13's row, column and node sequence, but draws a resource image in
                // place of a coloured icon box. Only two `n0()`/`q(true)` pairs are opened here.
                if (shouldCompose) {
                    val modifier = x1.q_2.a
                    val rowModifier = h0.d_2.v(g2_2.e(modifier, 1.0f), 16f, 8f)
                    val rowPolicy = h0.b2_2.a(h0.j_2.a, x1.c_2.l, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = m20.b_2.s(composer, rowModifier)
                    val createNode = x2.i_2.b
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    composer.n0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.x0()
                    }
                    val setMeasurePolicy = x2.i_2.g
                    j1.t_2.B(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, composer, rowLocals)
                    val setKeyHash = x2.i_2.j
                    j1.t_2.q(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = x2.i_2.k
                    j1.t_2.x(composer, applyKeyHash)
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composer, rowMaterialized)
                    val imageModifier = g2_2.m(modifier, Dimens.iconSize)
                    // Only ordinals 0 to 2 are handled, here and for the title below. Any other
                    // `ZenbeTia` ordinal throws NoWhenBranchMatchedException.
                    val iconRes = when (trainingType.ordinal) {
                        0 -> R.drawable.single_training_base_icon
                        1 -> R.drawable.advanced_exercise_set_icon
                        2 -> R.drawable.set_neural_accelerator_icon
                        else -> throw NoWhenBranchMatchedException()
                    }
                    b0.p_2.c(d3.b_2.a(iconRes, 0, composer), null, imageModifier, null, null, 0.0f, null, composer, 440, 120)
                    h0.d_2.f(composer, g2_2.q(modifier, 12f))
                    val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.n, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = m20.b_2.s(composer, modifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composer, columnPolicy)
                    j1.t_2.B(setLocals, composer, columnLocals)
                    tq_2.x(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.t_2.B(setModifier, composer, columnMaterialized)
                    val titleRes = when (trainingType.ordinal) {
                        0 -> R.string.standalone_training_base_title
                        1 -> R.string.standalone_training_advanced_title
                        2 -> R.string.standalone_training_neural_accelerator_title
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val title = he.f0_2.a0(titleRes, composer)
                    val colorsLocal = ColorLocals.localColors
                    val titleColor = (composer.j(colorsLocal) as AppColors).primaryText
                    val typographyLocal = TypographyLocals.localTypography
                    j9_2.c(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as AppTypography).title, composer, 0, 0, 131066)
                    h0.d_2.f(composer, g2_2.g(modifier, 4f))
                    val subtitle = he.f0_2.a0(R.string.practice_centre_exercise_subtitle, composer)
                    val subtitleStyle = (composer.j(typographyLocal) as AppTypography).subtitle
                    j9_2.c(subtitle, null, (composer.j(colorsLocal) as AppColors).secondaryText, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.d0()
                }
                l0_2.a
            }

            15 -> {
                val alignment = target as x1.e_2
                val size = first as v3.r_2
                // The height is the low 32 bits of `size.a`. The alignment must be an
                // `x1.h_2.b_2`, or the cast below throws.
                val height = (size.a and 0xffffffffL).toInt()
                // x is always 0; only the vertical position comes from the alignment
                val packed = (0L shl 32) or ((alignment as x1.h_2.b_2).a(0, height).toLong() and 0xffffffffL)
                v3.o_2(packed)
            }

            16 -> {
                val alignment = target as x1.f_2
                val size = first as v3.r_2
                val layoutDirection = second as v3.s_2
                // Zero, the full `size.a` and the layout direction go to `alignment.a`, and the
                // packed result is wrapped unchanged.
                val packed = alignment.a(0L, size.a, layoutDirection)
                v3.o_2(packed)
            }

            17 -> {
                val mode = target as g5.d_2
                val firstRect = p0_2.z(first as RectF)
                val secondRect = p0_2.z(second as RectF)
                // `mode.c` equal to 18 selects `firstRect.h(secondRect)`. Every other value calls
                // `a` on `secondRect` with `firstRect.c()`. Both RectF arguments are converted by
                // `p0_2.z` first.
                val result: Boolean = when (mode.c) {
                    18 -> firstRect.h(secondRect)
                    else -> secondRect.a(firstRect.c())
                }
                result
            }

            18 -> {
                val holder = target as r1.l_2
                // The three type checks are independent, so a value matching more than one is
                // handled by each matching block in turn.
                if (second is j1.l_2) {
                    // `holder.h` is created on first need and stored, so later calls add to the
                    // same `e1_2` object.
                    var pending = holder.h
                    if (pending == null) {
                        pending = e1_2.a()
                        holder.h = pending
                    }
                    pending.j(second)
                    holder.f.b(second)
                }
                if (second is z2_2) {
                    holder.e(second)
                }
                if (second is o2_2) {
                    second.e()
                }
                l0_2.a
            }

            19 -> {
                val recomposer = target as r2_2
                val changed = first as Set<*>
                var continuation: Any? = null
                // Everything up to computing `continuation` runs while holding `recomposer.c`. The
                // additions to `recomposer.h` and the `B()` call therefore happen under one lock.
                synchronized(recomposer.c) {
                    // `Recomposer.State` is an enum, so this holds only for Idle and the states
                    // declared after it. In earlier states the changes are dropped and nothing is
                    // resumed.
                    if ((recomposer.u.getValue() as s2_2).compareTo(s2_2.Idle) >= 0) {
                        val invalidations = recomposer.h
                        if (changed is l1.f_2) {
                            // Walks the occupied slots of the scatter set, eight metadata bytes per group
                            val elements = changed.c
                            val keys = elements.b
                            val metadata = elements.a
                            // Metadata arrays shorter than 2 give a negative `lastIndex`, and the
                            // scan is skipped. With size 3, `lastIndex` is 1, so groups 0 and 1
                            // are visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // A group failing this mask test is passed over without
                                    // reading any keys.
                                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // For `i` below `lastIndex` the shifted value is 0 and
                                        // `count` is 8. At `i == lastIndex` it is 1 and `count` is
                                        // 7, and the break below then ends the scan.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only slots whose low byte is below 128 have their
                                            // key read. Shifting `slot` right by 8 brings the next
                                            // slot's byte into place.
                                            if ((slot and 0xffL) < 128L) {
                                                // Group 1, slot 2 reads `keys[10]`.
                                                val element = keys[(i shl 3) + j]
                                                // A `v1.l0_2` element is added only when `b(1)`
                                                // returns true. Any other element is added
                                                // unconditionally.
                                                if (element is v1.l0_2) {
                                                    if (element.b(1)) {
                                                        invalidations.d(element)
                                                    }
                                                } else {
                                                    invalidations.d(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Other Set implementations get the same filter through plain
                            // iteration.
                            for (element in changed) {
                                if (element is v1.l0_2 && !element.b(1)) {
                                    continue
                                }
                                invalidations.d(element)
                            }
                        }
                        // `B()` is called only when the state check passes. A non-null result is
                        // resumed after the lock is released, so the resumed code does not run
                        // under `recomposer.c`.
                        continuation = recomposer.B()
                    }
                }
                if (continuation != null) {
                    (continuation as v10.k).resumeWith(l0_2.a)
                }
                l0_2.a
            }

            20 -> {
                val observer: x10.x_2 = target as x10.b_2
                val changed = first as Set<*>
                // Kind 20 applies a narrower rule than kind 19: it only decides whether to hand
                // the whole set to the observer, using `b(4)` instead of `b(1)`.
                if (changed is l1.f_2) {
                    // Walks the occupied slots of the scatter set, eight metadata bytes per group
                    val elements = changed.c
                    val keys = elements.b
                    val metadata = elements.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = keys[(i shl 3) + j]
                                        if (element !is v1.l0_2) {
                                            // On the first element that is not a `v1.l0_2`, or one
                                            // whose `b(4)` is true, `observer.c` receives the
                                            // whole set once. The early return skips the rest of
                                            // the scan.
                                            observer.c(changed)
                                            return l0_2.a
                                        }
                                        if (element.b(4)) {
                                            observer.c(changed)
                                            return l0_2.a
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A scatter set with no qualifying element returns without calling the
                    // observer.
                    return l0_2.a
                }
                // Non-scatter sets follow the same rule, so there is at most one call per change
                // set.
                if (changed.any { it !is v1.l0_2 || it.b(4) }) {
                    observer.c(changed)
                }
                l0_2.a
            }

            21 -> {
                val handler = target as ActionHandler
                val changed = second as Int
                val composer = first as j1.r_2
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // `onClick` is rebuilt only when `composer.h` reports a changed handler or the
                    // slot still holds `j1.o_2.a`. Otherwise the stored ClickLambda is reused
                    // across calls.
                    val handlerChanged = composer.h(handler)
                    var onClick = composer.V()
                    if (handlerChanged || onClick == j1.o_2.a) {
                        onClick = ClickLambda(handler, 9)
                        composer.u0(onClick)
                    }
                    IconButtons.iconButton(onClick as i10.a_2, null, false, null, null, ComposableSingletons.iconContent, composer,
                        1572864, 62)
                } else {
                    composer.d0()
                }
                l0_2.a
            }

            22 -> {
                val state = target as ReadingMode
                val composer = first as j1.p_2
                ReaderUtils.PagerSettingMenu(state, composer, j1.t_2.F(1))
                l0_2.a
            }

            23 -> {
                val fragment: Fragment = target as ReaderComposeFragment
                val changed = second as Int
                val composer = first as j1.r_2
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    val activity = fragment.activity
                    // `host` is null when the activity is missing or is not an EmptyMarker. A
                    // non-null host is later cast to SingleActivity, so an EmptyMarker activity of
                    // another class throws.
                    val host = activity as? EmptyMarker
                    // The null-valued `e2_2` flow is created once and remembered, so without a
                    // host flow the same object is collected on every call.
                    var remembered = composer.V()
                    if (remembered == j1.o_2.a) {
                        remembered = e2_2.a(null)
                        composer.u0(remembered)
                    }
                    var toolbarFlow = remembered as j1_2
                    if (host != null) {
                        // A null `toolbarState` from the view model leaves the remembered flow in
                        // use.
                        val activityFlow = (host as SingleActivity).readerViewModel().toolbarState
                        if (activityFlow != null) {
                            toolbarFlow = activityFlow
                        }
                    }
                    val toolbarState = v10.f0_2.v(toolbarFlow, composer)
                    val appearanceLocal = ReaderDefaults.localToolbarAppearance
                    var appearance: Any? = null
                    if (host != null) {
                        val binding = (host as SingleActivity).binding
                        val toolbar: View = (binding.content as ViewBindingHolder).content as MaterialToolbar
                        val background = toolbar.background
                        var backgroundColor: Int? = null
                        // A ColorDrawable gives its own colour, and an `md.h_2` contributes `w`
                        // only when it is non-zero. Any other background, or a zero `w`, falls
                        // back to `colorPrimarySurface` from the toolbar's theme.
                        if (background is ColorDrawable) {
                            backgroundColor = background.color
                        } else if (background is md.h_2) {
                            val tint = background.w
                            if (tint != 0) {
                                backgroundColor = tint
                            }
                        }
                        val resolvedBackground = backgroundColor
                            ?: ThemeColors.resolveColor(toolbar.context, R.attr.colorPrimarySurface)
                        val contentColor = ThemeColors.resolveColor(toolbar.context, R.attr.colorOnPrimarySurface)
                        val minimumHeight = toolbar.minimumHeight
                        val elevation = toolbar.elevation
                        // Without a host, `appearance` stays null, and that null is what the local
                        // provides.
                        appearance = ReaderToolbarAppearance(resolvedBackground, contentColor, minimumHeight, elevation)
                    }
                    // The appearance is provided through `appearanceLocal.c` around the
                    // ToolbarContentLambda content, which receives the fragment, host and
                    // collected toolbar state.
                    j1.t_2.a(
                        appearanceLocal.c(appearance),
                        r1.g_2.e(-1719092119, ToolbarContentLambda(fragment, host, toolbarState, 16), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.d0()
                }
                l0_2.a
            }

            24 -> {
                val host = target as EmptyMarker?
                val source = first as String
                val mode = second as String
                // A null host logs nothing, and the branch still returns normally.
                if (host != null) {
                    // The delegate is cast to `u00.i_2`, and its `getValue()` result to Analytics
                    // and then AnalyticsLogger, so it must yield an AnalyticsLogger.
                    val logger = ((host as SingleActivity).analyticsDelegate as u00.i_2).getValue() as Analytics
                    val params = v0_2.i(u00.m_2("book_source", source), u00.m_2("reading_mode", mode))
                    (logger as AnalyticsLogger).logEvent("reading_engaged", params)
                }
                l0_2.a
            }

            25 -> {
                val result = target as MigrationResult
                val composer = first as j1.p_2
                MigrationScreensKt.AsyncImageMarker(result, composer, j1.t_2.F(1))
                l0_2.a
            }

            26 -> {
                val fragment = target as TouchExerciseFragment
                val position = first as Int
                val event = second as MotionEvent
                var handled = false
                val actionMasked = event.actionMasked
                // MotionEvent action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and
                // ACTION_CANCEL. Any other action, such as a move, changes nothing and returns
                // false.
                if (actionMasked != 0) {
                    // Release or cancel
                    if (actionMasked == 1 || actionMasked == 3) {
                        val viewModel = fragment.getViewModel()
                        val items = viewModel.items.d() as List<*>?
                        if (items != null) {
                            val releaseEvents = viewModel.releaseEvents
                            // `position` must index into `items`, or this lookup throws. A null
                            // `items` list skips the release event entirely.
                            val correct = (items[position] as ExerciseItem).isCorrect()
                            releaseEvents.j(ItemTouchEvent(position, correct))
                            // `correctPressCount` rises on each correct press. After the fifth
                            // correct press, a release sees exactly 5 and calls `complete()`.
                            if (viewModel.correctPressCount == 5) {
                                viewModel.complete()
                            }
                        }
                    }
                } else {
                    val viewModel = fragment.getViewModel()
                    val pressEvents = viewModel.pressEvents
                    val scoreData = viewModel.scoreData
                    val items = viewModel.items.d() as List<*>?
                    if (items != null) {
                        if ((items[position] as ExerciseItem).isCorrect()) {
                            val score = viewModel.score
                            // Both arms store `score` + 1, so 0 becomes 1 and 3 becomes 4. The new
                            // value is posted to `scoreData` before the press event.
                            if (score == 0) {
                                viewModel.score = 1
                                scoreData.j(1)
                            } else {
                                viewModel.score = score + 1
                                scoreData.j(score + 1)
                            }
                            viewModel.correctPressCount++
                            pressEvents.j(ItemTouchEvent(position, true))
                        } else {
                            val score = viewModel.score
                            // Wrong presses lower the score but never below zero. 2 becomes 1,
                            // while 0 stays 0 and posts nothing to `scoreData`. The press event is
                            // still sent.
                            if (score > 0) {
                                viewModel.score = score - 1
                                scoreData.j(score - 1)
                            }
                            pressEvents.j(ItemTouchEvent(position, false))
                        }
                    }
                    // A press is claimed even when `items` is null, whereas release and cancel
                    // always return false.
                    handled = true
                }
                handled
            }

            27 -> {
                val state = target as v1_2
                val composer = first as j1.p_2
                h0_2.d(state, composer, j1.t_2.F(1))
                l0_2.a
            }

            28 -> {
                val selection = target as q0.j1_2
                // `first` is unused. Only the `a` field of the `d2.e_2` in `second` is passed to
                // `selection.c`.
                selection.c((second as d2.e_2).a)
                l0_2.a
            }

            else -> {
                // Any kind outside 0 to 28, negative ones included, lands here. An unexpected kind
                // fails only if `target` or `first` has the wrong type.
                val content = target as q0.d2_2
                val composer = first as j1.p_2
                content.a(j1.t_2.F(1), composer)
                l0_2.a
            }
        }
    }
}
