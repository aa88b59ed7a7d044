/*
 * Models the library list's states so that every variant must carry the filter the user chose.
 */
package reader.library.state

import library.LibraryFilter

/** The library list's state (BookListController.state): loading, empty or its books; each keeps the filter picked. */
sealed interface WorkProcessor {
    /**
     * LoadingState defaults this to ALL when no filter is given.
     */
    val selectedFilter: LibraryFilter
}

/** Nothing known yet: the books are being read. */
data class LoadingState(override val selectedFilter: LibraryFilter = LibraryFilter.ALL) : WorkProcessor
