/*
 * Immutable value of UiEvent items, a LibraryFilter and four Boolean flags; its empty companion
 * can host extension members.
 */
package app.reader

import kv.UiEvent
import library.LibraryFilter

data class ReaderLibraryUiState(
    val books: List<UiEvent>,
    val isLoading: Boolean,
    val selectedFilter: LibraryFilter,
    val isFilteredEmpty: Boolean,
    val hasError: Boolean,
    val showEmbeddedAppBar: Boolean,
) {
    companion object
}
