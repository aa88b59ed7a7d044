/*
 * Rebuilds the reader's session after a restart. Under the view model's restore lock it marks the
 * document as loading, reads the stored document on the IO dispatcher and builds its text index on
 * the default dispatcher. It then reads every session value from the bundle, checks each one
 * against the document length and the publication, and writes them all in one state update. A
 * missing or mismatched bundle value falls back to a default that leads to manual paging or the
 * mode picker rather than failing. Afterwards the bundle is dropped and the initial mode is
 * emitted.
 */
package app.reader

import android.os.Bundle
import app.markers.ChromeMode
import app.markers.OverlayType
import app.markers.PhaseIdle
import app.markers.PhaseManual
import app.markers.PhaseRunning
import app.markers.PreferencesLoaded
import app.markers.ReaderGuidanceState
import app.markers.ReaderTag
import app.markers.reduceGuidance
import app.reader.chapters.ChapterLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import reader.domain.model.ReadingMode

/**
 * Restores a reading session: loads the stored document, then takes mode, anchor, RSVP word
 * timing, gate and overlays from the bundle, the anchor falling back to the saved locator.
 */
class RestoreSessionTask(
    private val viewModel: ReaderViewModel,
    private val bundle: Bundle,
    private val anchorOverride: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // The mutex keeps two restores from interleaving their state updates.
        restoreMutex.withLock {
            state.update { it.copy(documentState = DocumentLoading) }
            val container = application as AppContainerImpl
            // A missing stored document ends the restore with an IllegalStateException from error,
            // and the state is left at DocumentLoading.
            val stored = withContext(Dispatchers.IO) { container.locatorStore.database.publicationDocumentDao().getDocument(publication.id.value) }
                ?: error("No stored document for ${publication.id.value}")
            val document = withContext(Dispatchers.Default) { ChapterLayout.buildTextIndex(null, stored.windows) }
            val length = document.text.length
            val saved = container.locatorStore.findReadingProgress(publication.id, "standalone-app")?.locator
            lastSavedLocator = saved
            val settings = container.readerPreferences.loadReaderSettings()
            // Missing keys give -1 for the block anchor and 0 for the block elapsed time.
            blockAnchorOffset = bundle.getInt("blockAnchor", -1)
            blockElapsed = bundle.getFloat("blockElapsed")
            // An unknown or missing phase name falls back to Choosing, so the mode picker is shown.
            val restoredPhase = bundle.getString("entryPhase")?.let { name -> EntryPhase.entries.firstOrNull { it.name == name } } ?: EntryPhase.Choosing
            // A saved mode is honoured only once entry was Resolved; otherwise reading starts in manual paging.
            val mode = if (restoredPhase != EntryPhase.Resolved) ReadingMode.MANUAL_PAGE else bundle.getString("mode")?.let { name -> ReadingMode.entries.firstOrNull { it.name == name } } ?: ReadingMode.MANUAL_PAGE
            // The explicit override wins, then the bundle anchor, then the saved locator, then the start.
            val anchor = (anchorOverride
                ?: bundle.takeIf { it.containsKey("anchor") }?.getInt("anchor")
                ?: saved?.let { ChapterLayout.resolveLocatorOffset(document, it) }
                ?: 0).coerceIn(0, length)
            // RSVP timing is reused only if it was saved for this anchor, publication and version.
            rsvpProgress = bundle.takeIf {
                // The bundle's anchor must equal the resolved one. An anchorOverride that differs,
                // or an anchor clamped down to the length, drops the saved timing. A missing
                // anchor reads as -1, which never matches.
                mode == ReadingMode.RSVP && it.getInt("anchor", -1) == anchor && it.getString("rsvpPublication") == publication.id.value && it.getString("rsvpVersion") == publication.documentVersion
            }?.let {
                val end = it.getInt("rsvpWordEnd")
                val elapsed = it.getDouble("rsvpElapsed", -1.0)
                // Timing is kept only for a non-empty word span inside the text and a fraction in
                // 0..1. For example, anchor 120, end 135 and elapsed 0.4 are kept, while a missing
                // elapsed reads as -1.0 and is dropped.
                if (end > anchor && end <= length && elapsed in 0.0..1.0) RsvpWordTiming(anchor, end, it.getInt("rsvpWordHash"), elapsed) else null
            }
            // An unknown gate mode name gives no gate. The gate anchor is clamped to the text, and
            // the checkpoint stays null when its key is absent.
            val gate = bundle.getString("gateMode")?.let { name ->
                ReadingMode.entries.firstOrNull { it.name == name }?.let {
                    ReaderPremiumGate(it, bundle.getInt("gateRemaining"), bundle.takeIf { b -> b.containsKey("gateCheckpoint") }?.getInt("gateCheckpoint"), bundle.getBoolean("gateLocked"), bundle.getInt("gateAnchor").coerceIn(0, length), bundle.getBoolean("gateFromPicker"))
                }
            }
            // Manual paging is always PhaseManual. The other modes resume running only when the
            // bundle says they had started.
            val phase: ReaderTag = if (mode == ReadingMode.MANUAL_PAGE) PhaseManual else if (bundle.getBoolean("started")) PhaseRunning else PhaseIdle
            // A pending gate suppresses every overlay; otherwise the mode picker wins over pace settings.
            val overlay = if (gate != null) OverlayType.NONE else if (restoredPhase == EntryPhase.Choosing || bundle.getBoolean("modePicker")) OverlayType.READING_MODE else if (mode != ReadingMode.MANUAL_PAGE && bundle.getBoolean("paceSettings")) OverlayType.PACE_SETTINGS else OverlayType.NONE
            // Every restored field is written in this one update, so no collector sees the new
            // document with the old mode or anchor.
            state.update {
                it.copy(
                    documentState = DocumentReady(document),
                    anchorOffset = anchor,
                    mode = mode,
                    playbackState = phase,
                    overlay = overlay,
                    chrome = if (mode == ReadingMode.MANUAL_PAGE) ChromeMode.HIDDEN else ChromeMode.START_REQUIRED,
                    timedElapsedFraction = bundle.getFloat("timedElapsed"),
                    playbackGeneration = it.playbackGeneration + 1,
                    premiumGate = gate,
                    entryPhase = restoredPhase,
                    jumpOriginOffset = bundle.getInt("jumpOrigin").takeIf { bundle.containsKey("jumpOrigin") && it in 0..length },
                    guidance = reduceGuidance(ReaderGuidanceState(), PreferencesLoaded(settings.completedReaderGuidanceIds)).state,
                )
            }
            // The bundle is used once; later reloads snapshot the live session.
            savedState = null
            savedStateRestored = true
            // Runs last and still inside the lock, once the new state is in place.
            emitInitialModeIfResolved()
        }
    }
}
