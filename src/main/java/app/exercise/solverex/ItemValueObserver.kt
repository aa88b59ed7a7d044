/*
 * Copies a typed digit from the view model into one adapter item and redraws only that row.
 */
package app.exercise.solverex

import androidx.lifecycle.Observer
import app.solverex.SolveRexAdapter

/** Sets the typed digit at its position. */
class ItemValueObserver(private val adapter: SolveRexAdapter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any other event type throws ClassCastException.
        value as SolveRexViewModel.ItemUpdateValueEvent
        adapter.items[value.position].value = value.value
        adapter.notifyItemChanged(value.position)
    }
}
