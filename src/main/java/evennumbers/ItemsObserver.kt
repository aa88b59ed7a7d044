/*
 * On each new board, re-enables every grid item, resets the item colors to the defaults, shows the
 * numbers, then fades the grid in with the shared animator.
 */
package evennumbers

import androidx.lifecycle.Observer
import number.NumberModel

class ItemsObserver(private val fragment: EvenNumbersFragment) : Observer<List<NumberModel>> {

    override fun onChanged(value: List<NumberModel>) {
        fragment.binding.gridLayout.apply {
            setItemsEnabled(true)
            itemsTextColor = fragment.itemTextColor
            itemsBackgroundColor = fragment.itemBackgroundColor
            setItems(value.map { it.number })
        }.also {
            fragment.animatorLazy.value.start()
        }
    }
}
