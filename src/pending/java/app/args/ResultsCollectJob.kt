/*
 * Mirrors the ViewModel's premium flag onto the interval chart button while the fragment is
 * started.
 */
package app.args

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.asStateFlow
import lifecycleutils.repeatOnLifecycleState

class ResultsCollectJob(
    val fragment: StatisticsFragment
) {
    /**
     * Собирает значения premiumState из ViewModel
     */
    suspend fun collectPremium() {
        // Collecting a StateFlow never completes: it handles the current value first, then
        // suspends until cancelled.
        fragment.getViewModel().premiumState.asStateFlow().collect { isPremium ->
            updateIntervalChartButton(fragment.studyBlockOptions, isPremium)
        }
    }

    suspend fun collect() {
        fragment.repeatOnLifecycleState(Lifecycle.State.STARTED) { collectPremium() }
    }
}
