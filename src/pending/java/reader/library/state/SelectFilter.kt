package reader.library.state

import reader.library.model.LibraryRecord

/**
 * Command carrying the filter the user picked for the book list.
 */
data class SelectFilter(val filter: LibraryRecord) : AppComponent
