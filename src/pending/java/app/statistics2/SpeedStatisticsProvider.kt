/*
 * Returns one value for a statistics screen, picked by a fixed index: a page fragment, a title
 * string, a list of theme colors, or one entry of the fragment's trainingTitle. Each call builds
 * or reads the value again, and the caller must cast the Any result.
 */
package app.statistics2

import app.reader.screens.UiUtils
import com.ralvilin.alexander.ralvilin.R

class SpeedStatisticsProvider(
    private val fragment: BaseStatisticsFragment, private val index: Int
) : () -> Any {

    /**
     * Any index outside 0 to 9, including a negative one, falls through to the accuracy title.
     */
    override fun invoke(): Any = when (index) {
        0 -> PageFragment(fragment, 1)
        1 -> fragment.resources.getString(R.string.statistics_max_speed_title)
        2 -> fragment.resources.getString(R.string.statistics_average_speed_title)
        // Resolves four colors in request order, without colorSurface.
        3 -> UiUtils.resolveColorAttrs(
            fragment.requireContext(),
            R.attr.colorPrimary,
            R.attr.colorSecondary,
            android.R.attr.textColorPrimary,
            android.R.attr.textColorSecondary
        )
        // Indices 4 to 7 read positions 0 to 3 of trainingTitle's current value.
        4 -> fragment.trainingTitle.value[0]
        5 -> fragment.trainingTitle.value[1]
        6 -> fragment.trainingTitle.value[2]
        7 -> fragment.trainingTitle.value[3]
        8 -> fragment.resources.getString(R.string.statistics_scores_title)
        9 -> fragment.resources.getString(R.string.statistics_time_title)
        else -> fragment.resources.getString(R.string.statistics_accuracy_title)
    }
}
