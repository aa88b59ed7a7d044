/*
 * Behaves like ScopeApplier: it hands each receiver and the stored scope to b4.y_2.a.
 */
package app.card

import f3.i0_2

class ScopeReceiver(
    val scope: b4.w_2
) : (i0_2) -> Unit {
    override fun invoke(receiver: i0_2) {
        b4.y_2.a(receiver, scope)
    }
}
