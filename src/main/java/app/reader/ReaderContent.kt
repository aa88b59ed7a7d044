/*
 * Hosts the reader's own navigation. A remembered store picks the library, a book's details or the
 * reading screen. Each screen also sets the activity's action bar. Back steps from reading to
 * details to library, and a reset from the state holder jumps to the library. The library screen
 * builds a book-list controller over the repository's flow, which pairs each publication with its
 * progress in percent. Its intents either refilter the list in place, open details, retry the load
 * or go to the import, whose overlay is drawn above the list.
 */
package app.reader

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.data.PublicationRepository
import app.ui.theme.AppTypography.AppTheme
import com.ralvilin.alexander.ralvilin.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kv.ContentDetails
import kv.UiEvent
import navigation.DetailsScreen
import navigation.LibraryScreen
import navigation.ReaderNavigationStore
import navigation.ReadingScreen
import org.koin.core.context.GlobalContext
import reader.domain.model.Publication
import reader.library.state.Content
import reader.library.state.Empty
import reader.library.state.LibraryLoadingError
import reader.library.state.LoadingState
import reader.library.state.OpenDetailsById
import reader.library.state.SelectFilter

/** The session scope the reader saves its position under (OpenReaderBlock). */
private const val READER_SESSION_SCOPE = "standalone-app"

/**
 * The reader fragment's content: the reader's own navigation between its library, a book's details
 * and the book being read. [contentState] outlives the view; its reset brings the library back.
 */
@Composable
fun ReaderContent(contentState: ReaderStateHolder) {
    // Navigation state lives in the composition, so a new composition starts on the store's first
    // screen.
    val store = remember { ReaderNavigationStore() }
    val repository = remember { GlobalContext.get().get<PublicationRepository>() }
    // Opening the reader migrates the legacy library once, as the reader's repository did; a failed
    // run is kept as its result and retried on the next open.
    val context = LocalContext.current
    // runCatching keeps a thrown migration failure from reaching the composition. A finished
    // migration returns at once on later opens.
    LaunchedEffect(Unit) { runCatching { ReaderRepository.getInstance(context).runLegacyMigration() } }
    // Keyed on the holder, so a new holder restarts the collection.
    LaunchedEffect(contentState) {
        contentState.stateFlow.collect { if (it == ReaderResetMode.RESET_TO_LIBRARY) store.navigate(LibraryScreen) }
    }
    val screen = store.state.collectAsState().value.screen
    // Back from a book's screens returns to the library; back on the library leaves the reader.
    BackHandler(screen != LibraryScreen) {
        // Reading returns to the same book's details, and details return to the library.
        store.navigate(if (screen is ReadingScreen) DetailsScreen(screen.book) else LibraryScreen)
    }
    // Covers are the import's stored cover resources, decoded to the size asked for and cached; a
    // book without one shows the placeholder (title and authors on the book's cover style).
    val covers = remember { GlobalContext.get().get<CoverBitmapCache>() }
    // Remembered, so the lambda passed to the library and the details is the same instance across
    // recompositions.
    val loadCover: suspend (Publication, ReaderCoverSize) -> Bitmap? = remember(covers) { { book, size -> CoverBitmapLoader(book, covers, size).load() } }
    // Null when the context is not an AppCompatActivity; the chrome is then not applied.
    val activity = LocalContext.current as? AppCompatActivity
    val libraryTitle = stringResource(R.string.reader_library_title)
    // Each screen gives the host its chrome: the toolbar, its title and its back button.
    val chrome = when (screen) {
        LibraryScreen -> ReaderHostChromeState(ReaderDestination.LIBRARY, libraryTitle, true, false, true)
        is DetailsScreen -> ReaderHostChromeState(ReaderDestination.DETAILS, screen.book.publication.metadata.title, true, true, false)
        is ReadingScreen -> ReaderHostChromeState(ReaderDestination.READING, null, false, false, false)
    }
    // Runs again whenever the chrome or the activity changes. onDispose does nothing, so the last
    // chrome stays on the bar.
    DisposableEffect(chrome, activity) {
        activity?.supportActionBar?.apply {
            title = chrome.title
            setDisplayHomeAsUpEnabled(chrome.showBackButton)
            if (chrome.showToolbar) show() else hide()
        }
        onDispose {}
    }
    AppTheme(isSystemInDarkTheme()) {
        when (screen) {
            LibraryScreen -> ReaderLibrary(repository, loadCover, activity) { store.navigate(DetailsScreen(it)) }
            is DetailsScreen -> {
                val book = screen.book
                // Starts as null and loads the large cover; a different book restarts the load.
                val cover by androidx.compose.runtime.produceState<Bitmap?>(null, book) {
                    value = loadCover(book.publication, ReaderCoverSize.LARGE)
                }
                // Progress comes with the book itself, so it counts as already loaded; deleting is
                // not offered here.
                renderBookDetails(
                    ReaderBookDetailsUiState(ContentDetails(book.publication, book.progressPercent), cover,
                        progressLoaded = true, canDelete = false, showEmbeddedAppBar = false),
                    { intent ->
                        when (intent) {
                            ReaderBookDetailsIntent.OpenBook -> store.navigate(ReadingScreen(book))
                            ReaderBookDetailsIntent.NavigateBack, ReaderBookDetailsIntent.CloseDetails -> store.navigate(LibraryScreen)
                        }
                    },
                    Modifier,
                )
            }
            is ReadingScreen -> ReadingScreenContent(screen.book.publication) { store.navigate(DetailsScreen(screen.book)) }
        }
    }
}

