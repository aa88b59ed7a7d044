/*
 * When the loaded flag is true, puts the trophy drawable above the title text. A false value
 * leaves any drawable that is already set in place.
 */
package app.exercise.result

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R

class TrophyIconObserver(private val fragment: ExerciseResultFragment) : Observer<Boolean> {

    override fun onChanged(isComplete: Boolean) {
        if (isComplete) {
            val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.module_result_trophy_icon)
            fragment.binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
    }
}
