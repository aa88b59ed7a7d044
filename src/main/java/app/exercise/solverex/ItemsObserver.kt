/*
 * Copies each observed list of NumberItem into the adapter, replacing its old contents, and then
 * redraws every row.
 */
package app.exercise.solverex

import androidx.lifecycle.Observer
import app.solverex.NumberItem
import app.solverex.SolveRexAdapter

class ItemsObserver(
    private val adapter: SolveRexAdapter
) : Observer<Any?> {

    override fun onChanged(items: Any?) {
        items as List<NumberItem>
        adapter.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
