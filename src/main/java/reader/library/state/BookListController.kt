/*
 * Turns a library flow into a state flow and a stream of one-off commands. The constructor seeds
 * the state from the optional initial list. The init block then launches one collection in the
 * given scope, which replaces the state on each emitted list. It keeps the current selected filter
 * and recomputes the filtered list. A failure in the source is mapped to a LibraryFailure and sent
 * as a command: a snackbar while content is shown, otherwise a loading error.
 */
package reader.library.state

import app.datastore.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import library.LibraryFilter
import kv.UiEvent

public class BookListController(
    private val observeLibrary: () -> Flow<List<UiEvent>>,
    private val scope: CoroutineScope,
    initialBooks: List<UiEvent>? = null
) {
    public val state: MutableStateFlow<WorkProcessor> = MutableStateFlow(
        when (initialBooks) {
            // Without initial books the state starts as loading. An empty list gives Empty(ALL),
            // and a non-empty list gives Content filtered by ALL.
            null -> LoadingState()
            else -> {
                val filter = LibraryFilter.ALL

                if (initialBooks.isEmpty()) {
                    Empty(filter)
                } else {
                    Content(
                        books = initialBooks,
                        selectedFilter = filter,
                        filteredBooks = ErrorReporter.filterBooks(initialBooks, filter)
                    )
                }
            }
        }
    )

    /**
     * With a buffered channel, send in the catch block suspends only when the buffer is full.
     * receiveAsFlow hands each command to a single collector, not to all of them.
     */
    private val commandChannel = Channel<AppComponent>(Channel.BUFFERED)

    public val commands: Flow<AppComponent> = commandChannel.receiveAsFlow()

    private var loadJob: Job? = null

    init {
        loadJob?.cancel()
        loadJob = scope.launch {
            observeLibrary()
                .catch { e ->
                    val f = ErrorReporter.mapLibrarySearchThrowable(e)
                    // A snackbar is chosen only when content is already shown, so the listed books
                    // stay visible. In any other state the error becomes a LibraryLoadingError.
                    val currentState = state.value
                    commandChannel.send(
                        if (currentState is Content) ShowSnackbar(
                            s = when (f) {
                                // Io text comes from the mapped failure and Unknown text from the
                                // original throwable. A null message leaves nothing after the
                                // colon.
                                LibraryFailure.DatastoreUnavailable -> "reader_datastore_feature_unavailable"
                                LibraryFailure.InvalidSearchQuery -> "reader_error_invalid_search_query"
                                is LibraryFailure.Io -> "reader_error_load_library:${
                                    f.message.orEmpty()
                                }"
                                LibraryFailure.Unknown -> "reader_error_unknown:${
                                    e.message.orEmpty()
                                }"
                            }
                        ) else LibraryLoadingError(
                            message = when (
                                f
                            ) {
                                LibraryFailure.DatastoreUnavailable -> "reader_datastore_feature_unavailable"
                                LibraryFailure.InvalidSearchQuery -> "reader_error_invalid_search_query"
                                is LibraryFailure.Io -> "reader_error_load_library:${
                                    f.message.orEmpty()
                                }"
                                LibraryFailure.Unknown -> "reader_error_unknown:${
                                    e.message.orEmpty()
                                }"
                            }
                        )
                    )
                }
                .collect { books ->
                    val currentState = state.value
                    // The filter selected before the update is kept. With filter X, a list of
                    // three books gives Content(books, X, filterBooks(books, X)), and an empty
                    // list gives Empty(X).
                    val newState =
                        when {
                            books.isEmpty() -> Empty(currentState.selectedFilter)
                            else -> Content(
                                books = books,
                                selectedFilter = currentState.selectedFilter,
                                filteredBooks = ErrorReporter.filterBooks(
                                    books = books,
                                    selectedFilter = currentState.selectedFilter
                                )
                            )
                        }

                    // Once catch has handled a failure the collection ends, so later library
                    // changes no longer reach the state.
                    state.value = newState
                }
        }
    }
}
