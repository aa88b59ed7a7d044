/*
 * Supplies a value for the activity, chosen by kind. Kind 0 resolves two theme colour attributes
 * to resource ids, 1 and 2 read the two systemBarColors entries, and 3 builds a ReminderStore from
 * the application context. Any other kind clears the recommendations and stops the root
 * coordinator.
 */
package app.home

import app.exercise.nav.CoordinatorRouter
import app.reader.screens.ReminderStore
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R

class SingleActivityProvider(
    private val activity: SingleActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val attributes = intArrayOf(R.attr.colorSecondary, R.attr.colorOnSecondary)
                val types = activity.obtainStyledAttributes(attributes)
                // getResourceId gives 0 for an attribute the theme does not set. The list keeps
                // the order of the attributes array.
                val colors = MutableList(attributes.size) {
                    types.getResourceId(it, 0)
                }
                // recycle comes after all reads, because the TypedArray must not be used
                // afterwards.
                types.recycle()
                return colors
            }

            1 -> return activity.systemBarColors.value[0]

            2 -> return activity.systemBarColors.value[1]

            3 -> return ReminderStore(activity.applicationContext)

            else -> {
                activity.viewModel.clearRecommendations()
                (activity.viewModel.rootCoordinator as CoordinatorRouter).stop()
                return Unit
            }
        }
    }
}
