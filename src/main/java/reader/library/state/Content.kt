/*
 * Library state holding all books, the active filter and the filtered subset.
 */
package reader.library.state

import library.LibraryFilter
import kv.UiEvent

data class Content(
    val books: List<UiEvent>,
    override val selectedFilter: LibraryFilter,
    val filteredBooks: List<UiEvent>
) : WorkProcessor
