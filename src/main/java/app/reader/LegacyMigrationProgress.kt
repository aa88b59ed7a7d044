/*
 * Counts completed and total books and names the current book, if any.
 */
package app.reader

internal data class LegacyMigrationProgress(
    val completedBooks: Int,
    val totalBooks: Int,
    val currentBookTitle: String?,
)
