package app.reader

import app.markers.ChromePhase
import app.markers.OverlayPhase
import app.markers.PlaybackPhase
import app.markers.ReaderGuidanceState
import app.reader.chapters.BundledBookAccess
import reader.domain.model.ReaderModeUsage
import reader.domain.model.ReadingMode

/** Состояние экрана режима чтения. */
internal data class ReaderSessionUiState(
    val documentState: DocumentState = DocumentState.Loading,
    val anchorOffset: Int = 0,
    val mode: ReadingMode = ReadingMode.MANUAL_PAGE,
    val playback: PlaybackPhase = PlaybackPhase.Manual,
    val overlay: OverlayPhase = OverlayPhase.NONE,
    val chrome: ChromePhase = ChromePhase.HIDDEN,
    val timedElapsedFraction: Float = 0f,
    val playbackGeneration: Long = 0,
    val limitedModeUsage: Map<ReadingMode, ReaderModeUsage> = emptyMap(),
    val premiumGate: ReaderPremiumGate? = null,
    val bundledBookAccess: BundledBookAccess? = null,
    val entryPhase: EntryPhase = EntryPhase.Pending,
    val jumpOriginOffset: Int? = null,
    val guidance: ReaderGuidanceState = ReaderGuidanceState(),
) {
    /**
     * Only the Started phase counts as active, so any other playback phase is treated as not
     * playing.
     */
    val isPlaybackActive: Boolean
        get() = playback is PlaybackPhase.Started

    val isThemePickerShown: Boolean
        get() = overlay == OverlayPhase.THEME_PICKER

    /**
     * Ручное листание доступно лишь в страничном режиме MANUAL_PAGE, когда не требуется
     * авто-СТАРТ, нет оверлея и paywall и воспроизведение не запущено.
     */
    val isManualPageNavigable: Boolean
        get() = mode == ReadingMode.MANUAL_PAGE &&
            chrome != ChromePhase.START_REQUIRED &&
            overlay == OverlayPhase.NONE &&
            premiumGate == null &&
            playback !is PlaybackPhase.Started

    /**
     * Every flag must hold at once; a single false input, an open overlay, a paywall or an
     * unresolved entry phase blocks the start.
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
            // In RSVP mode only pagedSyncStartable counts, so a ready layout or loaded pages alone
            // cannot start it.
            ReadingMode.RSVP -> pagedSyncStartable
            else -> canvasLayoutReady || pageDataLoaded
        }
        // Readiness of the RSVP view is required in every mode, not only in RSVP.
        return rsvpViewReady &&
            sourceReady &&
            entryPhase == EntryPhase.Resolved &&
            overlay == OverlayPhase.NONE &&
            premiumGate == null &&
            !sessionLocked
    }
}
