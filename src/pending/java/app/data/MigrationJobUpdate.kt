/*
 * Captures a fixed set of arguments so a caller can run them later as one suspend call, which
 * passes them unchanged, in order, to PublicationStore.awaitCompletion with the given DAO.
 */
package app.data

import com.aldario.ralvilin.reader.data.database.PublicationDao

class MigrationJobUpdate(
    private val database: PublicationDao,
    private val publicationId: String,
    private val source: ReadingProgressEntity,
    private val contentSha256: String,
    private val flag: Boolean,
    private val sizeBytes: Long,
    private val offsetBytes: Long,
) {
    suspend operator fun invoke() {
        PublicationStore.awaitCompletion(
            database,
            publicationId,
            source,
            contentSha256,
            flag,
            sizeBytes,
            offsetBytes,
        )
    }
}
