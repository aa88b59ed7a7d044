/*
 * Keeps the reader's current screen in a StateFlow that starts on LibraryScreen; navigate swaps
 * the whole state, so there is no back stack.
 */
package navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kv.UiEvent

/** A screen of the reader: its library, a book's details, or the book being read. */
sealed interface ReaderNavigationScreen

data object LibraryScreen : ReaderNavigationScreen

data class DetailsScreen(val book: UiEvent) : ReaderNavigationScreen

data class ReadingScreen(val book: UiEvent) : ReaderNavigationScreen

data class ReaderNavigationState(val screen: ReaderNavigationScreen = LibraryScreen)

/** The reader's own navigation: which of its screens shows; it starts on the library. */
class ReaderNavigationStore {
    private val mutableState = MutableStateFlow(ReaderNavigationState())
    val state: StateFlow<ReaderNavigationState> = mutableState

    fun navigate(screen: ReaderNavigationScreen) {
        // Setting a screen equal to the current one emits nothing, because StateFlow skips equal
        // values.
        mutableState.value = ReaderNavigationState(screen)
    }
}
