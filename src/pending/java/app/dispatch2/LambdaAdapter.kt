/*
 * Packs many unrelated one-argument operations into a single function type: each instance holds an
 * integer kind and a captured target, and invoke picks a branch by kind, casting both the target
 * and the argument to the types that branch expects. The kind and target are set once by a
 * constructor and never change. Branches cover scroll and drag arithmetic, clipped drawing,
 * restoring saved state, SQL id lookups, a fixed run of database steps, game scoring and debug
 * text. Any kind outside 0 through 28 runs the last branch, which treats the target as a
 * WorkoutModel. A target or argument of the wrong type fails with a ClassCastException at the
 * first cast.
 */
package app.dispatch2

import dramerex.o1_2
import androidx.lifecycle.n1_2
import app.ui.u0_2
import app.ui.v0_2
import app.ui.w0_2
import blocks.MultiCaptureLambda
import bundles.TripleCaptureLambda
import card.CardItem
import com.applovin.impl.z8_2
import constraints.IndexedConstraint
import constraints.LinkedConstraint
import convert.Conversions
import dragdrop.DragDropState
import entries.Entry
import events.ExerciseListEvent
import exercise.Exercise
import exerciselist.ExerciseListModel
import game.GameFragment
import game.GameJob
import k20.m2_2
import k20.p1_2
import app.trainer.y0_2
import app.trainer.z0_2
import app.utils.s0_2
import m3.b1_2
import persistence.DbUtils
import prefs.BooleanPref
import prefs.IntPref
import prefs.InvalidPref
import prefs.LongPref
import prefs.PrefKey
import prefs.PrefValue
import app.core.dispatch.y1_2
import queries.QueryStep
import selection.Selection
import session.SessionModel
import settings.Complexity
import settings.FieldType
import app.data.mode.RunningWordsMode
import storage.BatchStep
import storage.DatabaseBatch
import app.dispatch.TaggedRunnable
import timer.TimerModel
import workout.WorkoutModel

/**
 * One function object that runs one of several captured operations, chosen by [kind],
 * on the captured [target].
 */
