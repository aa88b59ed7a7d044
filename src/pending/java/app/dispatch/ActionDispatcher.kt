/*
 * Adapts one five-argument function type to three behaviours chosen by the kind given at
 * construction. Kinds 0 and 1 pass captured and all five arguments to mz1.a or mz1.b. Any other
 * kind treats captured as a one-argument function and the arguments as scope, index, entry,
 * composer and a change mask, and reuses values cached in the composer.
 */
package app.dispatch

import android.view.View
import app.reader.mc_2
import yads.d82
import yads.dq1
import yads.mz1
import yads.px0
import yads.vx0

// Five-argument function whose body is selected by kind; captured holds the enclosing value.
class ActionDispatcher(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : i10.h_2 {

    override fun f(a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?): Any? {
        val kind = this.kind
        val captured = this.captured
        return when (kind) {
            0 -> mz1.a(captured as mz1, a1 as px0, a2 as d82, a3 as View, a4 as vx0, a5 as dq1)
            1 -> mz1.b(captured as mz1, a1 as px0, a2 as d82, a3 as View, a4 as vx0, a5 as dq1)
            else -> {
                val onMove = captured as i10.c_2
                val scope = a1 as j0.b_2
                val index = a2 as Int
                val entry = a3 as fl.c_2
                val composer = a4 as j1.p_2
                val changed = a5 as Int
                val title = entry.b
                val item = entry.a
                val composerImpl = composer as j1.r_2
                // Reads the next stored slot, and only when it equals the sentinel j1.o_2.a is
                // mc_2(15) created and stored, so later calls reuse it.
                var remembered = composerImpl.V()
                val empty = j1.o_2.a
                if (remembered === empty) {
                    remembered = mc_2(15)
                    composerImpl.u0(remembered)
                }
                val onClick = remembered as i10.a_2
                // With changed = 0x20 the second test is true at once, with 0x00 (0x00 xor 0x30 =
                // 48 > 32) d(index) decides, and with 0x10 or 0x30 neither test holds; the
                // non-short-circuit or always calls f(onMove).
                val invalid = (((changed and 0x70) xor 0x30) > 32 && composerImpl.d(index) || (changed and 0x30) == 32) or
                        composerImpl.f(onMove)
                var callback = composerImpl.V()
                if (invalid || callback === empty) {
                    callback = ej.s_2(index, onMove)
                    composerImpl.u0(callback)
                }
                mo.z_2.f(item, title, onClick, callback as i10.a_2, composerImpl, 3078)
                Unit
            }
        }
    }
}
