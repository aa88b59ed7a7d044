/*
 * Holds one reader session's UI state in a single MutableStateFlow and changes it through
 * copy-on-update calls driven by intents, playback callbacks and shell reductions. Construction
 * launches a restore task from the saved bundle, plus a collector that turns each state emission
 * into a persisted locator. Timed pages, RSVP words and block ranges carry a playbackGeneration,
 * and callbacks whose generation no longer matches are ignored, so each reset increments it.
 * Overlay and chrome changes go through reduceShell and withShellState, which pause running
 * playback when something covers the page. Failures from guarded jobs reach handleFailure; storage
 * and settings failures reach reportOperationFailure and the failures channel.
 */
package app.reader

import android.os.Bundle
import android.util.Log
import app.clock.MonotonicClock
import app.markers.ApplyAppearance
import app.markers.BackPressed
import app.markers.ChromeMode
import app.markers.CloseOverlay
import app.markers.ExitResult
import app.markers.ReaderEffect
import app.markers.InitialModeResolved
import app.markers.OpenOverlay
import app.markers.OverlayType
import app.markers.PageTurned
import app.markers.PersistCompletion
import app.markers.PhaseIdle
import app.markers.PhaseManual
import app.markers.PhasePaused
import app.markers.PhaseRunning
import app.markers.ReaderTag
import app.markers.ReaderTapped
import app.markers.ReadingShellState
import app.markers.ReaderMarker
import app.markers.ToggleChrome
import app.markers.reduceGuidance
import app.markers.reduceShell
import app.reader.chapters.LIMITED_READING_MODES
import app.reader2.PageTransition
import app.reader2.ReaderPreferences
import reader.domain.model.PaceUnit
import reader.domain.model.Locator
import reader.domain.model.Publication
import reader.domain.model.ReaderModeUsage
import reader.domain.model.ReadingMode
import reader.domain.model.ReadingProgress
import com.aldario.ralvilin.reader.platform.android.PreparedDocumentReadException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.ceil

/**
 * The constructor's savedState is filtered by the property below before use, and clock is read
 * only for RSVP word timing.
 */
