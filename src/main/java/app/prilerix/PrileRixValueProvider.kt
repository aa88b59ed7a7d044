/*
 * Returns the values PrileRixFragment reads through its lazy delegates and its Koin viewModel
 * parameters, with one index fixed per instance at construction. Each lazy calls invoke only on
 * first read, so the colours and size need the fragment attached to a context. The one-second
 * alpha 0-to-1 animator needs binding already set by onCreateView.
 */
package app.prilerix

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvilin.alexander.ralvilin.R
import org.koin.core.parameter.parametersOf

/**
 * Gives lazy values to PrileRixFragment by index: 0 gives the ViewModel parameters, 1 to 6
 * give colours, 7 gives the container size and any other index gives the fade-in animator.
 */
class PrileRixValueProvider(
    private val fragment: PrileRixFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // A stored set id of 0 comes back as null, so outside a set the ViewModel receives
            // null.
            0 -> parametersOf(fragment.getSetId())
            1 -> ContextCompat.getColor(fragment.requireContext(), R.color.figure_search_red)
            2 -> ContextCompat.getColor(
                fragment.requireContext(), R.color.figure_search_yellow
            )

            3 -> ContextCompat.getColor(
                fragment.requireContext(), R.color.figure_search_green
            )

            4 -> ContextCompat.getColor(
                fragment.requireContext(), R.color.figure_search_orange
            )

            5 -> ContextCompat.getColor(
                fragment.requireContext(), R.color.figure_search_purple
            )

            6 -> ContextCompat.getColor(fragment.requireContext(), R.color.figure_search_blue)
            // invoke returns Any, so callers cast this pixel size and the colours to Int.
            7 -> fragment.resources.getDimensionPixelSize(R.dimen.figure_search_figure_container_size)
            else /* 8 */ -> ObjectAnimator.ofFloat(
                fragment.binding.rootLayout, View.ALPHA, *floatArrayOf(0f, 1f)
            ).setDuration(1000)
        }
    }
}
