/*
 * Pairs a table-of-contents item with its nesting level and the page it falls on.
 */
package app.reader

import reader.domain.model.TocItem

data class ReaderTocPageEntry(
    val item: TocItem,
    val level: Int,
    val page: Int
)
