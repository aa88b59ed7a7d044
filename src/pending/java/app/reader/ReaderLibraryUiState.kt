package app.reader

import app.reader.library.LibraryBookUiModel
import app.reader.library.LibraryFilterType

/**
 * The flags are separate fields, so a caller may set loading, error and filtered-empty together.
 */
data class ReaderLibraryUiState(
    val books: List<LibraryBookUiModel>,
    val isLoading: Boolean,
    val selectedFilter: LibraryFilterType,
    val isFilteredEmpty: Boolean,
    val hasError: Boolean,
    val showEmbeddedAppBar: Boolean,
) {
    /**
     * Empty companion for extension members.
     */
    companion object
}
