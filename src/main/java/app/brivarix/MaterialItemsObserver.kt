/*
 * Replaces the materials adapter's items with each emitted list and redraws the whole list.
 */
package app.brivarix

import androidx.lifecycle.Observer
import adapter.MotivatorsAdapter as MaterialsAdapter
import ku.Motivator as MotivatorEntity

internal class MaterialItemsObserver(private val adapter: MaterialsAdapter) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A value that is not a List fails here; element types are not checked because of erasure.
        val motivatorEntities = o as List<MotivatorEntity?>
        adapter.items.clear()
        adapter.items.addAll(motivatorEntities)
        adapter.notifyDataSetChanged()
    }
}
