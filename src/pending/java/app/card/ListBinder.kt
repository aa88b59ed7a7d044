/*
 * Forwards each received item, together with the stored items list and options map, to binder.e.
 */
package app.card

import androidx.compose.ui.layout.Placeable as e2_2

class ListBinder(
    val binder: b4.w_2,
    val items: List<*>,
    val options: Map<*, *>
) : (e2_2.a_2) -> Unit {
    override fun invoke(item: e2_2.a_2) {
        binder.e(item, items, options)
    }
}
