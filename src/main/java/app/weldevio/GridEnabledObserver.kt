/*
 * Passes the emitted Boolean to the answer grid's setItemsEnabled; a null value makes the cast
 * throw.
 */
package app.weldevio

import androidx.lifecycle.Observer

class GridEnabledObserver(private val fragment: WeldeVioFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val b = o as Boolean
        fragment.binding.answerGridLayout.setItemsEnabled(b)
    }
}
