/*
 * Holds the book details header's three colours and the closed set of intents the details screen
 * sends its host.
 */
package app.reader

import androidx.compose.ui.graphics.Color

/** The colours of the book details header: its background, its text and its accent (authors, progress, button). */
data class BookHeaderColors(val background: Color, val content: Color, val accent: Color)

/** What the book details screen asks of its host. */
sealed interface ReaderBookDetailsIntent {
    /**
     * Being a sealed set, a when over these needs no else branch.
     */
    data object OpenBook : ReaderBookDetailsIntent
    data object NavigateBack : ReaderBookDetailsIntent
    data object CloseDetails : ReaderBookDetailsIntent
}
