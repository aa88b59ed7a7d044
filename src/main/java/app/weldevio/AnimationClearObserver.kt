/*
 * On every emission, whatever its value, stops running animations on both the word grid and the
 * answer grid.
 */
package app.weldevio

import androidx.lifecycle.Observer

class AnimationClearObserver(private val fragment: WeldeVioFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        fragment.binding.wordsGridLayout.clearAnimation()
        fragment.binding.answerGridLayout.clearAnimation()
    }
}
