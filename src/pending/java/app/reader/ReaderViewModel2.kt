/*
 * Holds the reader screen state as a StateFlow that mirrors a BookListController's library state
 * next to the current import state, and exposes one-shot page events through a buffered channel.
 * Two coroutines started at construction turn controller OpenPublicationDetails events into
 * ReaderBookOpen events and copy each library state into ReaderState. Library intents in dispatch
 * change the controller's state or event channel directly, while a picked document starts a
 * PublicationImporter that later import intents drive. sendToDocument pushes a stage to an
 * importer and restarts the single job that mirrors its state.
 */
package app.reader

import android.net.Uri
import app.data.LibraryRecord
import app.publish.DuplicateState
import app.publish.ImportHook
import app.publish.ImportStage
import app.publish.ImportState
import app.publish.PublicationImporter
import app.publish.ResolveDuplicateEvent
import filtering.applyFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reader.domain.model.CoverStyle
import reader.library.state.BookListController
import reader.library.state.ContentState
import reader.library.state.EmptyState
import reader.library.state.ErrorState
import reader.library.state.LibraryLoadEvent
import reader.library.state.LoadingState
import reader.library.state.OpenDetailsById
import reader.library.state.OpenPublicationDetails
import app.reader.ReaderTag
import reader.library.state.SelectFilter

