/*
 * A callable object that holds one integer and up to three captured values, and chooses one of
 * four behaviors on each call by the value of selector. Each call casts the captured values and
 * the argument to the types its case needs, so the selector and the captured values must agree.
 * Case 0 forwards everything to v11.a. Case 1 places each child of a row, and case 2 records a
 * read made during a derived-state calculation. Every other selector computes a cursor rectangle,
 * updates a scroller with it and then places one child shifted by the scroller's value.
 */
package app.dispatch

import org.json.JSONArray

import yads.px0
import yads.v11

/**
 * Function1 that dispatches on [selector]; [offset] is a captured int shared by the cases.
 */
class IndexedFunction1(
    val offset: Int,
    val selector: Int,
    val target: Any?,
    val extra: Any?,
    val extra2: Any?
) : (Any?) -> Any? {

    /**
     * Fixes the selector at 0. The integer comes first here, unlike in the primary constructor.
     */
    constructor(offset: Int, target: px0, extra: String, extra2: Any?) : this(offset, 0, target, extra, extra2)

    /**
     * Fixes the selector at 1. The integer is the third parameter here, so callers must keep this
     * order.
     */
    constructor(target: Array<v2.e2_2?>, extra: h0.c2_2, offset: Int, extra2: IntArray) :
        this(offset, 1, target, extra, extra2)

    override fun invoke(o: Any?): Any? {
        return when (selector) {
            0 -> {
                // The argument must be a JSONArray, or the cast throws. The result is whatever
                // v11.a returns.
                v11.a(
                    offset,
                    target as yads.px0,
                    extra as String,
                    extra2,
                    o as JSONArray
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = target as Array<v2.e2_2?>
                val rowPolicy = extra as h0.c2_2
                val positions = extra2 as IntArray
                val scope = o as v2.e2_2.a_2
                // i walks positions in step with placeables, so positions needs at least as many
                // entries as placeables.
                var i = 0
                for (entry in placeables) {
                    val next = i + 1
                    // Every entry must be non-null, because a null one throws at the !! operator.
                    val placeable = entry!!
                    val parentData = placeable.a()
                    // Only parent data of type h0.a2_2 can supply a per-child alignment. Any other
                    // parent data falls through to the row's policy.
                    val rowData = if (parentData is h0.a2_2) parentData else null
                    val alignment = rowData?.c
                    // Cross-axis position: the child's own alignment first, else the row's vertical alignment.
                    val crossPosition = if (alignment != null) {
                        // The captured integer is passed as the space on the cross axis, with the
                        // direction fixed at Ltr.
                        alignment.a(offset, v3.s_2.Ltr, placeable)
                    } else {
                        (rowPolicy.b as x1.h_2.b_2).a(placeable.d, offset)
                    }
                    // The main-axis coordinate is taken from positions at the same index. For
                    // example, the third child (i = 2) with positions[2] = 40 goes at 40.
                    v2.e2_2.a_2.g(scope, placeable, positions[i], crossPosition)
                    i = next
                }
                Unit
            }
            2 -> {
                val derivedState = target as j1.k0_2
                val callDepth = extra as r1.h_2
                val readDependencies = extra2 as w.k0_2
                // The check is by identity, so only a read of this same state object is refused.
                if (o === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                // The depth is callDepth.a minus the captured integer: for example, 5 - 3 = 2. The
                // smaller of that depth and the one already stored is kept, and an object not seen
                // before (index below 0) is compared against Int.MAX_VALUE, so it stores 2.
                if (o is v1.k0_2) {
                    val depth = callDepth.a - offset
                    val index = readDependencies.a(o)
                    readDependencies.h(Math.min(depth, if (index >= 0) readDependencies.c[index] else Int.MAX_VALUE), o)
                }
                Unit
            }
            else -> {
                val fieldState = target as q0.o0_2
                val measureScope = extra as v2.k1_2
                val placeable = extra2 as v2.e2_2
                val scope = o as v2.e2_2.a_2
                val scrollerState = fieldState.a
                val cursorRect = q0.x1_2.a(
                    scope,
                    fieldState.b,
                    fieldState.c,
                    (fieldState.d.invoke() as q0.a2_2?)?.a,
                    measureScope.layoutDirection == v3.s_2.Rtl,
                    placeable.c
                )
                // The scroller gets the cursor rectangle, the captured integer and placeable.c
                // before placement, so its value is current when the next line reads it.
                scrollerState.a(d0.u1_2.Horizontal, cursorRect, offset, placeable.c)
                // The x position is the scroller's value negated and rounded, and y is always 0.
                // For example, a value of 12.6 places the child at -13.
                v2.e2_2.a_2.i(scope, placeable, Math.round(-scrollerState.a.j()), 0)
                Unit
            }
        }
    }
}
