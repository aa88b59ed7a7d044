/*
 * Command carrying the library filter the user has chosen.
 */
package reader.library.state

import library.LibraryFilter

data class SelectFilter(val filter: LibraryFilter) : AppComponent
