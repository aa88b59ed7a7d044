/*
 * Replaces the word grid's contents with the emitted list of word items, clearing item views and
 * child views before setItems.
 */
package app.weldevio

import androidx.lifecycle.Observer
import app.model.WordItem

class WordsListObserver(private val fragment: WeldeVioFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val adapt = o as List<WordItem>
        fragment.binding.wordsGridLayout
            .apply {
                itemViews.clear()
                removeAllViews()
            }
        fragment.binding.wordsGridLayout.setItems(adapt)
    }
}
