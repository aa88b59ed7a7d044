/*
 * Connects the activity's flows to LevelUpEmitter by kind. Kind 0 collects eventFlow. Kind 2
 * combines premiumStatus with the display events through SuspendFilterLambda(3, null). Kinds 1 and
 * other values rerun 0 or 2 inside repeatOnLifecycle.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.recommendation.RecommendationHolder
import kotlinx.coroutines.flow.combine

class SingleActivityCollector(private val activity: SingleActivity, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> activity.viewModel.eventFlow.collect(LevelUpEmitter(activity, 0))
            // repeatOnLifecycle cancels the inner collection when the activity drops below STARTED
            // and restarts it when the activity returns.
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SingleActivityCollector(activity, 0).run()
            }
            2 -> activity.viewModel.premiumStatus.combine(activity.viewModel.recommendationHistory.displayEvents, SuspendFilterLambda(3, null) as suspend (RecommendationHolder?, Boolean) -> Boolean).collect(LevelUpEmitter(activity, 1))
            else -> activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SingleActivityCollector(activity, 2).run()
            }
        }
    }
}
