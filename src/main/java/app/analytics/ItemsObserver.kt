/*
 * Replaces the adapter's items with each emitted list, then redraws the whole list.
 */
package app.analytics

import adapter.MotivatorsAdapter
import androidx.lifecycle.Observer
import ku.Motivator

class ItemsObserver(private val adapter: MotivatorsAdapter) : Observer<List<Motivator>> {

    override fun onChanged(items: List<Motivator>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
