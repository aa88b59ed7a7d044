/*
 * Forwards a stored publication id, payload and timestamp to one of three PublicationDao calls
 * when invoked, returning that call's result.
 */
package app.data

import com.aldario.ralvilin.reader.data.database.PublicationDao

/**
 * Only holds the arguments; nothing reaches the database until invoke is called.
 */
internal class PublicationSourceUpdate(
    private val database: PublicationDao,
    private val publicationId: String,
    private val value: Any,
    private val timeMs: Long,
    private val kind: Int,
) {
    /**
     * kind picks the store operation and the cast applied to value; value must match, or the cast
     * throws.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        // publicationId is the target here, and timeMs becomes visibleAt.
        0 -> database.commitImportIfJobMatches(
            publicationId = publicationId,
            expectedJob = value as ImportCommitManifestEntity,
            visibleAt = timeMs,
        )

        // The roles swap here: the publicationId field is passed as migrationId and value as the
        // publicationId String. Any kind other than 0 or 1, such as 2 or -1, falls through to
        // isLocatorValid.
        1 -> database.commitGraphMigrationVisibility(
            migrationId = publicationId,
            publicationId = value as String,
            validatedAt = timeMs,
        )

        else -> database.isLocatorValid(
            publicationId,
            value as ReadingProgressEntity,
            timeMs,
        )
    }
}