class ReaderViewModel(
    val publication: Publication,
    val application: AppContainer,
    val isPremium: () -> Boolean,
    savedState: Bundle? = null,
    val clock: MonotonicClock = SystemMonotonicClock
) {
    /**
     * Non-null only when the publication id equals the bundled id literal. It then holds that
     * publication's documentVersion, which tags saved bundles and is passed to the bundled locator
     * save.
     */
    val bundledEditionVersion: String? =
        if (publication.id.value == "bundled-ralvilin-all-secrets") publication.documentVersion else null
    /**
     * For the bundled edition, a bundle whose stored version differs from the current one, or has
     * none, is dropped. For any other publication bundledEditionVersion is null, the let yields
     * null, null == true is false, and the bundle is kept.
     */
    var savedState: Bundle? = savedState?.takeUnless { saved ->
        bundledEditionVersion?.let { saved.getString("bundledEditionVersion") != it } == true
    }
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate runs a
     * launch from the main thread at once, up to its first suspension.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    internal val state = MutableStateFlow(ReaderSessionUiState())
    /**
     * -1 means no block progress is recorded. It is reset on mode change, navigation and playback
     * reset, set by recordBlockProgress, and written to the bundle as blockAnchor.
     */
    var blockAnchorOffset = -1
    /**
     * Held around every persistLocator call, so two locator writes never run at the same time.
     */
    val saveMutex = Mutex()
    val restoreMutex = Mutex()
    /**
     * Buffered, so trySend in reportOperationFailure does not suspend. With receiveAsFlow each
     * Unit is delivered to only one collector.
     */
    val failures = Channel<Unit>(capacity = Channel.BUFFERED)
    val operationFailures: Flow<Unit> = failures.receiveAsFlow()
    /**
     * Usage updates are merged into modeUsage through onLimitedModeUsageUpdated, and the monitor's
     * failures go to reportOperationFailure. The property initialisers run in declaration order,
     * so state already exists when this runs.
     */
    val limitedModeAccess = PremiumUsageMonitor(
        scope,
        state,
        application,
        isPremium,
        ::onLimitedModeUsageUpdated,
        ::reportOperationFailure,
    )
    val uiState: StateFlow<ReaderSessionUiState> = state
    /**
     * Set once in handleFailure and not cleared in this class, so only the first document read
     * failure leads to a reload.
     */
    var errorRecoveryAttempted = false
    var modeJob: Job? = null
    var timedJob: Job? = null
    var timedElapsedMs = 0L
    var blockElapsed = 0f
    /**
     * Timing of the RSVP word on screen. It is cleared whenever the mode changes or the anchor
     * moves with a playback reset, so stale progress is not applied to another word.
     */
    var rsvpProgress: RsvpWordTiming? = null
    var lastSavedLocator: Locator? = null
    var timedDeadline: Long? = null
    /**
     * True only after resetToOffset. Each other navigation path clears it.
     */
    var restartedAtOffset = false
    var saveJob: Job? = null
    var savedStateRestored = false
    var restoreJob: Job? = null

    init {
        // Starts the restore before the collector below exists. The collector still sees every
        // later state, and saveProgress skips states that are not yet restored.
        reload(null)
        scope.launch { state.collect(::saveProgress) }
    }

    // Restarts the session restore from the saved bundle (or a fresh snapshot), optionally at a given anchor.
    private fun reload(anchor: Int?) {
        // With no saved bundle, toBundle snapshots the live state. While entry is still Pending
        // that snapshot is an empty Bundle.
        val restoreState = savedState ?: toBundle()
        // Cancelling the previous restore keeps two restores from writing state concurrently.
        restoreJob?.cancel()
        restoreJob = launchGuarded(RestoreSessionTask(this, restoreState, anchor))
    }

    private suspend fun switchMode(mode: ReadingMode, anchor: Int) {
        // Any mode other than manual page and RSVP switches a vertical-scroll page transition to
        // slide before the state changes.
        if (mode != ReadingMode.MANUAL_PAGE && mode != ReadingMode.RSVP) {
            val preferences = (application as AppContainerImpl).readerPreferences
            if (preferences.loadReaderSettings().pageTransition == PageTransition.VERTICAL_SCROLL) {
                preferences.updateReaderSettings { it.copy(pageTransition = PageTransition.SLIDE) }
            }
        }
        val current = state.value
        // Block progress belongs to one mode, so it is dropped only on a real mode change. RSVP
        // word progress is also dropped when just the anchor moves.
        if (mode != current.mode) {
            blockAnchorOffset = -1
        }
        if (mode != current.mode || anchor != current.anchorOffset) {
            rsvpProgress = null
        }
        // Same mode keeps the playback phase and timed fraction. A new mode starts in PhaseManual
        // or PhaseIdle. The overlay, premium gate and jump origin are cleared and entry becomes
        // Resolved. Incrementing the generation makes callbacks from the previous playback stale.
        state.update {
            val sameMode = mode == it.mode
            it.copy(
                anchorOffset = anchor.coerceAtLeast(0),
                mode = mode,
                playbackState = if (sameMode) it.playbackState else if (mode == ReadingMode.MANUAL_PAGE) PhaseManual else PhaseIdle,
                overlay = OverlayType.NONE,
                chrome = if (mode == ReadingMode.MANUAL_PAGE) ChromeMode.HIDDEN else ChromeMode.START_REQUIRED,
                timedElapsedFraction = if (sameMode) it.timedElapsedFraction else 0f,
                playbackGeneration = it.playbackGeneration + 1,
                premiumGate = null,
                entryPhase = EntryPhase.Resolved,
                jumpOriginOffset = null,
            )
        }
        // Runs after the update, so it sees entryPhase Resolved. It fires only if the document is
        // already ready.
        emitInitialModeIfResolved()
    }

    private suspend fun persistLocator(locator: Locator) {
        val container = application as AppContainerImpl
        val version = bundledEditionVersion
        // A non-bundled publication writes to locatorStore, and the bundled one writes through
        // saveBundledLocator with its version. Both paths skip locators that belong to another
        // publication.
        if (version == null) {
            if (locator.publicationId == publication.id) {
                container.locatorStore.save(ReadingProgress("standalone-app", locator))
            }
        } else {
            val identity = publication.id
            if (locator.publicationId == identity && identity.value == "bundled-ralvilin-all-secrets") {
                container.saveBundledLocator(ReadingProgress("standalone-app", locator), version)
            }
        }
    }

    /**
     * Once the session is restored, the anchor's locator (its block, resource and progression) is
     * saved; an unchanged locator is not written again.
     */
    private fun saveProgress(current: ReaderSessionUiState) {
        val document = (current.documentState as? DocumentReady)?.document ?: return
        if (current.entryPhase == EntryPhase.Pending) return
        val anchor = current.anchorOffset
        // The last block in list order whose start is at or before the anchor. Null leaves blockId
        // and textOffset null.
        val block = document.blocks.lastOrNull { it.startOffset <= anchor }
        // Picks the resource with the greatest start not above the anchor, and falls back to the
        // publication's first resource. With no resource at all nothing is saved. Example: starts
        // {a:0, b:500}, anchor 620, block start 600, text length 1000 gives resource b, textOffset
        // 20 and progression 0.62.
        val resource = document.resourceStartOffsets.entries.filter { it.value <= anchor }.maxByOrNull { it.value }?.key
            ?: publication.resourceIds.firstOrNull() ?: return
        val locator = Locator(
            publicationId = publication.id,
            resourceId = resource,
            blockId = block?.id,
            textOffset = block?.let { (anchor - it.startOffset).coerceAtLeast(0) },
            totalProgression = if (document.text.isEmpty()) 0.0 else (anchor.toDouble() / document.text.length).coerceIn(0.0, 1.0),
        )
        // Many emissions, such as chrome toggles, leave the locator unchanged. Recording the
        // locator before launching means those emissions start no write.
        if (locator == lastSavedLocator) return
        lastSavedLocator = locator
        saveJob = scope.launch {
            try {
                // Cancellation is rethrown so cancelling the scope stops the write. Any other
                // exception becomes an operation failure instead of reaching handleFailure.
                saveMutex.withLock { persistLocator(locator) }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                reportOperationFailure()
            }
        }
    }

    private fun onLimitedModeUsageUpdated(mode: ReadingMode, usage: ReaderModeUsage) {
        // Adding a pair to the map replaces any earlier usage for that mode.
        state.update { it.copy(modeUsage = it.modeUsage + (mode to usage)) }
    }

    /**
     * With resetPlayback, a started non-manual session (running or paused) becomes paused and one
     * not started becomes idle, and both require a start tap. The timed fraction is zeroed, the
     * generation incremented and the jump origin cleared. Without reset only the anchor changes,
     * clamped to at least 0.
     */
    fun updateAnchor(offset: Int, resetPlayback: Boolean) {
        if (resetPlayback) {
            blockAnchorOffset = -1
            rsvpProgress = null
        }
        state.update {
            val restart = resetPlayback && it.mode != ReadingMode.MANUAL_PAGE
            val phase = if (restart) {
                val current = it.playbackState
                if (current !is PhaseRunning && current !is PhasePaused) PhaseIdle else PhasePaused
            } else {
                it.playbackState
            }
            it.copy(
                anchorOffset = offset.coerceAtLeast(0),
                playbackState = phase,
                chrome = if (restart) ChromeMode.START_REQUIRED else it.chrome,
                timedElapsedFraction = if (resetPlayback) 0f else it.timedElapsedFraction,
                playbackGeneration = if (resetPlayback) it.playbackGeneration + 1 else it.playbackGeneration,
                jumpOriginOffset = if (resetPlayback) null else it.jumpOriginOffset,
            )
        }
    }

    fun updateTimedProgress(generation: Long, fraction: Float) {
        state.update {
            // Accepted only while timed playback runs under the same generation. Example: a tick
            // tagged 4 arriving after a reset to generation 5 is ignored.
            if (it.mode == ReadingMode.TIMED_PAGE && it.playbackState is PhaseRunning && it.playbackGeneration == generation) {
                it.copy(timedElapsedFraction = fraction.coerceIn(0f, 1f))
            } else {
                it
            }
        }
    }

    /**
     * Stops playback and hides chrome and overlay. The last gate argument reads it.overlay, the
     * overlay before this copy, so the gate records whether the mode picker was open.
     */
    fun showPremiumGate(mode: ReadingMode, remainingSeconds: Int, checkpointOffset: Int?, locked: Boolean, anchorOffset: Int) {
        state.update {
            it.copy(
                playbackState = if (it.mode == ReadingMode.MANUAL_PAGE) PhaseManual else PhaseIdle,
                overlay = OverlayType.NONE,
                chrome = ChromeMode.HIDDEN,
                premiumGate = ReaderPremiumGate(
                    mode,
                    remainingSeconds,
                    checkpointOffset,
                    locked,
                    anchorOffset,
                    it.overlay == OverlayType.READING_MODE,
                ),
            )
        }
    }

    fun toBundle(): Bundle {
        val current = state.value
        // While restore is still pending, returns the incoming bundle unchanged so an unfinished
        // restore is not overwritten with default state.
        if (current.entryPhase == EntryPhase.Pending) return savedState ?: Bundle()
        return Bundle().apply {
            bundledEditionVersion?.let { putString("bundledEditionVersion", it) }
            putString("entryPhase", current.entryPhase.name)
            putString("mode", current.mode.name)
            putInt("anchor", current.anchorOffset)
            current.jumpOriginOffset?.let { putInt("jumpOrigin", it) }
            putFloat("timedElapsed", current.timedElapsedFraction)
            putInt("blockAnchor", blockAnchorOffset)
            putFloat("blockElapsed", blockElapsed)
            // RSVP progress is saved only for the word at the anchor. Its elapsed share is
            // computed now, together with the publication id, document version, word end and text
            // hash.
            if (current.mode == ReadingMode.RSVP) rsvpProgress?.takeIf { it.start == current.anchorOffset }?.let { retained ->
                putString("rsvpPublication", publication.id.value)
                putString("rsvpVersion", publication.documentVersion)
                putInt("rsvpWordEnd", retained.endExclusive)
                putInt("rsvpWordHash", retained.wordHash)
                putDouble("rsvpElapsed", retained.progressAt(clock.elapsedRealtime()))
            }
            val phase = current.playbackState
            // Both running and paused count as started. The phase itself is not stored.
            putBoolean("started", phase is PhaseRunning || phase is PhasePaused)
            putBoolean("modePicker", current.overlay == OverlayType.READING_MODE)
            putBoolean("paceSettings", current.overlay == OverlayType.PACE_SETTINGS)
            current.premiumGate?.let { gate ->
                putString("gateMode", gate.mode.name)
                putInt("gateRemaining", gate.remainingSeconds)
                gate.checkpointSeconds?.let { putInt("gateCheckpoint", it) }
                putBoolean("gateLocked", gate.locked)
                putInt("gateAnchor", gate.pageStartOffset)
                putBoolean("gateFromPicker", gate.returnToModePicker)
            }
        }
    }

    fun startPlayback() {
        val current = state.value
        val mode = current.mode
        // Starting requires a non-manual mode, the start prompt showing, no overlay, no premium
        // gate and a loaded document. Otherwise the call does nothing.
        if (mode != ReadingMode.MANUAL_PAGE && current.chrome == ChromeMode.START_REQUIRED &&
            current.overlay == OverlayType.NONE && current.premiumGate == null
        ) {
            if ((current.documentState as? DocumentReady)?.document != null) {
                // A non-premium user in a limited mode with 0 seconds left gets a locked gate at
                // the current anchor instead of playback.
                if (!isPremium() && LIMITED_READING_MODES.contains(mode)) {
                    val usage = current.modeUsage[mode] ?: ReaderModeUsage()
                    if (usage.remainingSeconds() == 0) {
                        showPremiumGate(current.mode, 0, null, true, current.anchorOffset)
                        return
                    }
                }
                state.update {
                    it.copy(
                        playbackState = PhaseRunning,
                        chrome = ChromeMode.HIDDEN,
                        playbackGeneration = it.playbackGeneration + 1,
                        jumpOriginOffset = if (it.mode == ReadingMode.RSVP && it.playbackState is PhasePaused) it.jumpOriginOffset else null,
                    )
                }
            }
        }
    }

    fun pausePlayback() {
        // Freezing first captures the word's elapsed share at the moment of the pause.
        freezeRsvpProgress()
        state.update {
            val manual = it.mode == ReadingMode.MANUAL_PAGE
            // Manual mode goes to PhaseManual. Otherwise only PhaseRunning becomes paused, and
            // idle or paused phases stay as they are.
            val phase: ReaderTag = if (manual) {
                PhaseManual
            } else {
                val current = it.playbackState
                if (current is PhaseRunning) PhasePaused else current
            }
            it.copy(
                playbackState = phase,
                chrome = if (manual) ChromeMode.HIDDEN else ChromeMode.START_REQUIRED,
            )
        }
    }

    fun scrollToAnchor(offset: Int) {
        // The same offset is ignored, so playback is not reset needlessly.
        if (offset == state.value.anchorOffset) return
        restartedAtOffset = false
        updateAnchor(offset, true)
    }

    fun onIntent(intent: ReaderIntent) {
        when (intent) {
            is MoveAnchor -> updateAnchor(intent.offset, intent.resetPlayback)
            is SelectMode -> selectMode(intent.mode, intent.pageStartOffset)
            is SelectContentsEntry -> onContentsEntrySelected(intent.offset)
            StartPlayback -> startPlayback()
            PausePlayback -> pausePlayback()
            TapScreen -> onScreenTapped()
            // Opens the bundled-book gate only for a non-premium user whose bundledBookAccess has
            // a start offset.
            RequestPremium -> {
                if (!isPremium()) {
                    if (state.value.bundledBookAccess?.startOffset != null) {
                        applyShellAction(OpenOverlay(OverlayType.BUNDLED_BOOK_PREMIUM_GATE))
                    }
                }
            }
            // The ExitResult from onBackPressed is discarded on this path.
            PressBack -> onBackPressed()
            DismissOverlay -> dismissOverlay()
            ReloadDocument -> reload(null)
            is Guidance -> dispatchGuidance(intent.intent)
        }
    }

    fun dispatchGuidance(event: ReaderEffect) {
        var completion: PersistCompletion? = null
        // The reduction runs inside update. If the lambda runs again on contention, completion
        // holds the effect from the last run.
        state.update {
            val transition = reduceGuidance(it.guidance, event)
            completion = transition.effect as? PersistCompletion
            it.copy(guidance = transition.state)
        }
        val pending = completion
        if (pending != null) {
            // The persist effect is launched outside update, so it is started once per dispatch.
            launchGuarded { application.persistCompletion(pending) }
        }
    }

    fun onPlaybackRangeFinished(expectedMode: ReadingMode, start: Int, end: Int, nextOffset: Int?, generation: Long) {
        state.update {
            // Acts only for the expected mode, while running, under the same generation, with the
            // anchor inside [start, end). Example: start 100, end 180, anchor 120, next 180 moves
            // the anchor to 180, and an anchor at 200 is ignored.
            if (it.mode == expectedMode && it.playbackState is PhaseRunning && it.playbackGeneration == generation) {
                val anchor = it.anchorOffset
                if (start <= anchor && anchor < end) {
                    // A null next offset ends playback. The anchor moves to the range end, the
                    // phase goes idle and a start tap is required.
                    if (nextOffset == null) {
                        it.copy(
                            anchorOffset = end.coerceAtLeast(0),
                            playbackState = PhaseIdle,
                            chrome = ChromeMode.START_REQUIRED,
                        )
                    } else {
                        it.copy(anchorOffset = nextOffset.coerceAtLeast(0))
                    }
                } else {
                    it
                }
            } else {
                it
            }
        }
    }

    fun withShellState(current: ReaderSessionUiState, shell: ReadingShellState): ReaderSessionUiState {
        val hadOverlay = current.overlay != OverlayType.NONE
        val newOverlay = shell.overlay
        val newChrome = shell.chrome
        val overlayClosed = newOverlay == OverlayType.NONE && hadOverlay
        val overlayOpened = newOverlay != OverlayType.NONE
        // Only the change from hidden to navigation chrome counts as showing navigation.
        val navigationShown = newChrome == ChromeMode.NAVIGATION && current.chrome == ChromeMode.HIDDEN
        val resumeRequired = overlayClosed && current.mode != ReadingMode.MANUAL_PAGE
        // Running non-manual playback pauses when an overlay opens or closes, or when navigation
        // chrome appears.
        val pause = current.playbackState is PhaseRunning && current.mode != ReadingMode.MANUAL_PAGE &&
            (resumeRequired || overlayOpened || navigationShown)
        if (pause) {
            freezeRsvpProgress()
        }
        val applied = current.copy(overlay = shell.overlay, chrome = shell.chrome)
        return applied.copy(
            playbackState = if (pause) PhasePaused else current.playbackState,
            chrome = if (resumeRequired) ChromeMode.START_REQUIRED else newChrome,
        )
    }

    fun scheduleRsvpWord(generation: Long, word: RsvpWord, durationMs: Long): Long? {
        val offset = word.start
        // Null tells the caller that playback stopped or the generation moved on.
        if (!isPlaying(ReadingMode.RSVP, generation)) return null
        val now = clock.elapsedRealtime()
        val hash = word.text.hashCode()
        // Earlier progress is reused only for the same word: same start, same end and same text
        // hash.
        val retained = rsvpProgress?.takeIf { it.start == offset && it.endExclusive == word.endExclusive && it.wordHash == hash }
        val elapsed = retained?.progressAt(now) ?: 0.0
        rsvpProgress = RsvpWordTiming(word.start, word.endExclusive, hash, elapsed, now, durationMs)
        // Moves the anchor without reset, so the generation stays and scheduling continues.
        updateAnchor(offset, false)
        // The deadline covers the remaining share, rounded up. Example: elapsed 0.25 and 400 ms
        // gives now + 300.
        return now + ceil((1.0 - elapsed) * durationMs).toLong()
    }

    fun dismissOverlay() {
        val current = state.value
        if (current.overlay == OverlayType.READING_MODE) {
            // Cancelling makes modeJob inactive, so selectMode below is not ignored.
            modeJob?.cancel()
            // During the initial choice, dismissing the picker selects manual page instead of just
            // closing it.
            if (current.entryPhase == EntryPhase.Choosing) {
                selectMode(ReadingMode.MANUAL_PAGE, current.anchorOffset)
                return
            }
        }
        applyShellAction(CloseOverlay)
        emitInitialModeIfResolved()
    }

    fun resetToOffset(offset: Int) {
        // Unlike updateAnchor, this neither increments the generation nor clears
        // blockAnchorOffset.
        restartedAtOffset = true
        rsvpProgress = null
        state.update {
            val manual = it.mode == ReadingMode.MANUAL_PAGE
            it.copy(
                anchorOffset = offset.coerceAtLeast(0),
                playbackState = if (manual) PhaseManual else PhaseIdle,
                chrome = if (manual) ChromeMode.HIDDEN else ChromeMode.START_REQUIRED,
                timedElapsedFraction = 0f,
            )
        }
    }

    fun handleFailure(error: Throwable) {
        if (error is PreparedDocumentReadException) {
            // Read failures that arrive during loading are ignored.
            if (state.value.documentState == DocumentLoading) return
            // The first read failure after loading pauses and reloads at the current anchor. A
            // second one, or any other error, marks the document failed.
            if (!errorRecoveryAttempted) {
                errorRecoveryAttempted = true
                pausePlayback()
                reload(state.value.anchorOffset)
                return
            }
        }
        pausePlayback()
        state.update { it.copy(documentState = DocumentFailed) }
    }

    fun isPlaying(mode: ReadingMode, generation: Long): Boolean {
        val current = state.value
        return current.playbackState is PhaseRunning && current.mode == mode && current.playbackGeneration == generation
    }

    fun jumpTo(offset: Int) {
        val current = state.value
        val document = (current.documentState as? DocumentReady)?.document ?: return
        val text = document.text ?: return
        // The text length itself is a valid target. The current anchor becomes the jump origin.
        if (offset >= 0 && offset <= text.length) {
            val anchor = current.anchorOffset
            if (offset != anchor) {
                navigateTo(offset, anchor)
            }
        }
    }

    // Runs the block in the reader scope and routes any failure to handleFailure.
    fun launchGuarded(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch {
            try {
                block()
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                handleFailure(exception)
            }
        }

    fun onManualPageTurned() {
        restartedAtOffset = false
        state.update {
            if (it.mode == ReadingMode.MANUAL_PAGE) {
                // Clears the jump origin, because a manual page turn replaces the jump.
                it.copy(chrome = ChromeMode.HIDDEN, jumpOriginOffset = null)
            } else {
                it
            }
        }
        // Guidance sees every page turn, in any mode.
        dispatchGuidance(PageTurned)
    }

    fun navigateTo(offset: Int, jumpOrigin: Int?) {
        restartedAtOffset = false
        blockAnchorOffset = -1
        rsvpProgress = null
        state.update {
            var phase = it.playbackState
            // Started playback stays started but paused. Idle and manual phases are kept.
            if (phase is PhaseRunning || phase is PhasePaused) {
                phase = PhasePaused
            }
            it.copy(
                anchorOffset = offset,
                playbackState = phase,
                overlay = OverlayType.NONE,
                chrome = if (it.mode == ReadingMode.MANUAL_PAGE) ChromeMode.NAVIGATION else ChromeMode.START_REQUIRED,
                timedElapsedFraction = 0f,
                playbackGeneration = it.playbackGeneration + 1,
                jumpOriginOffset = jumpOrigin,
            )
        }
    }

    fun onBackPressed(): ExitResult {
        // While the start prompt shows, back exits at once without a shell reduction.
        if (state.value.chrome == ChromeMode.START_REQUIRED) {
            return ExitResult.EXIT_READING
        }
        // Assigned inside the update lambda, which runs at least once before return.
        lateinit var result: ExitResult
        state.update {
            val (shell, outcome) = reduceShell(ReadingShellState(it.chrome, it.overlay), BackPressed)
            result = outcome
            withShellState(it, shell)
        }
        return result
    }

    fun onScreenTapped() {
        // Guidance sees every tap, even one that only pauses.
        dispatchGuidance(ReaderTapped)
        val current = state.value
        val phase = current.playbackState
        val chrome = current.chrome
        val mode = current.mode
        if (phase is PhaseRunning && mode != ReadingMode.MANUAL_PAGE) {
            pausePlayback()
            return
        }
        // A tap on hidden chrome while idle or paused in a non-manual mode shows the start prompt.
        // Other taps toggle chrome unless the start prompt is already showing.
        if (mode != ReadingMode.MANUAL_PAGE && chrome == ChromeMode.HIDDEN && (phase is PhaseIdle || phase is PhasePaused)) {
            state.update { it.copy(chrome = ChromeMode.START_REQUIRED) }
        } else if (chrome != ChromeMode.START_REQUIRED) {
            applyShellAction(ToggleChrome)
        }
    }

    fun freezeRsvpProgress() {
        val progress = rsvpProgress ?: return
        val elapsed = progress.progressAt(clock.elapsedRealtime())
        // Stores the elapsed share computed now with a null start time. scheduleRsvpWord uses the
        // stored share when the word is scheduled again.
        rsvpProgress = RsvpWordTiming(progress.start, progress.endExclusive, progress.wordHash, elapsed, null, progress.durationMillis)
    }

    fun recordBlockProgress(mode: ReadingMode, generation: Long, anchorOffset: Int, elapsed: Float) {
        val current = state.value
        // Kept only for the live run at the same anchor, so a late report from an earlier block is
        // dropped.
        if (current.mode == mode && current.playbackState is PhaseRunning &&
            current.playbackGeneration == generation && current.anchorOffset == anchorOffset
        ) {
            blockAnchorOffset = anchorOffset
            blockElapsed = elapsed
        }
    }

    fun applyShellAction(action: ReaderMarker) {
        state.update {
            // The ExitResult from the reduction is discarded.
            withShellState(it, reduceShell(ReadingShellState(it.chrome, it.overlay), action).first)
        }
    }

    fun reportOperationFailure() {
        Log.w("ReaderStorage", "Reader operation failed")
        pausePlayback()
        // The result of trySend is ignored. A full buffer drops the signal, but pausePlayback has
        // already run.
        failures.trySend(Unit)
    }

    fun selectMode(mode: ReadingMode, anchor: Int) {
        val job = modeJob
        // Requests that arrive while a mode switch is running are ignored.
        if (job != null && job.isActive) {
            return
        }
        modeJob = launchGuarded { switchMode(mode, anchor) }
    }

    fun emitInitialModeIfResolved() {
        val current = state.value
        // Fires only once entry is resolved and the document is loaded.
        if (current.entryPhase == EntryPhase.Resolved) {
            if ((current.documentState as? DocumentReady)?.document != null) {
                dispatchGuidance(InitialModeResolved(current.mode))
            }
        }
    }

    fun openTableOfContents() = applyShellAction(OpenOverlay(OverlayType.TABLE_OF_CONTENTS))

    fun openThemePicker() = applyShellAction(OpenOverlay(OverlayType.THEME_PICKER))

    /** Stores the appearance sheet's settings (and the volume-key flag when given), then closes the sheet. */
    fun applyAppearance(action: ApplyAppearance) {
        val appearance = action.value
        updateSettings {
            it.copy(
                themePreset = appearance.themePreset,
                fontFamilyId = appearance.fontFamilyId,
                fontSizeIndex = appearance.fontSizeIndex,
                lineSpacing = appearance.lineSpacing,
                textAlignment = appearance.textAlignment,
                pageMargins = appearance.pageMargins,
                pageTransition = appearance.transition,
                volumeKeysTurnPages = action.volumeKeysTurnPages ?: it.volumeKeysTurnPages,
            )
        }
        // The sheet closes without waiting for the launched settings write.
        dismissOverlay()
    }

    /**
     * Stores the speed sheet's pace: the words per minute, and the line count of a mode paced by
     * lines and the classic highlight when they were picked; then closes the sheet.
     */
    fun applyPace(mode: ReadingMode, wordsPerMinute: Int, lineCount: Int?, classicHighlight: Boolean?) {
        updateSettings {
            // The words per minute are always applied. A line count applies only to green dot or
            // phrase reading, and is ignored for other modes or when null.
            val paced = it.withReadingSpeed(PaceUnit.WORDS, wordsPerMinute)
            val lines = when {
                lineCount == null -> paced
                mode == ReadingMode.GREEN_DOT -> paced.copy(greenDotLineCount = lineCount)
                mode == ReadingMode.PHRASE_READING -> paced.copy(phraseLineCount = lineCount)
                else -> paced
            }
            classicHighlight?.let { flag -> lines.copy(classicHighlight = flag) } ?: lines
        }
        dismissOverlay()
    }

    // A settings write that fails is an operation failure; the document stays as it is.
    private fun updateSettings(transform: (ReaderPreferences) -> ReaderPreferences) {
        // Each call launches its own write.
        scope.launch {
            try {
                (application as AppContainerImpl).readerPreferences.updateReaderSettings(transform)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                reportOperationFailure()
            }
        }
    }

    fun onContentsEntrySelected(offset: Int) {
        jumpTo(offset)
        // Closes the contents sheet even when the jump was ignored.
        if (state.value.overlay == OverlayType.TABLE_OF_CONTENTS) {
            dismissOverlay()
        }
    }
}
