/*
 * Function object that runs a paged import-job query for one session scope on the repository's
 * database, taking limit and offset on each call.
 */
package app.data

import androidx.room.util.performSuspending
import com.aldario.ralvilin.reader.data.database.ImportJobDao

class ReadingProgressTransaction(
    private val repository: ImportJobRepository,
    private val sessionScope: String,
    private val variant: Int,
) : suspend (Int, Int) -> Any? {
    /**
     * The repository must actually be an ImportJobDao, since otherwise the cast throws
     * ClassCastException before any query runs.
     */
    override suspend fun invoke(limit: Int, offset: Int): Any? =
        performSuspending(
            (repository as ImportJobDao).database,
            true,
            false,
            // Variant 0 runs query kind 1, any other variant runs query kind 0.
            ImportJobQuery(limit, offset, if (variant == 0) 1 else 0, sessionScope),
        )
}
