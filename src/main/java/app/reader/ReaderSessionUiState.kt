/*
 * Immutable snapshot of the reading screen: document state, reading position, mode, playback
 * phase, overlay, chrome, gates and guidance, with defaults describing a loading, manual-page,
 * idle screen. Derived flags read only these fields, while canStartPlayback combines them with
 * readiness signals the caller passes in.
 */
package app.reader

import app.markers.ChromeMode
import app.markers.OverlayType
import app.markers.PhaseManual
import app.markers.PhaseRunning
import app.markers.ReaderTag
import app.markers.ReaderGuidanceState
import app.reader.chapters.BundledBookAccess
import reader.domain.model.ReaderModeUsage
import reader.domain.model.ReadingMode

/** Состояние экрана режима чтения. */
data class ReaderSessionUiState(
    val documentState: DocumentState = DocumentLoading,
    val anchorOffset: Int = 0,
    val mode: ReadingMode = ReadingMode.MANUAL_PAGE,
    val playbackState: ReaderTag = PhaseManual,
    val overlay: OverlayType = OverlayType.NONE,
    val chrome: ChromeMode = ChromeMode.HIDDEN,
    val timedElapsedFraction: Float = 0f,
    val playbackGeneration: Long = 0,
    val modeUsage: Map<ReadingMode, ReaderModeUsage> = emptyMap(),
    val premiumGate: ReaderPremiumGate? = null,
    val bundledBookAccess: BundledBookAccess? = null,
    val entryPhase: EntryPhase = EntryPhase.Pending,
    val jumpOriginOffset: Int? = null,
    val guidance: ReaderGuidanceState = ReaderGuidanceState(),
) {
    /**
     * Only the PhaseRunning tag counts as active; other phases such as PhaseManual do not.
     */
    val isPlaybackActive: Boolean
        get() = playbackState is PhaseRunning

    val isThemePickerShown: Boolean
        get() = overlay == OverlayType.THEME_PICKER

    /**
     * Ручное листание доступно лишь в страничном режиме MANUAL_PAGE, когда не требуется
     * авто-СТАРТ, нет оверлея и paywall и воспроизведение не запущено.
     */
    val isManualPageNavigable: Boolean
        get() = mode == ReadingMode.MANUAL_PAGE &&
            chrome != ChromeMode.START_REQUIRED &&
            overlay == OverlayType.NONE &&
            premiumGate == null &&
            playbackState !is PhaseRunning

    /**
     * Returns true only when the view is ready, the mode's source is ready, entry is resolved, no
     * overlay or premium gate is shown and the session is not locked; for example, in MANUAL_PAGE
     * with a laid-out canvas but entryPhase still Pending, it returns false.
     */
    fun canStartPlayback(
        rsvpViewReady: Boolean,
        canvasLayoutReady: Boolean,
        pageDataLoaded: Boolean,
        pagedSyncStartable: Boolean,
        sessionLocked: Boolean,
    ): Boolean {
        // В RSVP готовность источника задаёт pagedSyncStartable, в остальных режимах — раскладка или данные страниц.
        val sourceReady = when (mode) {
            ReadingMode.RSVP -> pagedSyncStartable
            else -> canvasLayoutReady || pageDataLoaded
        }
        return rsvpViewReady &&
            sourceReady &&
            entryPhase == EntryPhase.Resolved &&
            overlay == OverlayType.NONE &&
            premiumGate == null &&
            !sessionLocked
    }
}
