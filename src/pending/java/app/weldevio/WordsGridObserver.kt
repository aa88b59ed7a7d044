package app.weldevio

import androidx.lifecycle.Observer
import app.model.WordItem

class WordsGridObserver(private val fragment: WeldeVioFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Unchecked cast; the value must be a list of word items.
        val wordItems = o as List<WordItem>
        fragment.binding.answerGridLayout
            .apply {
                itemViews.clear()
                removeAllViews()
            }
        fragment.binding.answerGridLayout.setItems(wordItems)
        // Previous answer buttons are dropped so a new round starts with an empty container.
        fragment.binding.wordsContainer.removeAllViews()
        // Touches on the answer grid are forwarded to the view model.
        fragment.binding.answerGridLayout.setOnItemTouchListener {
            fragment.viewModel.onTouch(it)
        }
    }
}