class ReaderViewModel2(
    private val container: AppContainer,
    private val scope: CoroutineScope,
    initialState: List<LibraryRecord>? = null,
) {
    private val bookListController: BookListController =
        BookListController(
            containerProvider = { container },
            scope = scope,
            initialState = initialState,
        )
    private val _state: MutableStateFlow<ReaderState> =
        MutableStateFlow(ReaderState(library = bookListController.initialState))
    /**
     * Because the channel is buffered, send and trySend succeed with no collector until the buffer
     * fills; receiveAsFlow hands each event to only one collector.
     */
    private val pageOpener = Channel<ReaderPageEvent>(Channel.BUFFERED)
    /**
     * The importer for the current document; it is replaced on each DocumentPicked and cleared
     * when an existing duplicate is opened instead.
     */
    private var subscription: PublicationImporter? = null
    /**
     * Mirrors the current importer's state into _state; it is cancelled before every restart so
     * that only one collector writes importState.
     */
    private var imageProcessor: Job? = null
    /**
     * Holds the latest retry send; a new ImportRetry is ignored while this job is still active.
     */
    private var viewTransformer: Job? = null
    private var closed: Boolean = false

    val state: StateFlow<ReaderState> = _state
    val events: Flow<ReaderPageEvent> = pageOpener.receiveAsFlow()

    /**
     * Each controller event is consumed here; only OpenPublicationDetails becomes a page event,
     * and any other event is dropped.
     */
    private val pinchToZoom: Job = scope.launch {
        for (event in bookListController.events) {
            if (event is OpenPublicationDetails) {
                pageOpener.send(ReaderBookOpen(event.publicationId))
            }
        }
    }

    private val dismissCallback: Job = scope.launch {
        // Only the library field is replaced, so importState survives library updates.
        bookListController.state.collectLatest { library ->
            _state.update { readerState ->
                readerState.copy(library = library)
            }
        }
    }

    fun dispatch(intent: ReaderIntent) {
        if (closed) return
        when (intent) {
            is ReaderIntent2 -> {
                val readerIntent = intent.intent
                val controller = bookListController
                val libraryState = controller.state
                val libraryEvents = controller.events
                when (readerIntent) {
                    is OpenDetailsById -> {
                        // The request goes through the controller's channel and reaches pageOpener
                        // through the loop started at construction.
                        libraryEvents.trySend(OpenPublicationDetails(readerIntent.id))
                    }

                    is SelectFilter -> {
                        val filter = readerIntent.filter
                        // Every library state keeps its own data and takes the new filter; only
                        // ContentState recomputes its visible items with applyFilter.
                        val updated = when (val current = libraryState.value) {
                            is ContentState -> ContentState(current.items, filter, applyFilter(current.items, filter))
                            is EmptyState -> EmptyState(filter)
                            is ErrorState -> ErrorState(current.code, filter)
                            is LoadingState -> LoadingState(filter)
                        }
                        libraryState.value = updated
                    }

                    ReaderTag.Back -> libraryEvents.trySend(LibraryLoadEvent)
                    ReaderTag.Forward -> {
                        // Marks loading while keeping the filter, then cancels any running reload
                        // before starting a new one, so only the latest reload updates the state.
                        libraryState.value = LoadingState(libraryState.value.filter)
                        controller.loadJob?.cancel()
                        controller.loadJob = controller.scope.launch {
                            controller.reload()
                        }
                    }
                }
            }

            is DocumentPicked -> {
                val uri: Uri = intent.uri
                subscription?.cancel()
                val coverStyle = CoverStyle.values().random()
                // Example: a last segment "primary:Books/Guide.PDF" becomes "Guide.PDF", and its
                // extension matches "pdf" ignoring case; a name without '.' gives an empty
                // extension and is not treated as PDF.
                val fileName = uri.lastPathSegment
                    ?.substringAfterLast('/')
                    ?.substringAfterLast(':')
                val isPdf = fileName != null && fileName.substringAfterLast('.', "").equals("pdf", ignoreCase = true)
                val importer = PublicationImporter(
                    source = { container.publicationImporter.importPublication(uri, coverStyle, false) },
                    scope = scope,
                    fileName = fileName,
                    coverStyle = coverStyle,
                    isPdf = isPdf,
                )
                subscription = importer
                // Started is sent through sendToDocument, so _state shows the new importer's state
                // right away.
                sendToDocument(importer, ImportStage.Started)
            }

            StagingKey -> {
                // Acts only when the import is in DuplicateState with an existing id: it drops the
                // importer, opens the existing book, then reloads the library through a Forward
                // intent in a new coroutine.
                val duplicateState = _state.value.importState as? DuplicateState
                val existingId = duplicateState?.existingId
                if (existingId != null) {
                    // The mirroring job is stopped first, so the old importer's state cannot
                    // overwrite the Idle value set below.
                    imageProcessor?.cancel()
                    subscription?.cancel()
                    subscription = null
                    _state.value = _state.value.copy(
                        importState = ImportState.Idle,
                    )
                    pageOpener.trySend(ReaderBookOpen(existingId))
                    launchJob {
                        dispatch(ReaderIntent2(ReaderTag.Forward))
                    }
                }
            }

            is ImportPending -> {
                val transform = subscription
                if (transform != null) {
                    sendToDocument(transform, ResolveDuplicateEvent(intent.decision))
                }
            }

            ReaderCancelIntent -> {
                val document = subscription
                if (document != null) {
                    sendToDocument(document, ImportStage.Cancel)
                }
            }

            ReaderDismissIntent -> {
                val document = subscription
                if (document != null) {
                    imageProcessor?.cancel()
                    // A StateFlow gives a new collector its current value, so the Idle set below
                    // lasts only until the restarted collector first emits the importer's state.
                    document.observe(ImportHook.Cancelled)
                    _state.value = _state.value.copy(
                        importState = ImportState.Idle,
                    )
                    imageProcessor = launchJob {
                        document.state.collectLatest { importState ->
                            _state.update { it.copy(importState = importState) }
                        }
                    }
                }
            }

            is ImportRetry -> {
                val source = intent.source
                val existingJob = viewTransformer
                // A retry only starts a send when no earlier retry job exists or that job has
                // finished.
                if (existingJob == null || !existingJob.isActive) {
                    viewTransformer = launchJob {
                        pageOpener.send(ReaderBookOpen(source))
                    }
                }
            }
        }
    }

    fun launchJob(
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        return scope.launch { block() }
    }

    /**
     * The order matters: cancel the old collector, pass the event to the importer, then copy its
     * state synchronously so _state is current when this returns, and only then start a fresh
     * collector.
     */
    fun sendToDocument(
        dispatcher: PublicationImporter,
        event: ImportStage,
    ) {
        imageProcessor?.cancel()
        dispatcher.observe(event)
        _state.value = _state.value.copy(importState = dispatcher.state.value)
        imageProcessor = launchJob {
            dispatcher.state.collectLatest { state ->
                _state.update { it.copy(importState = state) }
            }
        }
    }
}
