package app.data

import app.legacy.LegacyReaderSnapshot

internal class SnapshotIndex(
    val snapshot: LegacyReaderSnapshot
) {
    /**
     * associateBy keeps only the last author per id when ids repeat.
     */
    val termsById = snapshot.authors.associateBy { it.id }
    /**
     * Each groupBy below maps a book id to all its rows; a book without rows has no key, not an
     * empty list.
     */
    val termsBySessionId = snapshot.authorToBooks.groupBy { it.bookId }
    val termsByPageId = snapshot.fileLocations.groupBy { it.bookId }
    val termsByUserId = snapshot.assetLocations.groupBy { it.bookId }
    val termsByChapterId = snapshot.covers.groupBy { it.bookId }
    val termsByBookId = snapshot.skuToBooks.groupBy { it.bookId }
    val termsByKey = snapshot.skus.associateBy { it.id }
    val termsByGroupId = snapshot.readingSessions.groupBy { it.bookId }
}
