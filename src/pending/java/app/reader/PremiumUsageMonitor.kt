package app.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.charset.ReaderCoroutine

// Starts observing [state] in [scope] as soon as it is created.
class PremiumUsageMonitor(
    scope: CoroutineScope,
    state: StateFlow<*>,
    @JvmField val application: AppContainer,
    @JvmField val isPremium: () -> Boolean,
    @JvmField val onUsageUpdated: (Any?, Any?) -> Unit,
    @JvmField val onFailure: () -> Unit,
) {
    /**
     * Created during construction, so collection begins before the caller gets the instance;
     * cancel this job to stop observing.
     */
    @JvmField
    val job: Job =
        scope.launch(block = ReaderCoroutine(state, this, null, 17) as suspend CoroutineScope.() -> Unit)
}
