/*
 * Renders one option row as a SelectableCard, which is marked selected when the row's
 * SelectionItem equals content.selected. The click handler is an ActionLauncher kept in the
 * composer's remembered slot, and it is rebuilt only when the item or the callback changes.
 */
package app.lambda

import components.SelectableCardKt

import model.ListScreen

import selection.SelectionItem

import kotlin.Unit as l0_2

class ListItemContent(
    val items: List<*>,
    val content: ListScreen.State,
    val onClick: i10.c_2,
) : i10.g_2 {

    override fun b(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        val b = arg1 as j0.b_2
        val index = (arg2 as Number).toInt()
        val r = arg3 as j1.p_2
        val mask = (arg4 as Number).toInt()
        // widens the changed flags with the scope and index states
        var wide = mask
        // Bits are added only when the caller left them unset. For example, mask 0 with f(b) and
        // d(index) both true gives 0x24. Then 0x24 and 0x93 is 0x00, not 0x92, so the row renders.
        if (mask and 0x6 == 0) {
            wide = wide or if ((r as j1.r_2).f(b)) 0x4 else 0x2
        }
        if (mask and 0x30 == 0) {
            wide = wide or if ((r as j1.r_2).d(index)) 0x20 else 0x10
        }
        val composer = r as j1.r_2
        if (composer.a0(wide and 0x1, (wide and 0x93) != 0x92)) {
            // Each entry must be a SelectionItem, otherwise the cast fails.
            val m = items[index] as SelectionItem
            composer.j0(-1333140003)
            val banner = m == content.selected
            val onClick = this.onClick
            val changed = composer.h(m) or composer.f(onClick)
            var launcher = composer.V()
            // If the item and the callback are unchanged and the slot is filled, the stored
            // launcher is reused.
            if (changed || launcher === j1.o_2.a) {
                launcher = ActionLauncher(m, onClick)
                composer.u0(launcher)
            }
            SelectableCardKt.SelectableCard(
                banner,
                launcher as i10.a_2,
                null,
                r1.g_2.e(-2060276655, BannerContent(m, banner), composer),
                composer,
                0xc00
            )
            composer.q(false)
        } else {
            // When the guard fails, nothing is emitted and d0 is called instead.
            composer.d0()
        }
        return l0_2.a
    }
}
