/*
 * Holds one migration progress snapshot; withDisplayedProgress returns a copy that changes only
 * the displayed progress value.
 */
package app.reader

data class Migrating(
    val currentBookTitle: String?,
    val completedBooks: Int,
    val totalBooks: Int,
    val displayedProgress: Float,
) : MigrationResult {
    companion object {
        @JvmStatic
        fun withDisplayedProgress(progress: Migrating, displayedProgress: Float): Migrating =
            progress.copy(displayedProgress = displayedProgress)
    }
}
