/*
 * Puts each new page of words from the view model into the grid cells.
 */
package jaldavel

import androidx.lifecycle.Observer

class WordsObserver(private val fragment: ColumnsOfWordsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val words = t as List<String>
        fragment.binding.gridLayout.setItems(words)
    }

}
