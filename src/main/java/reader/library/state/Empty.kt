/*
 * Library state with no books, remembering the selected filter, ALL by default.
 */
package reader.library.state

import library.LibraryFilter

data class Empty(
    override val selectedFilter: LibraryFilter = LibraryFilter.ALL
) : WorkProcessor
