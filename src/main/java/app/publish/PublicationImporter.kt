/*
 * Drives an import through an ImportRunner in the given scope and mirrors each step into state.
 * onEvent is the single entry point: StartEvent launches a fresh run, and Resume, Refresh and
 * ResolveDuplicateEvent rerun with an optional duplicate decision. ProgressEvent writes a clamped
 * RunningState, and CancelEvent stops the job and returns to IdleState. Each run collects the
 * runner's flow and maps progress, duplicate, completed and failed updates to the matching state;
 * completion first animates the bar to full. importJob is shared by these paths, and cancel() ends
 * both the job and the channel.
 */
package app.publish

import importing.DuplicateDecision
import importing.ImportStage
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reader.domain.model.CoverPlaceholderStyle

/**
 * Runs a publication import and exposes its progress state; result events go through a channel.
 */
class PublicationImporter(
    private val runner: ImportRunner,
    private val scope: CoroutineScope,
    private val sourceName: String? = null,
    private val coverPlaceholderStyle: CoverPlaceholderStyle = CoverPlaceholderStyle.CLAY,
    private val showPdfTextExtractionNotice: Boolean = false,
    private val animationDurationMs: Long = 1600L
) {
    /**
     * Starts in IdleState until an event or import replaces it.
     */
    private val progressState = MutableStateFlow<Hook>(IdleState)
    /**
     * With BUFFERED capacity, trySend succeeds without suspending while there is room. Because
     * receiveAsFlow is used, each element reaches only one collector.
     */
    private val eventChannel = Channel<Callback>(Channel.BUFFERED)
    
    /**
     * This is a read-only view of progressState, so collectors can observe it but cannot write.
     */
    val state: StateFlow<Hook> = progressState
    
    /**
     * Holds the most recently launched run. Both startImport and resolveDuplicate overwrite it,
     * and both CancelEvent and cancel() clear it.
     */
    private var importJob: Job? = null
    
    val events: Flow<Callback>
    
    init {
        events = eventChannel.receiveAsFlow()
    }
    
    /**
     * Process events.
     */
    fun onEvent(event: Observer) {
        when (event) {
            CancelEvent -> {
                importJob?.cancel()
                importJob = null
                progressState.value = IdleState
                // CancelledResult is the only value this class sends on the channel. trySend drops
                // it if the buffer is full or cancel() has already closed the channel.
                eventChannel.trySend(CancelledResult)
            }
            // Both events rerun with no duplicate decision, and resolveDuplicate ignores them
            // while a RunningState is showing.
            ResumeEvent, RefreshEvent -> resolveDuplicate(null)
            is ResolveDuplicateEvent -> resolveDuplicate(event.decision)
            is ProgressEvent -> {
                // Clamping keeps RunningState's init check satisfied; for example, 1.3 becomes 1.0
                // and -0.2 becomes 0.0.
                progressState.value = RunningState(
                    progress = event.progress.coerceIn(0f, 1f),
                    stage = event.stage,
                    sourceName = sourceName,
                    coverPlaceholderStyle = coverPlaceholderStyle,
                    showPdfTextExtractionNotice = showPdfTextExtractionNotice
                )
            }
            StartEvent -> startImport()
        }
    }
    
    private fun startImport() {
        // Cancel any existing job before starting a new one
        val previousJob = importJob
        // The old run is cancelled but not awaited here. The new coroutine joins it before calling
        // the runner, so the new run starts only after the old one has finished.
        previousJob?.cancel()
        
        // A zero RunningState shows at once, before the launched coroutine gets to run.
        progressState.value = RunningState(0f, ImportStage.ACQUIRING, sourceName, coverPlaceholderStyle, showPdfTextExtractionNotice)
        
        importJob = scope.launch {
            previousJob?.join()
            // Marks the start of the run, so animateProgress can subtract the time already spent
            // from its animation.
            val startMark = TimeSource.Monotonic.markNow()
            runner.run(decisionOverride = null)
            .collect { update ->
                when (update) {
                    is ProgressEvent -> {
                        // Each runner update replaces the whole state and carries the importer's
                        // fixed display settings with it.
                        progressState.value = RunningState(
                            progress = update.progress,
                            stage = update.stage,
                            sourceName = sourceName,
                            coverPlaceholderStyle = coverPlaceholderStyle,
                            showPdfTextExtractionNotice = showPdfTextExtractionNotice
                        )
                    }
                    is DuplicateResult -> {
                        // The run halts at DuplicateState. A later ResumeEvent, RefreshEvent or
                        // ResolveDuplicateEvent starts a new run through resolveDuplicate.
                        progressState.value = DuplicateState(update.existingId, sourceName, coverPlaceholderStyle)
                    }
                    is CompletedResult -> {
                        // Animate the final progress before completing
                        animateProgress(startMark)
                        // animateProgress suspends until the bar reaches 1 and its pause has
                        // passed, so CompletedState appears only after that.
                        progressState.value = CompletedState(
                            update.id,
                            update.format,
                            update.createdNewPublication,
                            sourceName,
                            coverPlaceholderStyle
                        )
                    }
                    is FailedResult -> {
                        progressState.value = FailedState(update.error, sourceName, coverPlaceholderStyle)
                    }
                }
            }
        }
    }
    
    private fun resolveDuplicate(decision: DuplicateDecision?) {
        val current = progressState.value
        // Only a state other than RunningState gets past this check: Idle, Duplicate, Completed or
        // Failed. Unlike startImport, this path neither cancels nor joins importJob before
        // replacing it.
        if (current is RunningState) return // Prevent re-entry
        
        // Setting RunningState right away makes a second call return early at the check above
        // until this run leaves that state.
        progressState.value = RunningState(0f, ImportStage.ACQUIRING, sourceName, coverPlaceholderStyle, showPdfTextExtractionNotice)
        
        importJob = scope.launch {
            val startMark = TimeSource.Monotonic.markNow()
            // decisionOverride passes the user's duplicate choice, or null for Resume and Refresh.
            runner.run(decisionOverride = decision).collect { update ->
                when (update) {
                    is ProgressEvent -> {
                        progressState.value = RunningState(
                            progress = update.progress,
                            stage = update.stage,
                            sourceName = sourceName,
                            coverPlaceholderStyle = coverPlaceholderStyle,
                            showPdfTextExtractionNotice = showPdfTextExtractionNotice
                        )
                    }
                    is DuplicateResult -> {
                        progressState.value = DuplicateState(update.existingId, sourceName, coverPlaceholderStyle)
                    }
                    is CompletedResult -> {
                        // Animate the final progress before completing
                        animateProgress(startMark)
                        progressState.value = CompletedState(
                            update.id,
                            update.format,
                            update.createdNewPublication,
                            sourceName,
                            coverPlaceholderStyle
                        )
                    }
                    is FailedResult -> {
                        progressState.value = FailedState(update.error, sourceName, coverPlaceholderStyle)
                    }
                }
            }
        }
    }
    
    private suspend fun animateProgress(startMark: TimeSource.Monotonic.ValueTimeMark) {
        // The animation only runs from a RunningState. If the last state was anything else, this
        // returns at once and completion shows with no animation.
        val currentState = progressState.value as? RunningState ?: return
        val from = currentState.progress
        val elapsed = startMark.elapsedNow().inWholeMilliseconds
        val to = 1f
        val remaining = (animationDurationMs - elapsed).coerceAtLeast(0)
        // For example, with 1600 ms total and 1000 ms elapsed, 600 ms remain, which gives 600/32 =
        // 18 frames. At 1500 ms elapsed, the remaining 100 ms is raised to 240, which gives 7
        // frames.
        val duration = remaining.coerceAtLeast(MinAnimationDurationMs)
        val frames = (duration / FrameIntervalMs).toInt().coerceAtLeast(1)
        repeat(frames) { index ->
            val fraction = (index + 1).toFloat() / frames
            val next = (to - from) * fraction + from
            // copy keeps the source name, style and notice flag, but forces the COMMITTING stage.
            progressState.value = currentState.copy(
                progress = next,
                stage = ImportStage.COMMITTING
            )
            delay(FrameIntervalMs)
        }
        // Holds the full bar for a moment before the caller replaces it with CompletedState.
        delay(180)
    }
    
    companion object {
        private const val MinAnimationDurationMs = 240L
        private const val FrameIntervalMs = 32L
    }
    
    /**
     * Cancel and release resources.
     */
    fun cancel() {
        // Unlike CancelEvent, this leaves the state unchanged and sends no CancelledResult.
        // Cancelling the channel ends events for its collectors, and later trySend calls fail.
        importJob?.cancel()
        importJob = null
        eventChannel.cancel()
    }
}
