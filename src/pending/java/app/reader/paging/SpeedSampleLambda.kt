/*
 * Provides suspend lambdas that run a flip animation and yield points along a path, the start and
 * release handlers of a fling drag, and the callback that emits an exercise set's header, title
 * and buttons. Each suspend lambda's invoke builds a fresh instance that holds its arguments and
 * runs invokeSuspend. invokeSuspend steps through a state machine keyed by label, returns
 * COROUTINE_SUSPENDED when a callee suspends, and resumes at the next label. DragStartLambda and
 * FlingReleaseHandler read and write the c fields of holder objects. Release reads startRef, which
 * drag start writes, and drag start waits on the jobRef value that release stores. So a drag start
 * has to come before its release.
 */
package app.reader.paging

import actions.DefaultClickLambda
import dramerex.tq_2
import androidx.room.s0_2
import callbacks.ActionLambda
import com.ralvilin.alexander.ralvilin.R
import exercise.ExerciseIcons
import exercise.ExerciseViews
import h0.b2_2
import h0.g2_2
import app.utils.b1_2
import app.utils.d1_2
import exercise.Exercise
import model.ExerciseState
import r2.a1_2
import kotlin.Unit as l0_2
import v10.i1_2
import y.n1_2
import z.a2_2
import z.h2_2
import z.p0_2

