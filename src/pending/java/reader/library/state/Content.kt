package reader.library.state

import reader.library.model.LibraryRecord
import reader.library.model.UiEvent

/**
 * books holds the whole library, while filteredBooks is what selectedFilter lets through.
 */
data class Content(
    val books: List<UiEvent>,
    override val selectedFilter: LibraryRecord,
    val filteredBooks: List<UiEvent>
) : WorkProcessor
