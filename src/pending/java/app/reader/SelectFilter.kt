/*
 * Data class holding one LibraryRecord as a ReaderListener filter.
 */
package app.reader

import library.LibraryRecord

internal data class SelectFilter(
    internal val filter: LibraryRecord,
) : ReaderListener
