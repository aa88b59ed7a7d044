/*
 * Shows or hides the answer grid and the words container together, following an emitted Boolean.
 * True fades the answer grid in with the alpha animation and makes both views visible. False makes
 * both invisible without animation, and they keep their layout space.
 */
package app.weldevio

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R

class GridFadeObserver(private val fragment: WeldeVioFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        if (o as Boolean) {
            val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.alpha)
            fragment.binding.answerGridLayout.startAnimation(animation)
            fragment.binding.answerGridLayout.visibility = View.VISIBLE
            fragment.binding.wordsContainer.visibility = View.VISIBLE
        } else {
            fragment.binding.wordsContainer.visibility = View.INVISIBLE
            fragment.binding.answerGridLayout.visibility = View.INVISIBLE
        }
    }
}
