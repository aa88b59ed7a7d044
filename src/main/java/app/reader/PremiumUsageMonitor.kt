/*
 * Launches one coroutine at construction that first reports the stored usage of every limited
 * reading mode, then records and reports usage once a second while a free user runs a limited
 * mode. The reader state drives the loop, and isPremium is read again on each state emission. Any
 * failure other than cancellation ends monitoring and calls onFailure.
 */
package app.reader

import app.markers.PhaseRunning
import app.reader.chapters.LIMITED_READING_MODES
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reader.domain.model.ReaderModeUsage
import reader.domain.model.ReadingMode

// Starts observing [state] in [scope] as soon as it is created.
class PremiumUsageMonitor(
    scope: CoroutineScope,
    state: StateFlow<ReaderSessionUiState>,
    @JvmField val application: AppContainer,
    @JvmField val isPremium: () -> Boolean,
    @JvmField val onUsageUpdated: (ReadingMode, ReaderModeUsage) -> Unit,
    @JvmField val onFailure: () -> Unit,
) {
    @JvmField
    val job: Job =
        scope.launch {
            try {
                // The stored usage of each limited mode is reported first; then every second a
                // free user spends running a limited mode is recorded and reported.
                val settings = (application as AppContainerImpl).readerPreferences
                LIMITED_READING_MODES.forEach { onUsageUpdated(it, settings.loadDimensions(it)) }
                // Yields the mode only while playback is running, the mode is limited and the user
                // is not premium, and null otherwise. collectLatest cancels the old loop whenever
                // that value changes, and a null value starts no loop.
                state.map { it.mode.takeIf { mode -> it.playbackState is PhaseRunning && mode in LIMITED_READING_MODES && !isPremium() } }
                    .distinctUntilChanged()
                    .collectLatest { mode ->
                        while (mode != null) {
                            delay(1_000)
                            // A missing usage entry counts as 0, and a negative checkpoint is
                            // raised to 0 below.
                            val checkpoint = state.value.modeUsage[mode]?.acknowledgedCheckpointSeconds ?: 0
                            onUsageUpdated(mode, settings.recordChapterStats(mode, checkpoint.coerceAtLeast(0)))
                        }
                    }
            } catch (exception: CancellationException) {
                // Rethrown so that cancelling job ends the coroutine without calling onFailure.
                throw exception
            } catch (exception: Exception) {
                onFailure()
            }
        }
}
