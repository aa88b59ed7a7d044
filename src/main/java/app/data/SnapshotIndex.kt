/*
 * Builds lookup maps once from a legacy snapshot, then snapshotFor reads them to copy the snapshot
 * down to one book's rows without rescanning each list.
 */
package app.data

import app.legacy.LegacyBookRow
import app.legacy.LegacyReaderSnapshot

internal class SnapshotIndex(
    val snapshot: LegacyReaderSnapshot
) {
    /**
     * Keyed by author id; associateBy keeps the last row when ids repeat.
     */
    val termsById = snapshot.authors.associateBy { it.id }
    /**
     * Author links grouped by book id in snapshot order; a book with no links has no key.
     */
    val termsBySessionId = snapshot.authorToBooks.groupBy { it.bookId }
    val termsByPageId = snapshot.fileLocations.groupBy { it.bookId }
    val termsByUserId = snapshot.assetLocations.groupBy { it.bookId }
    val termsByChapterId = snapshot.covers.groupBy { it.bookId }
    val termsByBookId = snapshot.skuToBooks.groupBy { it.bookId }
    val termsByKey = snapshot.skus.associateBy { it.id }
    val termsByGroupId = snapshot.readingSessions.groupBy { it.bookId }

    /** The snapshot narrowed to [book] and the rows that belong to it. */
    fun snapshotFor(book: LegacyBookRow): LegacyReaderSnapshot {
        // orEmpty turns a missing group into an empty list, so a book without rows gets empty
        // lists.
        val authorLinks = termsBySessionId[book.id].orEmpty()
        val skuLinks = termsByBookId[book.id].orEmpty()
        // mapNotNull drops links to unknown author or sku ids, and distinctBy keeps one entry when
        // a book links the same id twice.
        return snapshot.copy(
            books = listOf(book),
            authors = authorLinks.mapNotNull { termsById[it.authorId] }.distinctBy { it.id },
            authorToBooks = authorLinks,
            fileLocations = termsByPageId[book.id].orEmpty(),
            assetLocations = termsByUserId[book.id].orEmpty(),
            covers = termsByChapterId[book.id].orEmpty(),
            skus = skuLinks.mapNotNull { termsByKey[it.skuId] }.distinctBy { it.id },
            skuToBooks = skuLinks,
            readingSessions = termsByGroupId[book.id].orEmpty(),
        )
    }
}
