/*
 * Passes each word event's position and text to the running words view; an event with empty text
 * blanks that position.
 */
package app.ui.config

import androidx.lifecycle.Observer

class WordEventObserver(private val fragment:RunningWordsFragment) : Observer<RunningWordsViewModel.WordEvent> {

    override fun onChanged(event: RunningWordsViewModel.WordEvent) {
            fragment.binding.runningWordsView.showWord(event.position,event.text)
    }
}
