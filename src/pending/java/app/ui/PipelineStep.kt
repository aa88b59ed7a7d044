/*
 * Runs six separate suspending routines from one class, selected by switchId, which is fixed at
 * construction. The constructors store each routine's captured values in firstArg, secondArg and
 * thirdArg. create copies them into a fresh instance and puts the receiver in value, and invoke
 * builds that instance and runs it at once. invokeSuspend branches on switchId, then on label,
 * which records where to resume. Before each call that may return the suspended marker, a branch
 * saves its live locals in value, firstArg and secondArg, then sets label, so the next
 * invokeSuspend with the awaited result continues from that point. Branches 0, 3 and 5 read
 * pointer changes from r2.p_2 events. Branch 4 yields child handles into a sequence.
 */
package app.ui

import app.charset.va_2
import app.charset.xa_2

/**
 * One instance holds the state of one run. create makes a new instance for each invocation, so
 * label and the saved fields never leak between runs.
 */
class PipelineStep : a10.i_2, i10.e_2<Any?, Any?, Any?> {
    /**
     * Resumption point: 0 starts a branch from the top. Each branch accepts only its own set of
     * labels and throws IllegalStateException for any other.
     */
    var label = 0
    /**
     * Starts as the receiver handed to create. It is then reused to keep the scope (the sequence
     * in branch 4) across suspensions. Branches 0, 2 and 5 clear it or overwrite it before
     * suspending when the resumed code no longer needs it.
     */
    var value: Any? = null
    /**
     * Picks the branch in create and invokeSuspend. Any id other than 0 to 4 runs the else branch,
     * and create rebuilds such an instance with id 5.
     */
    val switchId: Int
    /**
     * Branch 0 sets this to the counter and never overwrites it, so the click run persists in it.
     * The other branches start with null and use it to save pass, changeRef, down or the node list
     * across suspensions.
     */
    var firstArg: Any? = null
    /**
     * Holds the observer in branch 0 and a captured value in branches 1 and 2. Branches 3 to 5 use
     * it to save up, the current node or pass.
     */
    var secondArg: Any? = null
    /**
     * The one captured value that stays fixed for the whole run. Each branch casts it to a
     * different type, so a mismatched value fails with ClassCastException.
     */
    val thirdArg: Any?

    constructor(counter: m_2, observer: q_2, dispatch: q0.j1_2, completion: y00.d_2<Any?>?) : super(2, completion) {
        switchId = 0
        firstArg = counter
        secondArg = observer
        thirdArg = dispatch
    }

    /**
     * Used for branches 1 and 2, where firstArg starts as null and is only used as save space.
     */
    constructor(secondArg: Any?, thirdArg: Any?, completion: y00.d_2<Any?>?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Used for branches 3, 4 and 5, where both firstArg and secondArg start as null.
     */
    constructor(thirdArg: Any?, completion: y00.d_2<Any?>?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        this.thirdArg = thirdArg
    }

    /**
     * Returns a new instance with the same captured values, value set to the receiver and label
     * left at 0. The instance this is called on is never run itself.
     */
    override fun create(value: Any?, completion: y00.d_2<*>): y00.d_2<u00.l0_2> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as y00.d_2<Any?>
        return when (switchId) {
            0 -> PipelineStep(firstArg as m_2, secondArg as q_2, thirdArg as q0.j1_2, continuation).apply { this.value = value }
            1 -> PipelineStep(secondArg as v10.c0_2, thirdArg as va_2, continuation, 1).apply { this.value = value }
            2 -> PipelineStep(secondArg as r2.z_2, thirdArg as ev.g_2, continuation, 2).apply { this.value = value }
            3 -> PipelineStep(thirdArg as m0.b_2, continuation, 3).apply { this.value = value }
            4 -> PipelineStep(thirdArg as v10.l1_2, continuation, 4).apply { this.value = value }
            else -> PipelineStep(thirdArg as y0.c_2, continuation, 5).apply { this.value = value }
        }
    }

