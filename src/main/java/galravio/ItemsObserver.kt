/*
 * Resets the grid for a newly dealt list: default colors, every cell enabled again after right
 * taps disabled some, the new pairs set, then a fade-in.
 */
package galravio

import androidx.lifecycle.Observer
import app.pair.WordPair

internal class ItemsObserver(private val fragment: GalraVioFragment) : Observer<List<WordPair>> {
    override fun onChanged(t: List<WordPair>) {
        fragment.binding.gridLayout.apply {
            setItemsBackgroundColor(fragment.getGridItemsDefaultBackgroundColor())
            itemsTextColor = fragment.getGridItemTextColor()
            setItemsEnable(true)
            setItems(t)
        }
        fragment.animator.start()
    }
}
