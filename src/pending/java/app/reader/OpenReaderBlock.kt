/*
 * Opens a reader document and rebuilds the reader's UI state from a saved Bundle. It first marks
 * the state as Loading and loads the document on the IO dispatcher. It then works out bundled
 * chapter access and a lock limit, picks the starting anchor and restores mode, RSVP timing, gate
 * and overlay from Bundle keys. All of this is published as a single ReaderUiState. Cancellation
 * is rethrown, and any other exception sets the phase to Cleared.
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
import app.reader.chapters.BundledBookAccess
import app.reader.chapters.ChapterLayout
import app.reader.chapters.PaceModes
import app.utils.ResultMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import reader.domain.model.ReadingMode

private suspend fun ReaderViewModel.OpenReaderBlock(bundle: Bundle, anchorOverride: Int? = null) {
    _state.update { it.copy(phase = Loading) }
    try {
        val loader = container as ReaderDocumentLoader
        val dimensions = PaceModes.all().associateWith { mode -> loader.preferences.loadDimensions(mode) }
        val loaded = withContext(Dispatchers.IO) { BackgroundTask().detectTextUnit() }
        val document = loaded.document
        val bundled = bundledBookId?.let { bookId ->
            val spans = ChapterLayout.collectLocatorSpans(document, readerDocument().locators)
            val chapter = ResultMapper.findChapterIndex(readerDocument(), document, spans)
            chapter?.let { ResultMapper.chapterEntries(readerDocument(), document, spans).let { spans -> BundledBookAccess(it, spans, loader.preferences.loadBundledChapterIds(readerDocument().publicationId(), bookId)) } }
        }
        // Reading stops just before the first locked chapter unless the lock check is skipped.
        val skipLock = if (bundled == null || bundled.firstLockedChapter == null || skipLockCheck()) null else bundled.firstLockedChapter
        // The limit sits one below the lock value, so a lock of 5 gives 4, and a lock of 0 gives 0
        // instead of -1. With no lock, the whole text is reachable.
        val maxAnchor = skipLock?.let { (it - 1).coerceAtLeast(0) } ?: document.text.length
        val saved = loader.publicationRepository.openDocument(readerDocument().publicationId(), "standalone-app")?.locator
        // This is true only when the saved progression is exactly 1.0, so it is false when nothing
        // was saved.
        pace = saved?.totalProgression == 1.0
        val settings = loader.preferences.loadReaderSettings()
        blockAnchor = bundle.getInt("blockAnchor", -1)
        blockElapsed = bundle.getFloat("blockElapsed")
        // An unknown or missing name, or a saved Choosing, all fall back to Choosing.
        val restoredPhase = bundle.getString("entryPhase")?.let { name -> EntryPhase.values().firstOrNull { it.name == name } }?.takeIf { it != EntryPhase.Choosing } ?: EntryPhase.Choosing
        // The saved mode is honoured only once the entry phase is Resolved. Otherwise, or for an
        // unknown name, the mode is MANUAL_PAGE.
        val mode = if (restoredPhase != EntryPhase.Resolved) ReadingMode.MANUAL_PAGE else bundle.getString("mode")?.let { name -> ReadingMode.values().firstOrNull { it.name == name } } ?: ReadingMode.MANUAL_PAGE
        // The anchor is taken from the first of these that exists: the override, then the Bundle
        // "anchor" key, then the saved locator's offset, then 0.
        val restoredAnchor = anchorOverride
            ?: bundle.takeIf { it.containsKey("anchor") }?.getInt("anchor")
            ?: saved?.let { snapshot -> ChapterLayout.resolveLocatorOffset(document, snapshot) }
            ?: 0
        // For example, a restored anchor of 900 with maxAnchor 400 becomes 400.
        val safeAnchor = restoredAnchor.coerceIn(0, maxAnchor)
        // Saved RSVP timing is reused only for RSVP mode, an unclamped matching anchor, and the
        // same publication and content digest.
        val rsvpAnchor = bundle.takeIf {
            mode == ReadingMode.RSVP && it.getInt("anchor", -1) == safeAnchor && it.getString("rsvpPublication") == readerDocument().publicationId().value && it.getString("rsvpVersion") == readerDocument().contentDigest
        }
        rsvpProgress = rsvpAnchor?.let {
            val end = it.getInt("rsvpWordEnd")
            val elapsed = it.getDouble("rsvpElapsed", -1.0)
            // A missing rsvpElapsed defaults to -1 and is rejected. The word end must lie after
            // the anchor and inside the text.
            if (end > safeAnchor && end <= document.text.length && elapsed in 0.0..1.0) RsvpWordTiming(safeAnchor, end, it.getInt("rsvpWordHash"), elapsed) else null
        }
        val gate = bundle.getString("gateMode")?.let { name ->
            ReadingMode.values().firstOrNull { it.name == name }?.let {
                // The gate anchor is clamped to the text length, not to maxAnchor. The checkpoint
                // is null when its key is absent.
                PendingGate(it, bundle.getInt("gateRemaining"), bundle.takeIf { state -> state.containsKey("gateCheckpoint") }?.getInt("gateCheckpoint"), bundle.getBoolean("gateLocked"), bundle.getInt("gateAnchor").coerceIn(0, document.text.length), bundle.getBoolean("gateFromPicker"))
            }
        }
        val guidance = ReaderGuidanceState().reduce(PreferencesLoaded(settings.completedReaderGuidanceIds)).state
        // Non-manual modes are Running only when "started" was saved, and Idle otherwise.
        var phase: ReaderTag = PhaseIdle
        if (mode == ReadingMode.MANUAL_PAGE) {
            phase = PhaseManual
        } else if (bundle.getBoolean("started")) {
            phase = PhaseRunning
        }
        val chrome = if (mode == ReadingMode.MANUAL_PAGE) ChromeMode.HIDDEN else ChromeMode.START_REQUIRED
        val elapsedSeconds = bundle.getFloat("timedElapsed")
        // A saved jump origin outside 0..maxAnchor is dropped.
        val jumpBase = bundle.getInt("jumpOrigin").takeIf { bundle.containsKey("jumpOrigin") && it in 0..maxAnchor }
        // For the overlay, a pending gate suppresses any overlay. Otherwise the mode picker wins
        // while still Choosing or when flagged, and pace settings show only for non-manual modes.
        _state.value = ReaderUiState(loaded, safeAnchor, mode, phase, if (gate != null) OverlayType.NONE else if (restoredPhase == EntryPhase.Choosing || bundle.getBoolean("modePicker")) OverlayType.READING_MODE else if (mode != ReadingMode.MANUAL_PAGE && bundle.getBoolean("paceSettings")) OverlayType.PACE_SETTINGS else OverlayType.NONE, chrome, elapsedSeconds, modeDurationSeconds = dimensions, gate = gate, bundledAccess = bundled, entryPhase = restoredPhase, jumpBaseAnchor = jumpBase, guidance = guidance)
        // This is cleared only after the state is published, so a failed load leaves the pending
        // entry in place.
        pendingEntry = null
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (_: Exception) {
        _state.update { it.copy(phase = Cleared) }
    }
}
