package reader.library.state

import reader.library.model.LibraryRecord

/**
 * With no argument the state defaults to the ALL filter.
 */
data class Empty(
    override val selectedFilter: LibraryRecord = LibraryRecord.ALL
) : WorkProcessor
