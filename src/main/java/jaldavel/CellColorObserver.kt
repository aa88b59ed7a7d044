/*
 * Paints one grid cell in the highlight colours: the observed value is the view model's current
 * cell index, and that cell gets the fragment's selected text and background colours.
 */
package jaldavel

import android.widget.TextView
import androidx.lifecycle.Observer

class CellColorObserver(private val fragment: ColumnsOfWordsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val id = (t as Number).toInt()
        val letterColor = fragment.sessionValueNine
        val index = fragment.binding.gridLayout.items.get(id)
        (index as TextView).setTextColor(letterColor)
        val counterColor = fragment.sessionValueFive
        (fragment.binding.gridLayout.items.get(id) as TextView).setBackgroundColor(counterColor)
    }

}
