/*
 * Points the reader view model at a resolved locator and starts a new load, but only once the
 * session's entry phase is Resolved. It skips the work when bias has reached startLocator. It
 * limits loads to one per second while playback is PhaseStarted in RSVP mode or with forceRsvp,
 * and it cancels any earlier load job before launching the next.
 */
package app.reader

import androidx.compose.runtime.State
import app.markers.PhaseStarted
import reader.domain.model.Locator
import reader.domain.model.ReadingMode

internal class ResolvedDocumentUpdater(
    private val startLocator: Int?,
    private val bias: Int,
    private val rsvpBias: ReaderViewModel,
    private val document: Locator,
    private val forceRsvp: Boolean,
    private val forceTextOverlap: State<ReaderSessionUiState>,
) {
    suspend fun run() {
        if (forceTextOverlap.value.entryPhase != EntryPhase.Resolved) {
            return
        }

        if (startLocator != null && bias >= startLocator) {
            return
        }

        val locator = if (rsvpBias.pinToEnd) {
            document.copy(
                textOffset = 1.0,
            )
        } else {
            document
        }
        // currentLocator is updated even when the throttle below returns without loading.
        rsvpBias.currentLocator = locator

        val current = rsvpBias.uiState.value
        val rsvpIncomingGate = if (current.playback is PhaseStarted) {
            current.mode == ReadingMode.RSVP || forceRsvp
        } else {
            false
        }

        if (rsvpIncomingGate) {
            val now = android.os.SystemClock.elapsedRealtime()
            val lastLoadAt = rsvpBias.lastRsvpLoadAt
            // If the last load was at 10_000 ms, a call at 10_400 returns, while one at 11_000
            // loads and records 11_000.
            if (lastLoadAt == null || now - lastLoadAt.toLong() >= 1_000L) {
                rsvpBias.lastRsvpLoadAt = now
            } else {
                return
            }
        } else {
            rsvpBias.lastRsvpLoadAt = null
        }

        val previous = rsvpBias.loadJob
        if (previous != null) {
            previous.cancel()
        }
        rsvpBias.loadJob = rsvpBias.launchLoad(LockedCloseCoroutine(rsvpBias, locator, null))
    }
}
