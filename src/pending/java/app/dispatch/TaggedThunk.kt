/*
 * Packs several multi-argument callbacks into one zero-argument function: six untyped slots plus a
 * tag, with invoke() casting each slot to what its branch needs. Both secondary constructors store
 * their arguments in a different slot order than their parameter lists, and branches 1 and 3 read
 * them back by slot. A constructor and the branch it feeds must therefore change together.
 */
package app.dispatch

import android.view.View

import actions.ActionItem
import feed.ErrorActionItemViewModel

import androidx.compose.runtime.State as y3_2

import u1.k

import yads.d82
import yads.ly0
import yads.md4
import yads.nw_2
import yads.px0
import yads.z72
import yads.zy0

/**
 * A zero-argument function that runs one of several captured calls, selected by [tag],
 * on up to six captured values.
 */
class TaggedThunk(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val tag: Int,
) : () -> Any {
    /**
     * Stores key in third and registry in fourth, the reverse of their parameter order, and the
     * tag-3 branch reads them from those slots.
     */
    constructor(
        holder: u1.a_2<Any?>,
        saver: k<Any?, Any>,
        registry: u1.g_2,
        key: String,
        value: Any?,
        inputs: Array<Any?>,
    ) : this(holder, saver, key, registry, value, inputs, 3)

    /**
     * Stores nw in first, style in fourth and view in sixth. Branch 1 reverses this mapping when
     * calling zy0.a.
     */
    constructor(
        style: zy0,
        nw: nw_2,
        view: View,
        ly0: ly0,
        z72: z72,
        md4: md4,
    ) : this(nw, ly0, z72, style, md4, view, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (tag) {
        0 -> zy0.a(
            first as List<*>,
            second as d82,
            third as String,
            fourth as zy0,
            fifth as px0,
            sixth as View,
        )

        1 -> zy0.a(
            fourth as zy0,
            first as nw_2,
            sixth as View,
            second as ly0,
            third as z72,
            fifth as md4,
        )

        2 -> {
            val item = first as ActionItem?
            val scope = second as v10.c0_2
            val enabled = third as y3_2<Boolean>
            val inProgress = fourth as j1.q1_2<Boolean>
            val onAction = fifth as (Any?, Any?) -> Any?
            val viewModel = sixth as ErrorActionItemViewModel
            // Needs a non-null item, an enabled value of true and no run in progress. inProgress
            // is set before the launch, so a second invoke before the job finishes is ignored.
            if (item != null && enabled.value && !inProgress.value) {
                inProgress.value = true
                m20.s0_2.H(scope, null, null, d0.i3_2(onAction, viewModel, item, inProgress, null, 4), 3)
            }
            Unit
        }

        else -> {
            val holder = first as u1.a_2<Any?>
            val saver = second as k<Any?, Any>
            val registry = fourth as u1.g_2
            val key = third as String
            val inputs = sixth as Array<Any?>
            var changed = false
            // registry is compared by identity and key by equality, and only these two comparisons
            // set changed. saver, the fifth value and inputs are overwritten without affecting it.
            if (holder.d !== registry) {
                holder.d = registry
                changed = true
            }
            if (holder.e != key) {
                holder.e = key
                changed = true
            }
            holder.c = saver
            holder.f = fifth
            holder.g = inputs
            val entry = holder.h
            // Only when registry or key changed and an entry exists: o() is called on the entry,
            // the field is cleared and holder.b() runs.
            if (entry != null && changed) {
                (entry as qe.c_2).o()
                holder.h = null
                holder.b()
            }
            Unit
        }
    }
}
