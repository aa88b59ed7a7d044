/*
 * Copies each list a LiveData delivers into a RulesAdapter's items and redraws the whole adapter.
 */
package app.engagement

import androidx.lifecycle.Observer
import app.rules.RulesAdapter

internal class ItemsObserver(private val adapter: RulesAdapter) : Observer<List<*>> {

    override fun onChanged(items: List<*>) {
        (adapter.items as MutableList<Any?>).run {
            clear()
            addAll(items)
        }
        adapter.notifyDataSetChanged()
    }
}