    /**
     * p1 is the receiver and p2 the completion. Only id 1 differs from the rest: the same body
     * runs, but the result is replaced by the suspended marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            0 -> (create(p1, p2 as y00.d_2<*>) as PipelineStep).invokeSuspend(u00.l0_2.a)
            1 -> {
                (create(p1, p2 as y00.d_2<*>) as PipelineStep).invokeSuspend(u00.l0_2.a)
                // Branch 1 can only leave invokeSuspend by returning the suspended marker or by
                // throwing, so this matches what the body would return.
                z00.a_2.COROUTINE_SUSPENDED
            }
            4 -> (create(p1, p2 as y00.d_2<*>) as PipelineStep).invokeSuspend(u00.l0_2.a)
            else -> (create(p1, p2 as y00.d_2<*>) as PipelineStep).invokeSuspend(u00.l0_2.a)
        }
    }

    /**
     * Returns unit, the pair built in branch 2, or the suspended marker after the current step has
     * been saved. nd.a_2.G(result) is called on every path before result is used.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit = u00.l0_2.a
        // Read once here, then cast per branch.
        val captured = thirdArg
        when (switchId) {
            0 -> {
                val dispatch = captured as q0.j1_2
                val counter = firstArg as m_2
                val suspended = z00.a_2.COROUTINE_SUSPENDED
                val scope: r2.c_2
                val awaited: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 &&
                            label != 3 &&
                            label != 4
                        ) {
                            throw java.lang.IllegalStateException(
                                "call to 'resume' before 'invoke' with coroutine"
                            )
                        }
                        nd.a_2.G(result)
                        return unit
                    }
                    scope = value as r2.c_2
                    nd.a_2.G(result)
                    awaited = result
                } else {
                    // Fresh start: keep the scope in value so the label-1 resume can restore it,
                    // then await the first event.
                    nd.a_2.G(result)
                    scope = value as r2.c_2
                    value = scope
                    label = 1
                    awaited = he.g0_2.e(scope, this)
                    if (awaited == suspended) return suspended
                }
                // The first change in event.a is treated as the press that is counted.
                val event = awaited as r2.p_2
                // config.a() bounds the gap in the b fields between two presses. d0.f0_2.h(config,
                // previous.i) bounds the distance d2.e_2.d between their c positions.
                val config = counter.a
                val previous = counter.c
                val down = event.a[0] as r2.z_2
                // a press close in time and distance to the previous one continues the click run
                val near: Boolean
                // Worked example: previous.b 1000, down.b 1200 and config.a() 300 give 200 < 300.
                // If the distance is also under the slop, a count of 1 becomes 2. With no previous
                // press, or a gap of 300 or more, the count drops back to 0 and becomes 1.
                if (previous != null && down.b - previous.b < config.a()) {
                    val slop = d0.f0_2.h(config, previous.i)
                    near = d2.e_2.d(d2.e_2.e(previous.c, down.c)) < slop
                } else {
                    near = false
                }
                // The counter is captured rather than created per run, so counter.b and counter.c
                // carry over to the next invocation.
                counter.b = (if (near) counter.b else 0) + 1
                counter.c = down
                val precise = oi.m_2.H(event)
                // Takes the observer path only when oi.m_2.H(event) is true and event.d shares at
                // least one bit with 0x21.
                if (precise && (event.d and 0x21) != 0) {
                    val changes = event.a
                    val count = changes.size
                    var consumed = false

                    // One change whose b() is true is enough to skip the observer path.
                    for (i in 0 until count) {
                        if ((changes[i] as r2.z_2).b()) {
                            consumed = true
                            break
                        }
                    }
                    if (!consumed) {
                        val observer = secondArg as q_2
                        // Nothing after this resume reads the scope, so value is cleared. Label 2
                        // then just returns unit.
                        value = null
                        label = 2
                        if (he.g0_2.V(scope, observer, counter, event, this) == suspended) return suspended
                        return unit
                    }
                }
                // Precise events that were not passed to the observer stop here without any click
                // handling.
                if (precise) return unit
                val clicks = counter.b
                // Example: the third press of a run gives clicks = 3, so he.g0_2.h receives 3
                // under label 4. A lone press goes to h0 under label 3.
                if (clicks == 1) {
                    value = null
                    label = 3
                    if (he.g0_2.h0(scope, dispatch, event, this) != suspended) return unit
                } else {
                    value = null
                    label = 4
                    if (he.g0_2.h(scope, dispatch, event, clicks, this) != suspended) return unit
                }
                // Reached only when the chosen call returned the suspended marker.
                return suspended
            }
            // Awaits events with pass Main without end. It reacts only when the first change's i
            // equals r2.n0_2.d: type e starts m20.s0_2.H with a wrapper around the handler, and
            // type f calls a() on the handler.
            1 -> {
                val handler = captured as va_2
                val suspended = z00.a_2.COROUTINE_SUSPENDED
                var pass: r2.q_2
                var scope: r2.c_2
                var awaited: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw java.lang.IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                    // Resume: pass and scope come back from the fields saved before the await.
                    pass = firstArg as r2.q_2
                    scope = value as r2.c_2
                    nd.a_2.G(result)
                    awaited = result
                } else {
                    nd.a_2.G(result)
                    val receiver = value as r2.c_2
                    pass = r2.q_2.Main
                    value = receiver
                    firstArg = pass
                    label = 1
                    // The receiver must be an r2.a1_2.a_2, or the cast throws. The same object is
                    // awaited on for every later event.
                    val coroutine = receiver as r2.a1_2.a_2
                    scope = coroutine
                    awaited = coroutine.a(pass, this)
                    if (awaited == suspended) return suspended
                }
                do {
                    val event = awaited as r2.p_2
                    if ((event.a[0] as r2.z_2).i == r2.n0_2.d) {
                        val eventType = event.f
                        if (eventType == r2.s_2.e) {
                            m20.s0_2.H(secondArg as v10.c0_2, null, null, h1.s_2(handler, null, 1), 3)
                        } else if (eventType == r2.s_2.f) {
                            (handler as xa_2).a()
                        }
                    }
                    // Saved again before every await, because a resume restores pass and scope
                    // only from these fields.
                    value = scope
                    firstArg = pass
                    label = 1
                    val coroutine = scope as r2.a1_2.a_2
                    scope = coroutine
                    awaited = coroutine.a(pass, this)
                } while (awaited != suspended)
                return suspended
            }
            // Builds a holder whose c field starts as secondArg. It passes pointerId and a
            // callback built from the holder to d0.f0_2.e, then returns a u00.m_2 of a position
            // and the Boolean result.
            2 -> {
                val scope = value
                val suspended = z00.a_2.COROUTINE_SUSPENDED
                val changeRef: kotlin.jvm.internal.h0_2
                val awaited: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw java.lang.IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                    // Resume: only the holder is needed afterwards, so the scope is not restored.
                    changeRef = firstArg as kotlin.jvm.internal.h0_2
                    nd.a_2.G(result)
                    awaited = result
                } else {
                    nd.a_2.G(result)
                    changeRef = kotlin.jvm.internal.h0_2()
                    val change = secondArg as r2.z_2
                    changeRef.c = change
                    val pointerId = change.a
                    val callback = captured as ev.g_2
                    val onChange = jw.i1_2(
                        20,
                        changeRef,
                        callback
                    )
                    // Only the holder is saved. value is cleared because nothing after the resume
                    // uses the scope.
                    value = null
                    firstArg = changeRef
                    label = 1
                    awaited = d0.f0_2.e(scope as r2.c_2, pointerId, onChange, this)
                    if (awaited == suspended) return suspended
                }
                val completed = awaited as Boolean
                // Read after the call returns, so any change written into changeRef.c during it is
                // the one whose c position is reported.
                val position = (changeRef.c as r2.z_2).c
                val offset = d2.e_2(position)
                return u00.m_2(offset, completed)
            }
            // Awaits a first down through d0.o3_2.b with false and Initial. It then waits for the
            // event in which every change passes r2.u0_2.c and stores d2.e_2.e of that event's
            // first change and the down position.
            3 -> {
                val offsetState = (captured as m0.b_2).c
                val suspended = z00.a_2.COROUTINE_SUSPENDED
                val down: r2.z_2
                var up: r2.z_2?
                var scope: r2.c_2
                var awaited: Any?
                if (label == 2) {
                    up = secondArg as r2.z_2?
                    down = firstArg as r2.z_2
                    scope = value as r2.c_2
                    nd.a_2.G(result)
                    awaited = result
                } else {
                    val receiver: r2.c_2
                    val firstDown: Any?
                    if (label != 0) {
                        if (label != 1) {
                            throw java.lang.IllegalStateException(
                                "call to 'resume' before 'invoke' with coroutine"
                            )
                        }
                        receiver = value as r2.c_2
                        nd.a_2.G(result)
                        firstDown = result
                    } else {
                        nd.a_2.G(result)
                        receiver = value as r2.c_2
                        value = receiver
                        label = 1
                        firstDown = d0.o3_2.b(receiver, false, r2.q_2.Initial, this)
                        if (firstDown == suspended) return suspended
                    }
                    down = firstDown as r2.z_2
                    // Reset to zero as soon as a down arrives, so the offset from the previous
                    // gesture is not kept while this one is held.
                    offsetState.setValue(d2.e_2(0L))
                    // Starts as null for each run. It is still null whenever it is saved, because
                    // a non-null up returns at once.
                    up = null
                    value = receiver
                    firstArg = down
                    secondArg = up
                    label = 2
                    val coroutine = receiver as r2.a1_2.a_2
                    scope = coroutine
                    awaited = coroutine.a(r2.q_2.Initial, this)
                    if (awaited == suspended) return suspended
                }
                // wait until every pointer is up, then store how far the first one moved
                while (true) {
                    val event = awaited as r2.p_2
                    val changes = event.a
                    val count = changes.size
                    var allUp = true
                    // One change that fails r2.u0_2.c keeps the loop waiting.
                    for (i in 0 until count) {
                        if (!r2.u0_2.c(changes[i] as r2.z_2)) {
                            allUp = false
                            break
                        }
                    }
                    if (allUp) {
                        // Only the first change of the all-up event is measured against down.
                        up = event.a[0] as r2.z_2
                    }
                    val released = up
                    if (released != null) {
                        val moved = d2.e_2.e(released.c, down.c)
                        offsetState.setValue(d2.e_2(moved))
                        return unit
                    }
                    value = scope
                    firstArg = down
                    secondArg = up
                    label = 2
                    val coroutine = scope as r2.a1_2.a_2
                    scope = coroutine
                    awaited = coroutine.a(r2.q_2.Initial, this)
                    if (awaited == suspended) return suspended
                }
            }
            // Reads the state held in job. A single v10.p_2 state yields its one child. A v10.d1_2
            // state with a non-null list yields the child of each v10.p_2 node in that list. Any
            // other state returns unit without yielding.
            4 -> {
                val suspended = z00.a_2.COROUTINE_SUSPENDED
                val list: a20.j_2
                val sequence: r10.o_2
                var node: a20.l_2
                if (label != 0) {
                    // Label 1 resumes after the single child was yielded, so nothing remains.
                    if (label == 1) {
                        nd.a_2.G(result)
                        return unit
                    }
                    if (label != 2) {
                        throw java.lang.IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                    val current = secondArg as v10.p_2
                    list = firstArg as a20.j_2
                    sequence = value as r10.o_2
                    nd.a_2.G(result)
                    // Resume continues from the node after the one last yielded, which was saved
                    // in secondArg.
                    node = current.g()
                } else {
                    nd.a_2.G(result)
                    sequence = value as r10.o_2
                    val job = captured as v10.l1_2
                    val state = v10.l1_2.c.get(job)
                    if (state is v10.p_2) {
                        val child = state.g
                        label = 1
                        // The value returned by sequence.a is not checked. This run always reports
                        // the suspended marker after yielding.
                        sequence.a(child, this)
                        return suspended
                    }
                    if (state !is v10.d1_2) return unit
                    list = state.c() ?: return unit
                    node = a20.l_2.c.get(list) as a20.l_2
                }
                // walk the node list and yield each child handle
                while (true) {
                    // The list object itself marks the end of the walk, so a list whose first node
                    // is the list returns at once.
                    if (node == list) return unit
                    if (node is v10.p_2) {
                        val child = node.g
                        value = sequence
                        firstArg = list
                        secondArg = node
                        label = 2
                        sequence.a(child, this)
                        break
                    }
                    // Nodes that are not v10.p_2 are passed over without yielding.
                    node = node.g()
                }
                return suspended
            }
            else -> {
                // Awaits a down through d0.o3_2.b with true and Initial. It proceeds only when the
                // down's i is r2.n0_2.e or f. It then watches the same pointer and, if it acts,
                // runs an optional focus search, target.s and a consume loop.
                val target = captured as y0.c_2
                val suspended = z00.a_2.COROUTINE_SUSPENDED
                val down: r2.z_2
                var scope: r2.c_2
                var awaited: Any?
                if (label == 3) {
                    down = firstArg as r2.z_2
                    scope = value as r2.c_2
                    nd.a_2.G(result)
                    awaited = result
                } else {
                    val pass: r2.q_2
                    if (label == 2) {
                        pass = secondArg as r2.q_2
                        down = firstArg as r2.z_2
                        scope = value as r2.c_2
                        nd.a_2.G(result)
                        awaited = result
                    } else {
                        val receiver: r2.c_2
                        val firstDown: Any?
                        if (label != 0) {
                            if (label != 1) {
                                throw java.lang.IllegalStateException(
                                    "call to 'resume' before 'invoke' with coroutine"
                                )
                            }
                            receiver = value as r2.c_2
                            nd.a_2.G(result)
                            firstDown = result
                        } else {
                            nd.a_2.G(result)
                            receiver = value as r2.c_2
                            value = receiver
                            label = 1
                            firstDown = d0.o3_2.b(receiver, true, r2.q_2.Initial, this)
                            if (firstDown == suspended) return suspended
                        }
                        down = firstDown as r2.z_2
                        val position = down.c
                        if (down.i != r2.n0_2.e && down.i != r2.n0_2.f) {
                            return unit
                        }
                        // whether the press lies inside the node's bounds
                        val xBits = (position shr 32).toInt()
                        val inBounds: Boolean
                        if (Float.fromBits(xBits) >= 0.0f) {
                            val coroutine = receiver as r2.a1_2.a_2
                            if (Float.fromBits(xBits) < (coroutine.h.B shr 32).toInt()) {
                                val yBits = (position and 0xffffffffL).toInt()
                                inBounds = Float.fromBits(yBits) >= 0.0f &&
                                    Float.fromBits(yBits) < (0xffffffffL and coroutine.h.B).toInt()
                            } else {
                                inBounds = false
                            }
                        } else {
                            inBounds = false
                        }
                        // Main is used only when target.t is false and the press is outside.
                        // Otherwise Initial is used.
                        pass = if (!target.t && !inBounds) r2.q_2.Main else r2.q_2.Initial
                        value = receiver
                        firstArg = down
                        secondArg = pass
                        label = 2
                        val coroutine = receiver as r2.a1_2.a_2
                        scope = coroutine
                        awaited = coroutine.a(pass, this)
                        if (awaited == suspended) return suspended
                    }
                    while (true) {
                        val event = awaited as r2.p_2
                        val changes = event.a
                        val count = changes.size
                        var pressed: r2.z_2? = null
                        // Takes the first change that is not b(), matches the down's id by
                        // r2.u0_2.e, and has d set.
                        for (i in 0 until count) {
                            val change = changes[i] as r2.z_2
                            if (!change.b() && r2.u0_2.e(change.a, down.a) && change.d) {
                                pressed = change
                                break
                            }
                        }
                        if (pressed != null) {
                            val coroutine = scope as r2.a1_2.a_2
                            // Within the coroutine.e().b() window and with event.c not 2, a move
                            // of at most coroutine.e().c() waits for the next event. A larger move
                            // goes on to act. Outside the window, or when event.c is 2, the match
                            // is dropped and the run returns.
                            if (pressed.b - down.b < coroutine.e().b() && event.c != 2) {
                                if (!(d2.e_2.d(d2.e_2.e(pressed.c, down.c)) > coroutine.e().c())) {
                                    value = coroutine
                                    firstArg = down
                                    secondArg = pass
                                    label = 2
                                    scope = coroutine
                                    awaited = coroutine.a(pass, this)
                                    if (awaited == suspended) return suspended
                                    // A distance comparison that is false, including one with NaN,
                                    // keeps the run waiting rather than acting.
                                    continue
                                }
                            } else {
                                pressed = null
                            }
                        }
                        if (pressed == null) return unit
                        // The focus search runs only when target.t is false. target.s and
                        // pressed.a() run either way.
                        if (!target.t) {
                            // request focus on the first focus target found on this node, its delegates or its children
                            var current: x1.s_2? = target.c
                            var stack: l1.c_2<x1.s_2>? = null
                            while (true) {
                                if (current == null) {
                                    // The child walk requires target.c.p. If it is false, u2.a_2.b
                                    // is called with a message before continuing.
                                    if (!target.c.p) {
                                        u2.a_2.b("visitChildren called on an unattached node")
                                    }
                                    // Work stack with initial capacity 16. It is seeded with
                                    // target.c.h, or filled by x2.p_2.b from target.c when there
                                    // is no h.
                                    val branches = l1.c_2(arrayOfNulls<x1.s_2>(16), 0)
                                    val self = target.c
                                    val child = self.h
                                    if (child == null) {
                                        x2.p_2.b(branches, self)
                                    } else {
                                        branches.b(child)
                                    }
                                    children@ while (true) {
                                        var size = branches.e
                                        if (size == 0) break
                                        size--
                                        val popped = branches.k(size)
                                        // A popped entry without bit 0x400 in f is handed back to
                                        // x2.p_2.b with the stack and not examined itself.
                                        if ((popped.f and 0x400) == 0) {
                                            x2.p_2.b(branches, popped)
                                            continue
                                        }
                                        var candidate: x1.s_2? = popped
                                        chain@ while (true) {
                                            if (candidate == null) continue@children
                                            // Walks the h chain of a popped entry until an element
                                            // has bit 0x400 in e. An exhausted chain moves on to
                                            // the next stack entry.
                                            if ((candidate.e and 0x400) != 0) {
                                                var nested: l1.c_2<x1.s_2>? = null
                                                while (candidate != null) {
                                                    // The first c2.d0_2 reached gets c2.c0_2.q0 and ends
                                                    // the whole search.
                                                    if (candidate is c2.d0_2) {
                                                        c2.c0_2.q0(candidate)
                                                        break@chain
                                                    }
                                                    if ((candidate.e and 0x400) != 0 && candidate is x2.m_2) {
                                                        var delegate = candidate.r
                                                        var found = 0
                                                        while (delegate != null) {
                                                            if ((delegate.e and 0x400) != 0) {
                                                                // Exactly one delegate with the bit replaces the
                                                                // candidate. Two or more are all pushed, and the
                                                                // next candidate is popped by x2.p_2.e. With none,
                                                                // the pop yields the next saved one.
                                                                if (++found == 1) {
                                                                    candidate = delegate
                                                                } else {
                                                                    if (nested == null) {
                                                                        nested = l1.c_2(arrayOfNulls<x1.s_2>(16), 0)
                                                                    }
                                                                    if (candidate != null) {
                                                                        nested.b(candidate)
                                                                        candidate = null
                                                                    }
                                                                    nested.b(delegate)
                                                                }
                                                            }
                                                            delegate = delegate.h
                                                        }
                                                        if (found == 1) continue
                                                    }
                                                    candidate = x2.p_2.e(nested)
                                                }
                                                continue@children
                                            }
                                            candidate = candidate.h
                                        }
                                        break
                                    }
                                    break
                                }
                                // Same delegate rule as in the child walk, but applied to target.c
                                // and its own delegates before any child is examined.
                                if (current is c2.d0_2) {
                                    c2.c0_2.q0(current)
                                    break
                                }
                                if ((current.e and 0x400) != 0 && current is x2.m_2) {
                                    var delegate = current.r
                                    var found = 0
                                    while (delegate != null) {
                                        if ((delegate.e and 0x400) != 0) {
                                            if (++found == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = l1.c_2(arrayOfNulls<x1.s_2>(16), 0)
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.h
                                    }
                                    if (found == 1) continue
                                }
                                // When this returns null, the walk moves on to the children of
                                // target.c.
                                current = x2.p_2.e(stack)
                            }
                        }
                        // Runs once per run, after the search. The matched change is then consumed
                        // with a().
                        target.s.invoke()
                        pressed.a()
                        value = scope
                        firstArg = down
                        secondArg = null
                        label = 3
                        val coroutine = scope as r2.a1_2.a_2
                        scope = coroutine
                        awaited = coroutine.a(r2.q_2.Initial, this)
                        if (awaited == suspended) return suspended
                        // Reached only when the await completed at once. Control falls into the
                        // consume loop with that event.
                        break
                    }
                }
                // keep consuming the press until it is released
                do {
                    val changes = (awaited as r2.p_2).a
                    val count = changes.size
                    var pressed: r2.z_2? = null
                    for (i in 0 until count) {
                        val change = changes[i] as r2.z_2
                        if (!change.b() && r2.u0_2.e(change.a, down.a) && change.d) {
                            pressed = change
                            break
                        }
                    }
                    if (pressed == null) return unit
                    pressed.a()
                    value = scope
                    firstArg = down
                    secondArg = null
                    label = 3
                    val coroutine = scope as r2.a1_2.a_2
                    scope = coroutine
                    awaited = coroutine.a(r2.q_2.Initial, this)
                } while (awaited != suspended)
                return suspended
            }
        }
    }
}