/** Runs [block] on the animatable held by a flip state. */
class StateAnimationLambda(
    @JvmField val block: i10.f_2<Any?, Any?, Any?, Any?>,
    continuation: y00.d_2<Any?>?
) : a10.j_2(3, continuation), i10.f_2<Any?, Any?, Any?, Any?> {
    /**
     * 0 means the body has not yet run, and 1 means block has already been called. Any other value
     * on resume throws.
     */
    @JvmField var label = 0
    @JvmField var state: FlipAnimator.State? = null
    /**
     * Keeps the Long unpacked from d2.i_2 so it is available again after a resume.
     */
    @JvmField var size = 0L

    /**
     * A new instance is created on every call, so separate calls never share label, state or size.
     * The receiver instance only supplies block.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val state = o as FlipAnimator.State
        val size = (o1 as d2.i_2).a
        val continuation = o2 as y00.d_2<Any?>
        val lambda = StateAnimationLambda(block, continuation)
        lambda.state = state
        lambda.size = size
        return lambda.invokeSuspend(l0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val state = this.state
        val size = this.size
        val suspended = z00.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            nd.a_2.G(result)
        } else {
            nd.a_2.G(result)
            // state is non-null only when invoke set it. Calling invokeSuspend directly on an
            // instance whose state is null fails at the !! check.
            val animatable = state!!.animatable
            val sizeValue = d2.i_2(size)
            // Clearing state before calling block means a suspended frame no longer references the
            // FlipAnimator.State.
            this.state = null
            this.size = size
            this.label = 1
            // On suspension, the resume enters with label 1 and returns Unit without calling block
            // again.
            if (block.invoke(animatable, sizeValue, this) === suspended) {
                return suspended
            }
        }
        return l0_2.a
    }
}

/** Animates to the end frame through start (0 ms) and middle (150 ms) keyframes. */
class FlipToEndLambda(
    arity: Int,
    continuation: y00.d_2<Any?>?
) : a10.j_2(arity, continuation), i10.f_2<Any?, Any?, Any?, Any?> {
    @JvmField var label = 0
    @JvmField var animatable: z.b_2<Any?, Any?>? = null
    @JvmField var size = 0L

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val animatable = o as z.b_2<Any?, Any?>
        val size = (o1 as d2.i_2).a
        val continuation = o2 as y00.d_2<Any?>
        // invoke always passes arity 3, whatever arity the receiver was built with.
        val lambda = FlipToEndLambda(3, continuation)
        lambda.animatable = animatable
        lambda.size = size
        return lambda.invokeSuspend(l0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val animatable = this.animatable
        val size = this.size
        val suspended = z00.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            nd.a_2.G(result)
        } else {
            nd.a_2.G(result)
            val target = endFrame(size)
            val keyframes = p0_2.b_2<Any?>()
            keyframes.a = 450
            keyframes.a(0, startFrame(size))
            // Keyframe times lie on the 450 timeline set through keyframes.a. Here the middle
            // frame comes at 150, one third of the way, while FlipToStartLambda places it at 300,
            // two thirds.
            keyframes.a(150, middleFrame(size))
            val spec = p0_2(keyframes)
            this.animatable = null
            this.size = size
            this.label = 1
            // If this call suspends, the resume enters at label 1 and only returns Unit, so the
            // animation is not started twice.
            if (z.b_2.c(animatable, target, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return l0_2.a
    }
}

/** Animates to the start frame through end (0 ms) and middle (300 ms) keyframes. */
class FlipToStartLambda(
    arity: Int,
    continuation: y00.d_2<Any?>?
) : a10.j_2(arity, continuation), i10.f_2<Any?, Any?, Any?, Any?> {
    @JvmField var label = 0
    @JvmField var animatable: z.b_2<Any?, Any?>? = null
    @JvmField var size = 0L

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val animatable = o as z.b_2<Any?, Any?>
        val size = (o1 as d2.i_2).a
        val continuation = o2 as y00.d_2<Any?>
        val lambda = FlipToStartLambda(3, continuation)
        lambda.animatable = animatable
        lambda.size = size
        return lambda.invokeSuspend(l0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val animatable = this.animatable
        val size = this.size
        val suspended = z00.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            nd.a_2.G(result)
        } else {
            nd.a_2.G(result)
            val target = startFrame(size)
            val keyframes = p0_2.b_2<Any?>()
            keyframes.a = 450
            keyframes.a(0, endFrame(size))
            // This mirrors FlipToEndLambda with the start and end frames swapped, so the middle
            // frame is reached later on the return trip.
            keyframes.a(300, middleFrame(size))
            val spec = p0_2(keyframes)
            this.animatable = null
            this.size = size
            this.label = 1
            if (z.b_2.c(animatable, target, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return l0_2.a
    }
}

/**
 * Yields the points of the path from [start] to [end], routed along the right edge of [bounds]
 * whenever an end point lies left of that edge.
 */
class EdgePointsLambda(
    @JvmField val start: Long,
    @JvmField val bounds: b2.g_2,
    @JvmField val end: Long,
    continuation: y00.d_2<Any?>?
) : a10.i_2(2, continuation), i10.e_2<Any?, Any?, Any?> {
    @JvmField var label = 0
    /**
     * This is the receiver given to create. Every point is handed to its a method, and after each
     * hand-off the state machine suspends.
     */
    @JvmField var scope: Any? = null

    /**
     * create copies start, bounds and end into a new instance and stores value as its scope, so
     * each run keeps its own label.
     */
    override fun create(value: Any?, completion: y00.d_2<*>): y00.d_2<l0_2> {
        val bounds = this.bounds
        val end = this.end
        val lambda = EdgePointsLambda(start, bounds, end, completion as y00.d_2<Any?>)
        lambda.scope = value
        return lambda as y00.d_2<l0_2>
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        return (create(o1 as r10.o_2<*>, o2 as y00.d_2<*>) as EdgePointsLambda).invokeSuspend(l0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as r10.o_2<Any?>?
        val suspended = z00.a_2.COROUTINE_SUSPENDED
        val label = this.label
        val end = this.end
        val start = this.start
        val bounds = this.bounds
        // Trace with an edge x of 100, start (10, 5) and end (150, 40). The run yields (10, 5) at
        // label 1, then (100, 5) at label 2. Because 150 is not below 100, it then yields the edge
        // crossings at label 6.
        when (label) {
            0 -> {
                nd.a_2.G(result)
                // This compares x halves: the high 32 bits of start against the high 32 bits of
                // bounds.c.c(). Start points on or right of the edge go straight to
                // yieldIntersection.
                if (Float.fromBits((start shr 32).toInt()) < Float.fromBits((bounds.c.c() shr 32).toInt())) {
                    val point = d2.e_2(start)
                    this.scope = scope
                    this.label = 1
                    // The state machine returns suspended whatever scope.a returns, so label 1
                    // always runs on the next resume.
                    scope!!.a(point, this)
                    return suspended
                }
                this.scope = scope
                this.label = 3
                if (yieldIntersection(scope, this.start, this.end, this.bounds, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                nd.a_2.G(result)
                val width = Float.fromBits((bounds.c.c() shr 32).toInt())
                val y = Float.fromBits((start and 0xffffffffL).toInt())
                val x = width.toRawBits().toLong()
                // This repacks the edge x with the start y, high half x and low half y. For
                // example, an edge of 100f and a start y of 5f give the point (100, 5).
                val packed = (y.toRawBits().toLong() and 0xffffffffL) or (x shl 32)
                val point = d2.e_2(packed)
                this.scope = scope
                this.label = 2
                scope!!.a(point, this)
                return suspended
            }
            // Both start branches rejoin here and go on to the end-point check below.
            2, 3 -> nd.a_2.G(result)
            4 -> {
                nd.a_2.G(result)
                val point = d2.e_2(end)
                this.scope = null
                this.label = 5
                scope!!.a(point, this)
                return suspended
            }
            5, 6 -> {
                nd.a_2.G(result)
                return l0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This mirrors the start check. When end lies left of the edge, the run yields the corner
        // made of both halves of bounds.c.c(), then end itself at label 4.
        if (Float.fromBits((end shr 32).toInt()) < Float.fromBits((bounds.c.c() shr 32).toInt())) {
            val width = Float.fromBits((bounds.c.c() shr 32).toInt())
            val height = Float.fromBits((bounds.c.c() and 0xffffffffL).toInt())
            val x = width.toRawBits().toLong()
            val packed = (height.toRawBits().toLong() and 0xffffffffL) or (x shl 32)
            val corner = d2.e_2(packed)
            this.scope = scope
            this.label = 4
            scope!!.a(corner, this)
            return suspended
        }
        // Clearing scope before the last call leaves nothing for a resume at label 6 to use, and
        // that resume just returns.
        this.scope = null
        this.label = 6
        if (yieldIntersection(scope, this.start, this.end, this.bounds, this) === suspended) {
            return suspended
        }
        return l0_2.a
    }

    companion object {
        /** Yields, twice, where the segment from [start] to [end] crosses the right edge of [bounds]. */
        @JvmStatic
        fun yieldIntersection(
            scope: r10.o_2<Any?>?,
            start: Long,
            end: Long,
            bounds: b2.g_2,
            continuation: a10.a_2
        ): Any? {
            val frame: EdgePointsContinuation
            // A set sign bit on an EdgePointsContinuation marks a resume of this function. The bit
            // is cleared and the frame is reused. Any other continuation gets wrapped in a new
            // frame.
            if (continuation is EdgePointsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = EdgePointsContinuation(continuation)
            }
            val result = frame.result
            val suspended = z00.a_2.COROUTINE_SUSPENDED
            val label = frame.label
            val unit = l0_2.a
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    nd.a_2.G(result)
                    return unit
                }
                // On the label 1 resume, the saved fields are restored and the same point is
                // handed to scope a second time.
                val point = frame.point
                val savedEnd = frame.end
                val savedStart = frame.start
                val savedScope = frame.scope
                nd.a_2.G(result)
                val offset = d2.e_2(point)
                frame.scope = null
                frame.start = savedStart
                frame.end = savedEnd
                frame.point = point
                frame.label = 2
                savedScope!!.a(offset, frame)
                return suspended
            }
            nd.a_2.G(result)
            // The segment is tested against the line from (edge x, 0) to (edge x, edge y). Both
            // ends are packed the same way: x in the high half, y in the low half.
            val topRight = (Float.fromBits((bounds.c.c() shr 32).toInt()).toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            val width = Float.fromBits((bounds.c.c() shr 32).toInt())
            val height = Float.fromBits((bounds.c.c() and 0xffffffffL).toInt())
            val hit = d1_2.B(
                start, end, topRight,
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            )
            // When d1_2.B returns null, nothing is yielded and the function returns Unit at once.
            if (hit != null) {
                val point = hit.a
                val offset = d2.e_2(point)
                // scope, start, end and point are saved in the frame because the label 1 resume
                // reads them back instead of using the parameters.
                frame.scope = scope
                frame.start = start
                frame.end = end
                frame.point = point
                frame.label = 1
                scope!!.a(offset, frame)
                return suspended
            }
            return unit
        }
    }
}

/**
 * Handles a released drag: projects the fling's resting position inside the layout and, when
 * accepted, activates the target before launching its animation.
 */
class FlingReleaseHandler(
    @JvmField val targetRef: kotlin.jvm.internal.h0_2<Any?>,
    @JvmField val velocityTracker: s2.f_2,
    @JvmField val coordinates: r2.f0_2,
    @JvmField val startRef: kotlin.jvm.internal.g0_2,
    @JvmField val activeTargetRef: kotlin.jvm.internal.h0_2<Any?>,
    @JvmField val jobRef: kotlin.jvm.internal.h0_2<Any?>,
    @JvmField val scope: v10.c0_2
) : i10.e_2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val position = o as d2.e_2
        val accepted = o1 as Boolean
        // With no FlingTarget in targetRef, the handler returns Unit and leaves activeTargetRef
        // and jobRef untouched.
        val target = targetRef.c as FlingTarget?
        if (target != null) {
            val velocity = velocityTracker.a(zz.b_2.a(Float.MAX_VALUE, Float.MAX_VALUE))
            val decay = z.y_2(n1_2(coordinates))
            val converter = a2_2.f
            val velocityX = v3.z_2.b(velocity)
            val velocityY = v3.z_2.c(velocity)
            val x = velocityX.toRawBits().toLong()
            // The two halves from v3.z_2.b and v3.z_2.c are repacked as a d2.e_2 offset, x high
            // and y low, so converter.a can take the velocity the same way it takes the position.
            val packedVelocity = (velocityY.toRawBits().toLong() and 0xffffffffL) or (x shl 32)
            val velocityOffset = d2.e_2(packedVelocity)
            val restVector = h2_2(decay.a).a(
                converter.a.invoke(position) as z.p_2,
                converter.a.invoke(velocityOffset) as z.p_2
            )
            // converter.b turns the vector from h2_2 back into a packed offset, and its two float
            // halves are then bounded separately.
            val rest = (converter.b.invoke(restVector) as d2.e_2).a
            val restX = Float.fromBits((rest shr 32).toInt())
            val layout = coordinates as a1_2
            // layout.B holds two ints rather than float bits, so its halves are read with toInt
            // and then widened to Float.
            val maxX = (layout.B shr 32).toInt().toFloat()
            val inset = 1f
            // The bounds run from 0 to size minus the 1f inset. For example, a layout 100 wide
            // gives 0..99, so a rest x of 120 is passed with an upper bound of 99.
            val clampedX = p10.n_2.d(restX, 0.0f, maxX - inset)
            val clampedY = p10.n_2.d(
                Float.fromBits((rest and 0xffffffffL).toInt()), 0.0f,
                (layout.B and 0xffffffffL).toInt() - inset
            )
            val clamped = (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xffffffffL)
            val activate: Boolean
            // When the release is not accepted, target.accepts is never called and activate is
            // false.
            if (accepted) {
                val startPosition = startRef.c
                activate = target.accepts.invoke(d2.e_2(startPosition), d2.e_2(clamped)) as Boolean
            } else {
                activate = false
            }
            // activeTargetRef is set before the s0_2 lambda is built with it. jobRef keeps the
            // value that m20.s0_2.H returns, and DragStartLambda waits on that value when it is
            // non-null.
            activeTargetRef.c = if (activate) target else null
            jobRef.c = m20.s0_2.H(scope, null, null, s0_2(activate, target, activeTargetRef, null), 3)
        }
        return l0_2.a
    }
}

/** Column with the exercise header, the set title and a row of three action buttons. */
class ExerciseSetControls(
    @JvmField val exercise: Exercise,
    @JvmField val exerciseState: ExerciseState,
    @JvmField val onCenterAction: i10.a_2<Any?>,
    @JvmField val onLeadingAction: i10.a_2<Any?>,
    @JvmField val onTrailingAction: i10.a_2<Any?>,
    @JvmField val setNumber: Long?,
    @JvmField val title: String?
) : i10.e_2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as j1.p_2
        val changed = o1 as Int
        // shouldCompose is false only when the low two bits of changed equal 2. For example,
        // changed 6 gives false, while 0, 1 and 3 give true.
        val shouldCompose = (changed and 3) != 2
        val skipFlag = changed and 1
        val r = composer as j1.r_2
        val compose = r.a0(skipFlag, shouldCompose)
        val applier = r.a
        if (compose) {
            val arrangement = h0.j_2.e
            val columnPolicy = h0.v_2.a(arrangement, x1.c_2.o, r, 54)
            val columnKey = r.T.hashCode()
            val columnLocals = r.l()
            val modifier = x1.q_2.a
            val columnModifier = m20.b_2.s(r, modifier)
            val nodeFactory = x2.i_2.b
            // A null r.a makes j1.t_2.r() run and then throws NullPointerException before any node
            // is started.
            if (applier == null) {
                j1.t_2.r()
                throw NullPointerException()
            }
            r.n0()
            // When r.S is set, the node is created with nodeFactory. Otherwise r.x0() runs in its
            // place, and the setters that follow apply in both cases.
            if (r.S) {
                r.k(nodeFactory)
            } else {
                r.x0()
            }
            val setMeasurePolicy = x2.i_2.g
            j1.t_2.B(setMeasurePolicy, r, columnPolicy)
            val setLocals = x2.i_2.f
            j1.t_2.B(setLocals, r, columnLocals)
            val setCompositeKey = x2.i_2.j
            j1.t_2.q(r, columnKey, setCompositeKey)
            val applyKey = x2.i_2.k
            j1.t_2.x(r, applyKey)
            val setModifier = x2.i_2.d
            j1.t_2.B(setModifier, r, columnModifier)
            val spacing = 8f
            h0.d_2.f(r, g2_2.g(modifier, spacing))
            ExerciseViews.header(
                ExerciseViews.exerciseInfo(exercise), ExerciseViews.stateInfo(exerciseState),
                onCenterAction, null, r, 0
            )
            h0.d_2.f(r, g2_2.g(modifier, spacing))
            var text = title
            // When K holds and setNumber is 3, the text becomes the R.string.exercise_set string
            // plus " 3". When K holds with no setNumber, the text becomes null. In all other
            // cases, title is used unchanged.
            if (s10.g0_2.K(text) && setNumber == null) {
                // Each branch brackets its work with r.j0 and its own key followed by r.q(false),
                // so the three title paths use distinct keys.
                r.j0(447152330)
                r.q(false)
                text = null
            } else if (s10.g0_2.K(text) && setNumber != null) {
                r.j0(447250383)
                text = he.f0_2.a0(R.string.exercise_set, r) + " " + setNumber
                r.q(false)
            } else {
                r.j0(447356713)
                r.q(false)
            }
            val titleModifier = h0.d_2.w(modifier, 16f, 0.0f, 2)
            var titleClick = r.V()
            val empty = j1.o_2.a
            // titleClick is replaced and stored with r.u0 only when r.V() returns the j1.o_2.a
            // sentinel. It does not depend on any parameter, so it is built once.
            if (titleClick === empty) {
                titleClick = DefaultClickLambda(15)
                r.u0(titleClick)
            }
            ExerciseViews.setTitle(text, titleClick as i10.a_2<Any?>, titleModifier, r, 432)
            h0.d_2.f(r, g2_2.g(modifier, spacing))
            val alignment = x1.c_2.l
            val rowPolicy = b2_2.a(h0.j_2.f, alignment, r, 54)
            val rowKey = r.T.hashCode()
            val rowLocals = r.l()
            val rowModifier = m20.b_2.s(r, modifier)
            r.n0()
            if (r.S) {
                r.k(nodeFactory)
            } else {
                r.x0()
            }
            j1.t_2.B(setMeasurePolicy, r, rowPolicy)
            j1.t_2.B(setLocals, r, rowLocals)
            // The row repeats the column's setter sequence, but tq_2.x handles both the composite
            // key and the apply key in one call.
            tq_2.x(rowKey, r, setCompositeKey, r, applyKey)
            j1.t_2.B(setModifier, r, rowModifier)
            val padding = 4f
            val leadingModifier = h0.d_2.y(modifier, padding, 0.0f, padding, 0.0f, 10)
            val leadingChanged = r.f(onLeadingAction)
            var leadingClick = r.V()
            // The click lambda is rebuilt and stored again when r.f reports that onLeadingAction
            // changed. That way the stored lambda never wraps an outdated action.
            if (leadingChanged || leadingClick === empty) {
                leadingClick = ActionLambda(20, onLeadingAction)
                r.u0(leadingClick)
            }
            val leadingAction = leadingClick as i10.a_2<Any?>
            b9.p_2.h(leadingAction, leadingModifier, false, null, null, null, ExerciseIcons.leading, r, 805306416, 508)
            val centerModifier = h0.d_2.y(modifier, padding, 0.0f, padding, 0.0f, 10)
            val centerChanged = r.f(onCenterAction)
            var centerClick = r.V()
            if (centerChanged || centerClick === empty) {
                centerClick = ActionLambda(21, onCenterAction)
                r.u0(centerClick)
            }
            b9.p_2.h(centerClick as i10.a_2<Any?>, centerModifier, false, null, null, null, ExerciseIcons.center, r, 805306416, 508)
            val trailingModifier = h0.d_2.y(modifier, padding, 0.0f, padding, 0.0f, 10)
            val trailingChanged = r.f(onTrailingAction)
            var trailingClick = r.V()
            if (trailingChanged || trailingClick === empty) {
                trailingClick = ActionLambda(22, onTrailingAction)
                r.u0(trailingClick)
            }
            b9.p_2.h(trailingClick as i10.a_2<Any?>, trailingModifier, false, null, null, null, ExerciseIcons.trailing, r, 805306416, 508)
            // This r.q(true) closes the row opened by the second r.n0. The one after the final
            // spacing closes the column.
            r.q(true)
            h0.d_2.f(r, g2_2.g(modifier, spacing))
            r.q(true)
        } else {
            // When r.a0 returns false, only r.d0() runs and nothing is emitted.
            r.d0()
        }
        return l0_2.a
    }
}

/**
 * Starts a drag: waits for the running job to finish, triggers a pending target, resets the
 * velocity tracker and records the start before delegating to [onDrag].
 * Returns whether [onDrag] produced a result.
 */
class DragStartLambda(
    @JvmField val jobRef: kotlin.jvm.internal.h0_2<Any?>,
    @JvmField val targetRef: kotlin.jvm.internal.h0_2<Any?>,
    @JvmField val velocityTracker: s2.f_2,
    @JvmField val startRef: kotlin.jvm.internal.g0_2,
    @JvmField val resultRef: kotlin.jvm.internal.h0_2<Any?>,
    onDrag: i10.f_2<Any?, Any?, Any?, Any?>,
    continuation: y00.d_2<Any?>?
) : a10.j_2(3, continuation), i10.f_2<Any?, Any?, Any?, Any?> {
    @JvmField var pendingRef: kotlin.jvm.internal.h0_2<Any?>? = null
    @JvmField var label = 0
    @JvmField var start = 0L
    @JvmField var end = 0L
    /**
     * The cast needs onDrag to be an a10.j_2 instance. A plain i10.f_2 lambda would fail here at
     * construction.
     */
    @JvmField val onDrag: a10.j_2 = onDrag as a10.j_2

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val start = (o as d2.e_2).a
        val end = (o1 as d2.e_2).a
        val continuation = o2 as y00.d_2<Any?>
        val resultRef = this.resultRef
        val onDrag = this.onDrag
        // Every call builds a new DragStartLambda that shares the same holders, so the holder c
        // fields are the only state that crosses calls.
        val lambda = DragStartLambda(
            jobRef, targetRef, velocityTracker, startRef, resultRef,
            onDrag as i10.f_2<Any?, Any?, Any?, Any?>, continuation
        )
        lambda.start = start
        lambda.end = end
        return lambda.invokeSuspend(l0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val start = this.start
        val end = this.end
        val suspended = z00.a_2.COROUTINE_SUSPENDED
        val label = this.label
        val resultRef = this.resultRef
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On the label 2 resume, the value from onDrag is stored in pendingRef, which is
                // the same object as resultRef.
                val pending = this.pendingRef
                nd.a_2.G(value)
                pending!!.c = value
                return resultRef.c != null
            }
            nd.a_2.G(value)
        } else {
            nd.a_2.G(value)
            // A non-null job from the previous release is waited on through b1_2.f before anything
            // else changes. Once the resume at label 1 returns, the steps below run.
            val job = jobRef.c as i1_2?
            if (job != null) {
                this.start = start
                this.end = end
                this.label = 1
                if (b1_2.f(job, this) === suspended) {
                    return suspended
                }
            }
        }
        val targetRef = this.targetRef
        // targetRef is cleared even when canTrigger returns false, so a target gets at most one
        // chance to trigger.
        val target = targetRef.c as FlingTarget?
        if (target != null) {
            targetRef.c = null
            if (target.canTrigger.invoke() as Boolean) {
                target.trigger.invoke()
            }
        }
        // The d and e fields of both axes and tracker.c are reset before startRef changes. Without
        // the reset, values from the previous drag would still be in the tracker that
        // FlingReleaseHandler reads.
        val tracker = this.velocityTracker.a
        val horizontal = tracker.a
        v00.t_2.r(horizontal.d, null)
        horizontal.e = 0
        val vertical = tracker.b
        v00.t_2.r(vertical.d, null)
        vertical.e = 0
        tracker.c = 0L
        // FlingReleaseHandler reads startRef later as the start position it passes to
        // target.accepts.
        startRef.c = start
        val startOffset = d2.e_2(start)
        val endOffset = d2.e_2(end)
        this.pendingRef = resultRef
        this.start = start
        this.end = end
        this.label = 2
        // When onDrag returns at once, its value is stored directly. Either way, the lambda
        // returns true only when the stored value is non-null.
        value = (onDrag as i10.f_2<Any?, Any?, Any?, Any?>).invoke(startOffset, endOffset, this)
        if (value === suspended) {
            return suspended
        }
        resultRef.c = value
        return resultRef.c != null
    }
}
