/*
 * Loads a new option list into the grid, enables the options ResultObserver locked, and resets the
 * subtitle to the neutral colour.
 */
package app.ui.config

import androidx.lifecycle.Observer
import app.ui4.AnswerAdapter

class WordListObserver(private val adapter: AnswerAdapter, private val fragment: RunningWordsFragment) : Observer<List<String>> {

    override fun onChanged(list: List<String>) {
        adapter.submitItems(list)
        adapter.setAllEnabled(true)
        fragment.binding.subtitleText.setTextColor(fragment.neutralColor())
    }
}
