/*
 * Wraps a library intent so it can be used as a reader tag.
 */
package app.reader

import reader.library.state.LibraryIntent

internal data class Library(
    val intent: LibraryIntent,
) : ReaderTag