class LambdaAdapter : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; 0 through 28 have their own branches and every other value
     * falls to the WorkoutModel branch.
     */
    @JvmField
    val kind: Int

    /**
     * The captured object; its required type depends on kind, and every call casts it without a
     * check.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?, ignored: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wrapping a function always selects kind 26, which calls the function with an Int and returns
     * the key of the Entry it yields.
     */
    constructor(function: Function1<*, *>) {
        kind = 26
        target = function
    }

    /**
     * Same fields as the three-argument constructor, with the target given first.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        return when (kind) {
        0 ->
            (target as k0.h0_2).c(p as Int)
        // Drag scrolling: the delta is negated on entry and again on return, so the caller gets
        // back the consumed amount in its own sign.
        1 -> {
            val state = target as k0.j0_2
            val prefetchScope = state.p
            val prefetchStrategy = state.a
            val notifyPrefetch = state.i
            val floatValue = (p) as Float
            var delta = -floatValue
            // A negative delta when state.d() is false, or a positive one when state.c() is false,
            // consumes nothing and returns 0.
            val c = if (delta < 0f && !state.d()) {
                0.0f
            } else {
                if (delta > 0f && !state.c()) {
                    0.0f
                } else {
                    run {
                        // Precondition: the pending amount in state.g must be within 0.5 before
                        // this delta is added; otherwise g0.d_2.c is called with the message.
                        if (!(Math.abs(state.g) <= 0.5f)) g0.d_2.c("entered drag with non-zero pending scroll")
                        state.g += delta
                        // A scroll is attempted only once the accumulated amount passes half a
                        // pixel; smaller amounts stay pending in state.g for the next call.
                        if (Math.abs(state.g) > 0.5f) {
                            val floatValue2 = state.g
                            val intDelta = l10.d_2.b(floatValue2)
                            // If state.c is set, it must also accept the same intDelta; when it
                            // returns null, scrolledInfo is cleared and the call takes the else
                            // path as if the scroll failed.
                            var scrolledInfo = (state.e.value as k0.v_2).a(intDelta, !state.b)
                            if (scrolledInfo != null) {
                                val approachInfo = state.c
                                if (approachInfo != null) {
                                    val approachScrolled = approachInfo.a(intDelta, true)
                                    if (approachScrolled != null) {
                                        state.c = approachScrolled
                                    } else {
                                        scrolledInfo = null
                                    }
                                }
                            }
                            if (scrolledInfo != null) {
                                state.f(scrolledInfo, state.b, true)
                                state.r.value = Unit
                                // The amount applied by this step is the accumulator value before
                                // state.f minus what state.g holds now.
                                val floatValue3 = floatValue2 - state.g
                                if (notifyPrefetch) {
                                    prefetchStrategy.c(prefetchScope, floatValue3, scrolledInfo)
                                }
                            } else {
                                state.j?.let { (it as x2.f0_2).l() }
                                val floatValue3 = floatValue2 - state.g
                                val layoutInfo = state.g()
                                if (notifyPrefetch) {
                                    prefetchStrategy.c(
                                        prefetchScope,
                                        floatValue3,
                                        layoutInfo,
                                    )
                                }
                            }
                        }
                        var floatValue4 = delta
                        // Any pending remainder beyond half a pixel is removed from the consumed
                        // amount and dropped: with delta 3.0 and state.g left at 0.8, the call
                        // consumes 2.2 and state.g becomes 0. A remainder within 0.5 stays
                        // pending, and the full delta counts as consumed.
                        if (!(Math.abs(state.g) <= 0.5f)) {
                            floatValue4 -= state.g
                            state.g = 0f
                        }
                        floatValue4
                    }
                }
            }
            -c
        }
        // Copies b from the target onto the argument; the return ends invoke at once.
        2 -> {
        val serializable = target as p1_2
        (p as i20.a_2).b = serializable.b
        return Unit
        }
        3 -> {
        // Adds three elements named first, second and third, in that order, each using the
        // descriptor of the matching part of the target.
        val triple = target as m2_2
        val builder = p as i20.a_2
        i20.a_2.a(builder, "first", triple.a.descriptor)
        i20.a_2.a(builder, "second", triple.b.descriptor)
        i20.a_2.a(builder, "third", triple.c.descriptor)
        return Unit
        }
        4 -> {
        (target as TimerModel).valueData.j((p as Long).toInt())
        return Unit
        }
        5 -> {
        // Renders one type argument: a null variance gives "*"; ordinal 0 gives the bare type, 1
        // adds "in " and 2 adds "out ", so ordinal 2 with type text "String" gives "out String".
        val typeReference = target as kotlin.jvm.internal.m0_2
        val projection = p as q10.s_2
        val variance = projection.a
        val type = projection.b
        return if (variance == null) {
            "*"
        } else {
            // A type of the same class as the target is rendered through b(true); any other type
            // uses toString.
            val typeText = (type as? kotlin.jvm.internal.m0_2)?.b(true) ?: type.toString()
            when (variance.ordinal) {
                0 -> typeText
                1 -> "in ".plus(typeText)
                2 -> "out ".plus(typeText)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        }
        // Values are read strictly in sequence, so the list must hold them in exactly this order;
        // a short list throws NoSuchElementException.
        6 -> {
        // Restores a page-curl configuration from its saved list of values.
        val callback = target as i10.f_2
        val it = (p as List<*>).iterator()
        val restore0 = e2.p0_2.c(it.next() as Int)
        val floatValue5 = it.next() as Float
        val restore = e2.p0_2.c(it.next() as Int)
        val floatValue6 = it.next() as Float
        val floatValue7 = it.next() as Float
        // Two floats packed into one long: the first in the high bits, the second in the low bits.
        val intBitsToFloat = java.lang.Float.floatToRawIntBits(
            (
                it.next() as Float
                ),
        )
        // The second float is masked to its low 32 bits before the OR. Without the mask, -1.0f
        // (raw bits 0xBF800000) would sign-extend to 0xFFFFFFFFBF800000 and overwrite the first
        // float in the high half.
        val t2 = intBitsToFloat.toLong() shl 32
        val t = java.lang.Float.floatToRawIntBits(
            (
                it.next() as Float
                ),
        ).toLong() and 4294967295L
        val checkerboardGridTargets = t2 or t
        val noCurl = it.next() as Boolean
        val rightCorner = it.next() as Boolean
        val bottomCorner = it.next() as Boolean
        val leftCorner = it.next() as Boolean
        val checkerboardGrid = it.next() as Boolean
        // The next element is a class token, and it decides how many more elements are read; an
        // unknown token throws IllegalStateException.
        val checkerboardPreset: kw.b_2 = when (it.next()) {
            kw.c_2.a_2::class.java -> {
                val checkerboard = kw.a_2.valueOf(it.next() as String)
                val restore02 = kw.f_2.b(it).let { kw.c_2.a_2.a_3(it) }
                val restore2 = kw.f_2.b(it).let { kw.c_2.a_2.a_3(it) }
                kw.c_2.a_2(checkerboard, restore02, restore2)
            }

            kw.c_2.b_2::class.java -> {
                val checkerboard = kw.a_2.valueOf(it.next() as String)
                val restore03 = kw.c_2.b_2.a_2(kw.f_2.b(it), kw.f_2.b(it))
                val restore22 = kw.c_2.b_2.a_2(kw.f_2.b(it), kw.f_2.b(it))
                kw.c_2.b_2(checkerboard, restore03, restore22)
            }

            else ->
                error("Unable to restore PageCurlConfig")
        }
        // Only c_3 is accepted for the second preset; any other token fails the same way.
        val checkerboardPreset3 = when (it.next()) {
            kw.c_2.c_3::class.java -> {
                val restore04 = kw.f_2.b(it).let { kw.c_2.c_3.a_2(it) }
                val restore2 =
                    kw.f_2.b(it).let { kw.c_2.c_3.a_2(it) }
                kw.c_2.c_3(restore04, restore2)
            }

            else ->
                error("Unable to restore PageCurlConfig")
        }
        return kw.c_2(
            restore0,
            floatValue5,
            restore,
            floatValue6,
            floatValue7,
            checkerboardGridTargets,
            noCurl,
            rightCorner,
            bottomCorner,
            leftCorner,
            checkerboardGrid,
            checkerboardPreset,
            checkerboardPreset3,
            callback,
        )
        }
        // Kinds 7 and 8 ignore the argument and only wrap the target in a new object.
        7 ->
            return l0.j0_2(target as l0.k0_2.a_2)
        8 ->
            return z0_2(target as y0_2)
        9 -> {
        // A null target yields true; otherwise the result of b(p) is returned.
        return target?.let { (target as u1.g_2).b(p) } ?: true
    }
        // The canvas is saved, clipped to the path and drawn into; the restore sits in finally, so
        // the clip and size are restored even if drawing throws.
        10 -> {
        val path = target as e2.l_2
        val drawScope = p as g2.c_2
        val clipOp = e2.b0_2.b
        val drawContext = (drawScope as x2.k0_2).c.d
        val previousSize = drawContext.b()
        // Clips to the path while the content is drawn, then restores the canvas.
        drawContext.a().l()
        try {
            drawContext.a.w(path, clipOp)
            drawScope.a()
        } finally {
            o1_2.i(drawContext, previousSize)
        }
        return Unit
        }
        11 -> {
        val scrollHandler = target as m0.h0_2
        val scrollPixels = (p) as Float
        val scrollPagerState = scrollHandler.b
        // Converts pixels to pages by dividing by o(); when o() is 0 the distance is 0, which
        // avoids an infinite value. The result is added to the current position and passed through
        // k before it is published.
        val scrollDistance = l10.d_2.b(if (scrollPagerState.o() != 0) scrollPixels / scrollPagerState.o() else 0.0f)
        val currentPageOffset = scrollPagerState.k(scrollPagerState.d.b.j() + scrollDistance)
        scrollPagerState.t.k(currentPageOffset)
        return Unit
        }
        12 -> {
        val encoder = target as m20.e_2
        val element = p as l20.k
        // The name passed with the element comes from W(encoder.a) cast to String.
        encoder.a0(v00.i0_2.W(encoder.a) as String, element)
        return Unit
        }
        13 -> {
        val request = p as b1_2
        // Sends a copy of the request whose first field is null and whose other four fields are
        // unchanged, then returns the value of the result.
        return (target as m3.t_2).a(b1_2(null, request.b, request.c, request.d, request.e)).value
        }
        14 -> {
        // Runs 21 steps on the same database, each called with false and true. Each call blocks
        // until it finishes, so the steps run one after another in the listed order.
        val batch = target as DatabaseBatch
        val database = batch.database
        DbUtils.performBlocking(database, false, true, BatchStep(5))
        DbUtils.performBlocking(database, false, true, BatchStep(0))
        DbUtils.performBlocking(database, false, true, QueryStep(29))
        DbUtils.performBlocking(database, false, true, BatchStep(2))
        DbUtils.performBlocking(database, false, true, QueryStep(26))
        DbUtils.performBlocking(database, false, true, BatchStep(6))
        DbUtils.performBlocking(database, false, true, BatchStep(1))
        DbUtils.performBlocking(database, false, true, QueryStep(20))
        DbUtils.performBlocking(database, false, true, QueryStep(21))
        DbUtils.performBlocking(database, false, true, QueryStep(22))
        DbUtils.performBlocking(database, false, true, QueryStep(28))
        DbUtils.performBlocking(database, false, true, QueryStep(25))
        DbUtils.performBlocking(database, false, true, BatchStep(10))
        DbUtils.performBlocking(database, false, true, QueryStep(24))
        DbUtils.performBlocking(database, false, true, BatchStep(7))
        DbUtils.performBlocking(database, false, true, BatchStep(9))
        DbUtils.performBlocking(database, false, true, BatchStep(8))
        DbUtils.performBlocking(database, false, true, BatchStep(4))
        DbUtils.performBlocking(database, false, true, QueryStep(23))
        DbUtils.performBlocking(database, false, true, QueryStep(27))
        DbUtils.performBlocking(database, false, true, BatchStep(3))
        return Unit
        }
        15 -> {
        val listModel = target as ExerciseListModel
        val exercise = p as Exercise
        // Wraps the chosen exercise in an event and passes it to the list model.
        listModel.onEvent(ExerciseListEvent.ExerciseChosen(exercise))
        return Unit
        }
        // All five references are created before any constraint, because the constraints for
        // titleText and configComponents capture references to other items.
        16 -> {
        val cardItem = target as CardItem
        val constraintSet = p as b4.l_2
        val dragIcon = b4.e_2("dragIcon")
        val cardImage = b4.e_2("cardImage")
        val titleText = b4.e_2("titleText")
        val configComponents = b4.e_2("configComponents")
        val deleteIcon = b4.e_2("deleteIcon")
        constraintSet.a(dragIcon, IndexedConstraint(2))
        constraintSet.a(cardImage, LinkedConstraint(dragIcon, 0))
        constraintSet.a(
            titleText,
            MultiCaptureLambda(
                cardItem,
                configComponents,
                cardImage,
                deleteIcon,
                17,
            ),
        )
        constraintSet.a(
            configComponents,
            TripleCaptureLambda(
                titleText,
                cardImage,
                deleteIcon,
                29,
            ),
        )
        constraintSet.a(deleteIcon, IndexedConstraint(3))
        return Unit
        }
        17 -> {
        val current = target as n3.h_2
        val ex = p as n3.h_2
        // The line starts with " > " for the command that equals the target and with three spaces
        // for any other.
        val sb = t0.c_2.i(
            if (current === ex) {
                " > "
            } else {
                "   "
            },
        )
        // Text commands show only the text length, not its content. Other known commands use
        // toString or a fixed name, and an unknown class shows its name, or "{anonymous
        // EditCommand}" when it has none.
        val editCommandDescription = when (ex) {
            is n3.b_2 -> {
                val builder = StringBuilder("CommitTextCommand(text.length=")
                builder.append(ex.a.d.length)
                builder.append(", newCursorPosition=")
                z8_2.h(builder, ex.b, ')')
            }

            is n3.j0_2 -> {
                val builder = StringBuilder("SetComposingTextCommand(text.length=")
                builder.append(ex.a.d.length)
                builder.append(", newCursorPosition=")
                z8_2.h(builder, ex.b, ')')
            }

            is n3.i0_2 ->
                ex.toString()

            is n3.w_2 ->
                ex.toString()

            is n3.g_2 ->
                ex.toString()

            is n3.k0_2 ->
                ex.toString()

            is n3.f_2 ->
                ex.toString()

            is n3.k ->
                "FinishComposingTextCommand()"

            is n3.a_2 ->
                "BackspaceCommand()"

            is n3.e_2 ->
                "DeleteAllCommand()"

            else ->
                "Unknown EditCommand: ".plus(
                    kotlin.jvm.internal.i0_2.a(
                        ex::class.java,
                    ).f() ?: "{anonymous EditCommand}",
                )
        }.let { sb.append(it) }
        return sb.toString()
        }
        18 -> {
        val focusingOfAttention = target as FieldType
        val it = p as g7.a_2
        // Returns the id of the first row for this field type, or null when there is no row or the
        // column is NULL; use closes the statement even on the early return.
        it.p0("SELECT id FROM FocusingOfAttentionConfig WHERE fieldType = ?").use { stmt ->
            stmt.c(
                1,
                when (focusingOfAttention.ordinal) {
                // Ordinal 0 binds 0 and ordinal 1 binds 1; any other ordinal throws.
                0 -> 0L
                1 -> 1L
                else -> throw NoWhenBranchMatchedException()
            },
        )
            return if (stmt.n0()) {
                if (stmt.isNull(0)) null else stmt.getLong(0)
            } else {
                null
            }
        }
        }
        19 -> {
        val mathematicsComplexity = target as Complexity
        val it = p as g7.a_2
        it.p0("SELECT id FROM MathematicsConfig WHERE complexity = ?").use { stmt ->
            stmt.c(1, DbUtils.complexityToInt(mathematicsComplexity))
            return if (stmt.n0()) {
                if (stmt.isNull(0)) null else stmt.getLong(0)
            } else {
                null
            }
        }
        }
        20 -> {
        val runningWordsConfigMode = target as RunningWordsMode
        val it = p as g7.a_2
        it.p0("SELECT id FROM RunningWordsConfig WHERE mode = ?").use { stmt ->
            stmt.c(1, runningWordsConfigMode.code)
            return if (stmt.n0()) {
                if (stmt.isNull(0)) null else stmt.getLong(0)
            } else {
                null
            }
        }
        }
        21 -> {
        val model = target as SessionModel
        val newDate = p as Long
        // The full Long is kept in selectedValue, but the observable receives it narrowed with
        // toInt.
        model.selectedValue = newDate
        model.valueData.j(newDate.toInt())
        return Unit
        }
        22 -> {
        val handleState = target as b1.s_2
        val modifier = p as f3.i0_2
        modifier.a(
            w0_2.c,
            v0_2(
                q0.k0_2.Cursor,
                handleState.a(),
                u0_2.Middle,
                true,
            ),
        )
        return Unit
        }
        // Clamps the delta so the value stays within 0 and b.j(), then returns what was consumed.
        // At 90 with a maximum of 100, a delta of 20 returns 10 and a delta of -120 returns -90.
        23 -> {
        val scrollState = target as y1_2
        var it = (p) as Float
        val animationState = scrollState.a
        val newValue = animationState.j() + it
        val targetValue = scrollState.b
        if (newValue > targetValue.j()) {
            it = targetValue.j() - animationState.j()
        } else if (newValue < 0.0f) {
            it = -animationState.j()
        }
        animationState.k(animationState.j() + it)
        return it
        }
        24 -> {
        val fragment = target as GameFragment
        val inputTargetPosition_deprecated = p as Int
        val MAX_VOLUME = 40
        val viewModel = fragment.gameViewModel()
        // A negative position is ignored: the score, selection and move count stay unchanged.
        if (inputTargetPosition_deprecated >= 0) {
            val mutableProgressFlow = viewModel.scoreData
            val elapsed = viewModel.stopwatch.elapsed()
            viewModel.selectionData.j(
                Selection(
                    inputTargetPosition_deprecated,
                    viewModel.targetPosition,
                ),
            )
            if (inputTargetPosition_deprecated == viewModel.targetPosition) {
                // A correct pick adds points taken from the elapsed stopwatch time, and a wrong
                // pick subtracts them.
                viewModel.score += Conversions.toIntValue(elapsed)
                mutableProgressFlow.j(viewModel.score)
            } else {
                viewModel.score -= Conversions.toIntValue(elapsed)
                mutableProgressFlow.j(viewModel.score)
                // A negative score is first published and then reset to 0, which is published
                // again.
                if (viewModel.score < 0) {
                    viewModel.score = 0
                    mutableProgressFlow.j(0)
                }
            }
            viewModel.moveCount++
            viewModel.moveCountData.j(viewModel.moveCount)

            // Exactly at the 40th move the GameJob is launched in the view model's scope; on any
            // other move the next step is posted after 350 ms.
            if (viewModel.moveCount == MAX_VOLUME) {
                s0_2.H(
                    n1_2.a(viewModel),
                    null,
                    null,
                    GameJob(viewModel, null, 5),
                    3,
                )
            } else {
                viewModel.handler.postDelayed(TaggedRunnable(viewModel, 26), 350L)
            }
        }
        return Unit
        }
        25 -> {
        // Builds "key=type:value" text, such as "k=boolean:true". A missing entry or a null
        // formatting result gives "absent", InvalidPref gives "invalid_type", and any other
        // PrefValue subtype throws.
        val entries = target as LinkedHashMap<*, *>
        val key = p as PrefKey
        val value = entries[key] as PrefValue?
        val text = if (value != null) {
            when (value) {
                is IntPref ->
                    a1.i_2.m(value.value, "int:")

                is LongPref ->
                    a1.i_2.o(value.value, "long:")

                is BooleanPref ->
                    "boolean:" + value.value

                else -> {
                    if (value != InvalidPref) throw NoWhenBranchMatchedException()
                    "invalid_type"
                }
            } ?: "absent"
        } else {
            "absent"
        }
        return "$key=$text"
        }
        26 -> {
        // Used by the function constructor: the wrapped function's result must be an Entry, and
        // only its key is returned.
        return ((target as (Int) -> Any?).invoke(p as Int) as Entry).key
        }
        27 ->
            return (target as s10.q_2).c(p as Int)
        28 -> {
        // Starts dragging the item under the pointer, taking the y coordinate from the low 32 bits
        // of the packed offset.
        val cVar = target as DragDropState
        val offsetPx = (p as d2.e_2).a
        val text = cVar.listState.h()
        val paragraph = text.l()
        val paragraph_bounds = paragraph
        // Finds the visible item whose span contains the offset's y coordinate, truncated to whole pixels.
        val containingParagraph = paragraph_bounds.firstOrNull { item ->
            val itemInfo = item as j0.j_2
            val start = itemInfo.offset
            val end = itemInfo.size + itemInfo.offset
            // The y coordinate is truncated toward zero and checked against a range inclusive at
            // both ends, so 57.9 becomes 57 and matches an item with offset 40 and size 20. A
            // boundary shared by two items matches the earlier one.
            val position = Float.fromBits((offsetPx and 0xffffffffL).toInt()).toInt()
            position in start..end
        } as j0.j_2?
        if (containingParagraph != null) {
            val paragraphIndex = containingParagraph.index
            cVar.draggedIndex.value = paragraphIndex
            cVar.draggedItem.value = containingParagraph
            cVar.draggedOffset.value = containingParagraph.offset
        }
        return Unit
        }
        else -> {
        // Default branch: like kind 21, it keeps the full Long and publishes the value narrowed
        // with toInt.
        val model = target as WorkoutModel
        val value = p as Long
        model.selectedValue = value
        model.valueData.j(value.toInt())
        return Unit
        }
        }
    }
}
