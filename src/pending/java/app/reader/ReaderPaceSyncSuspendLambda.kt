/*
 * Saves a pace change under the view model's settings mutex, then closes the pace settings sheet
 * if this request is still the latest one. In phrase reading mode with a phrase flag given, it
 * first compares that flag with the stored settings, so a changed flag resets the phrase index
 * after the save.
 */
package app.reader

import app.model.PaceMode
import reader.domain.model.ReadingMode
import app.pace.PaceUpdate
import app.sheet.ReaderSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ReaderPaceSyncSuspendLambda(
    private val viewModel: ReaderViewModel,
    private val requestId: Long,
    private val uiState: ReaderUiState,
    private val phraseEnabled: Boolean?,
    private val paceMode: PaceMode?,
    private val wordsPerMinute: Int,
    private val wordsPerGroup: Int?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the mutex keeps the read, the save and the index reset from interleaving with
        // another settings update.
        viewModel.settingsMutex.withLock {
            var phraseSettingChanged = false
            if (uiState.readingMode == ReadingMode.PHRASE_READING && phraseEnabled != null) {
                val settings = (viewModel.environment as DefaultReaderEnvironment)
                    .settingsRepository
                    .getSettings()
                if (settings.phraseEnabled != phraseEnabled) {
                    phraseSettingChanged = true
                }
            }
            (viewModel.environment as DefaultReaderEnvironment).settingsRepository.save(
                PaceUpdate(paceMode, wordsPerMinute, uiState, wordsPerGroup, phraseEnabled),
            )
            // The reset happens only after the save and still inside the lock.
            if (phraseSettingChanged) {
                viewModel.phraseIndex = -1
            }
        }
        // Only the latest request closes the open pace settings sheet.
        if (viewModel.latestPaceRequestId == requestId &&
            viewModel.uiState.value.activeSheet == ReaderSheet.PACE_SETTINGS
        ) {
            viewModel.closeSheet()
        }
    }
}
