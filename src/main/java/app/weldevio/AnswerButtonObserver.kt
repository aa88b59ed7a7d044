/*
 * Adds one answer button to the words container for each emitted word item and keeps the scroll
 * view at the bottom. Each emission inflates a new button and colours it by the item's answer
 * state. It gives the button the same margin on all four sides, starts the bounce animation and
 * appends the button after those already shown.
 */
package app.weldevio

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.model.WordItem
import app.model.WordState
import com.ralvilin.alexander.ralvilin.R

class AnswerButtonObserver(private val fragment: WeldeVioFragment) : Observer<Any?> {
    override fun onChanged(o1: Any?) {
        // The emitted value must be a non-null WordItem, or the cast throws.
        val item = o1 as WordItem
        val button = LayoutInflater.from(fragment.context).inflate(R.layout.remember_words_answer_item, null) as Button
        // Converts 4 dp to pixels; at density 2.5 this is 10.0, so 10 px, and toInt drops any
        // fraction.
        val margin = (4 * fragment.requireContext().resources.displayMetrics.density).toInt()
        margin.also {
            // The when covers all three states, so every button gets a background colour.
            val color = when (item.state) {
                WordState.TRUE_ANSWER -> fragment.getGridItemSelectedBackgroundColor()
                WordState.FALSE_ANSWER -> fragment.getGridItemNotSelectedBackgroundColor()
                WordState.DEFAULT -> fragment.getGridItemsDefaultBackgroundColor()
            }
            button.apply {
                text = item.value
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(it, it, it, it)
                }
                setBackgroundColor(color)
                startAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.bounce))
            }
            fragment.binding.wordsContainer.addView(button)
            // The scroll waits for the next layout pass, so the new button's height is counted
            // when scrolling down; a listener is added on each emission.
            fragment.binding.scrollView.viewTreeObserver
                .addOnGlobalLayoutListener {
                    fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
        }
    }
}
