/*
 * Copies each published string, in order, into the cell view with the same index in itemsViews.
 */
package lineofsight

import androidx.lifecycle.Observer

class ItemsTextObserver(private val fragment: LineOfSightFragment) : Observer<List<String>> {

    override fun onChanged(items: List<String>) {
        for ((index, item) in items.withIndex()) {
            fragment.itemsViews[index].text = item
        }
    }
}
