/*
 * Wraps a Binder as a placement block; each call forwards the placement scope, items and options
 * to binder.bind.
 */
package app.ui4

import androidx.compose.ui.layout.Placeable

class SelectionBinder(
    val binder: Binder,
    val items: List<Any>,
    val options: Map<Any, Any>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        binder.bind(p1, items, options)
    }
}
