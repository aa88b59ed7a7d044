/*
 * Returns the cell the highlight is leaving to the plain look: the observed value is that cell's
 * index, and it gets the fragment's default text and background colours.
 */
package jaldavel

import android.widget.TextView
import androidx.lifecycle.Observer

class CellResetObserver(private val fragment: ColumnsOfWordsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val id = (t as Number).toInt()
        val letterColor = fragment.sessionValueOne
        val index = fragment.binding.gridLayout.items.get(id)
        (index as TextView).setTextColor(letterColor)
        val counterColor = fragment.colorsLazyValue
        (fragment.binding.gridLayout.items.get(id) as TextView).setBackgroundColor(counterColor)
    }

}