/** The library screen over the reader database: its books with their progress, filtered. */
@Composable
private fun ReaderLibrary(
    repository: PublicationRepository,
    loadCover: suspend (Publication, ReaderCoverSize) -> Bitmap?,
    activity: AppCompatActivity?,
    onOpenDetails: (UiEvent) -> Unit,
) {
    // A retry starts a new controller, which reads the library again.
    var generation by remember { mutableIntStateOf(0) }
    // Each generation starts without an error flag.
    val hasError = remember(generation) { mutableStateOf(false) }
    // A fresh scope per generation; the SupervisorJob keeps one failed child from cancelling the
    // others.
    val scope = remember(generation) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    // Cancels the previous generation's scope, and with it its controller's work, when the
    // generation changes or the screen leaves.
    DisposableEffect(scope) { onDispose { scope.cancel() } }
    val controller = remember(scope) { reader.library.state.BookListController({ repository.libraryBooks() }, scope) }
    LaunchedEffect(controller) {
        // Load errors arrive as commands rather than as state, so they are kept in this flag.
        controller.commands.collect { if (it is LibraryLoadingError) hasError.value = true }
    }
    val state by controller.state.collectAsState()
    // Only Content carries books; every other state shows an empty list.
    val books = (state as? Content)?.filteredBooks ?: emptyList()
    val uiState = ReaderLibraryUiState(
        books = books,
        isLoading = state is LoadingState && !hasError.value,
        selectedFilter = state.selectedFilter,
        isFilteredEmpty = state is Content && books.isEmpty(),
        hasError = hasError.value,
        showEmbeddedAppBar = false,
    )
    val libraryImport = rememberLibraryImport()
    Box {
        readerScreen(uiState, loadCover, { intent ->
            when (intent) {
                is OpenDetailsById -> (state as? Content)?.books?.firstOrNull { it.publication.id == intent.id }?.let(onOpenDetails)
                is SelectFilter -> controller.state.value = when (val current = controller.state.value) {
                    is Content -> Content(current.books, intent.filter, app.datastore.ErrorReporter.filterBooks(current.books, intent.filter))
                    is Empty -> Empty(intent.filter)
                    is LoadingState -> LoadingState(intent.filter)
                }
                ReaderTag.Forward -> generation++
                ReaderTag.Back -> activity?.onBackPressedDispatcher?.onBackPressed()
                else -> libraryImport.onIntent(intent)
            }
        }, Modifier)
        // Drawn after the screen inside the Box, so it sits on top.
        importOverlay(libraryImport)
    }
}

/** The visible books, newest first, each with the share of it read (0–100) in the reader's session. */
private fun PublicationRepository.libraryBooks(): Flow<List<UiEvent>> = observePublications().map { publications ->
    publications.map { publication ->
        val progression = findReadingProgress(publication.id, READER_SESSION_SCOPE)?.locator?.totalProgression ?: 0.0
        // For example 0.456 becomes 46, no saved progress becomes 0, and 1.02 (102) is clamped to
        // 100.
        UiEvent(publication, (progression * 100).roundToInt().coerceIn(0, 100))
    }
}
