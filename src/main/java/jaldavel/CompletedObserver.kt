/*
 * Reacts to a Boolean value; anything else, null included, makes the cast in onChanged throw.
 */
package jaldavel

import androidx.lifecycle.Observer

/** The config is loaded (true): the preview starts; the time is up (false): the run ends. */
class CompletedObserver(private val fragment: ColumnsOfWordsFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value as Boolean) fragment.previewAnimator.start() else fragment.viewModel.finish()
    }
}
