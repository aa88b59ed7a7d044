package app.weldevio

import android.view.MotionEvent
import android.view.View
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
        // Touches on the answer grid are forwarded to the view model when the finger lifts; the
        // word is disabled and hidden so it cannot be answered twice in a round.
        fragment.binding.answerGridLayout.setOnItemTouchListener { position, view, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                view.isEnabled = false
                view.visibility = View.INVISIBLE
                fragment.viewModel.onTouch(position)
            }
            false
        }
    }
}
