/*
 * Shows or hides the word grid, following an emitted Boolean. True fades the grid in and disables
 * its items before making it visible. False makes it invisible without animation, so it keeps its
 * layout space.
 */
package app.weldevio

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R

class GridVisibilityObserver(private val fragment: WeldeVioFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        if (o as Boolean) {
            val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.alpha)
            fragment.binding.wordsGridLayout.startAnimation(animation)
            fragment.binding.wordsGridLayout.setItemsEnabled(false)
            fragment.binding.wordsGridLayout.visibility = View.VISIBLE
        } else
            fragment.binding.wordsGridLayout.visibility = View.INVISIBLE
    }
}
