/*
 * Applies a right-or-wrong state from the view model to one adapter item and redraws only that
 * row.
 */
package app.exercise.solverex

import androidx.lifecycle.Observer
import app.solverex.SolveRexAdapter

/** Marks one digit right or wrong. */
class ItemStateObserver(private val adapter: SolveRexAdapter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any other event type throws ClassCastException.
        value as SolveRexViewModel.ItemUpdateStateEvent
        adapter.items[value.position].state = value.state
        adapter.notifyItemChanged(value.position)
    }
}
