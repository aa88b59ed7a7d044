/*
 * Tints the listed cells with one colour blended by ArgbEvaluator from the fragment's start colour
 * to its end colour. A fraction of 0 gives the start colour, 1 the end colour and 0.5 the midpoint
 * of each channel.
 */
package lineofsight

import androidx.lifecycle.Observer

class ItemsColorObserver(private val fragment: LineOfSightFragment) :
    Observer<LineOfSightViewModel.ItemsColorFraction> {

    override fun onChanged(itemsColorFraction: LineOfSightViewModel.ItemsColorFraction) {
        val color = fragment.argbEvaluator.evaluate(
            itemsColorFraction.interpolatedFraction,
            fragment.getStartColor(),
            fragment.getEndColor()
        ) as Int
        for (item in itemsColorFraction.itemsIndexes) {
            fragment.itemsViews[item]
                .setBackgroundColor(color)
        }
    }
}
