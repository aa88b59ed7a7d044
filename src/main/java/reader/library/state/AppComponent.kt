/*
 * Holds the library screen's one-shot commands and the causes a library read can fail with.
 * ShowSnackbar keeps the books already on screen, while LibraryLoadingError stands for the failed
 * state when none are shown.
 */
package reader.library.state

/** A one-shot command from BookListController to the library screen. */
sealed interface AppComponent

/** The library could not be read again while books are on screen: a message, the books kept. */
data class ShowSnackbar(val s: String) : AppComponent

/** The library could not be read and nothing is on screen: the failed state. */
data class LibraryLoadingError(val message: String) : AppComponent

/** Why reading the library failed. */
sealed interface LibraryFailure {
    data object DatastoreUnavailable : LibraryFailure
    data object InvalidSearchQuery : LibraryFailure
    data class Io(val message: String?) : LibraryFailure
    data object Unknown : LibraryFailure
}
