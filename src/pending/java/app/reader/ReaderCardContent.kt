/*
 * Adapts a content lambda to a three-argument composable call, with the behaviour picked by
 * variant. Variant 0 treats the call as a card body: it builds a layout node and runs the content
 * inside it with h0.x_2.a as the scope. Any other variant treats the first argument as an item
 * index, folds it into the change bits and forwards both to the content.
 */
package app.reader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

class ReaderCardContent(val content: r1.f_2, val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as h0.x_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only a masked result of exactly 16 makes shouldRun false; for example, changed
                // 16 gives false, while 0 or 17 gives true.
                val shouldRun = (changed and 0x11) != 16
                val composerVar = composer as ComposerImpl
                if (composerVar.a0(changed and 1, shouldRun)) {
                    // Lays out the card body as a padded column and hands its scope to the content.
                    val paddedModifier = h0.d_2.u(Modifier, 16)
                    val arrangement = h0.j_2.c
                    val measurePolicy = h0.v_2.a(arrangement, x1.c_2.n, composerVar, 0)
                    val keyHash = composerVar.T.hashCode()
                    val localMap = composerVar.l()
                    val materialized = m20.b_2.s(composerVar, paddedModifier)
                    val factory = x2.i_2.b
                    // When composerVar.a is null, this block throws NullPointerException after
                    // calling j1.t_2.r(), before any node is started.
                    if (composerVar.a == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    composerVar.n0()
                    if (composerVar.S) {
                        composerVar.k(factory)
                    } else {
                        composerVar.x0()
                    }
                    j1.t_2.B(x2.i_2.g, composerVar, measurePolicy)
                    j1.t_2.B(x2.i_2.f, composerVar, localMap)
                    j1.t_2.q(composerVar, keyHash, x2.i_2.j)
                    j1.t_2.x(composerVar, x2.i_2.k)
                    j1.t_2.B(x2.i_2.d, composerVar, materialized)
                    content.invoke(h0.x_2.a, composerVar, 6)
                    composerVar.q(true)
                } else {
                    composerVar.d0()
                }
                return Unit
            }
            else -> {
                // Passes the item index on to the content.
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 are clear, one of them is set from
                // composerVar.d(index): 4 if it returns true, 2 if it returns false.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).d(index)) 4 else 2)
                }
                // For example, changed 2 from the step above masks to 2, not 18, so shouldRun is
                // true.
                val shouldRun = (changed and 0x13) != 18
                val composerVar = composer as ComposerImpl
                if (composerVar.a0(changed and 1, shouldRun)) {
                    // Only the bits under 0xe go on, so 4 stays 4 and 17 becomes 0.
                    content.invoke(index, composerVar, changed and 0xe)
                } else {
                    composerVar.d0()
                }
                return Unit
            }
        }
    }
}
