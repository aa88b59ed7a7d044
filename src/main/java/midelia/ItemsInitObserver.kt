/*
 * Puts the given labels into the grid, then colors their text. In colored mode each cell gets its
 * own random pick from the fragment's palette, so neighbours may share a color. Otherwise every
 * cell gets the one grid text color.
 */
package midelia

import androidx.lifecycle.Observer

class ItemsInitObserver(private val fragment: MideLiaFragment)
    : Observer<MideLiaViewModel.ItemsInitEvent> {

    override fun onChanged(event: MideLiaViewModel.ItemsInitEvent) {
        fragment.binding.gridLayout.setItems(event.items)

        if (event.isColoredMode) {
            for (i in event.items.indices) {
                fragment.binding.gridLayout.itemViews[i].setTextColor(fragment.colors.random())
            }
        } else {
            fragment.binding.gridLayout.setItemsTextColor(fragment.getGridItemTextColor())
        }
    }
}
