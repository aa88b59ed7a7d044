/*
 * Builds a ReadingProgress from legacy chapter, font, spacing and anchor settings through
 * AppModules. It stores that progress's locator as the job's current position through the
 * checkpoint database. The progress is returned only if the DAO reports a successful insert;
 * otherwise the call throws IllegalStateException.
 */
package app.migration.legacy

import app.data.ReadingProgressEntity
import reader.domain.model.PublicationId
import reader.domain.model.ReadingProgress
import modules.AppModules

class LocatorReadyWaiter(
    private val checkpoints: MigrationCheckpoints,
) {
    suspend fun waitForLocatorReady(
        jobId: String,
        publicationId: PublicationId,
        chapter: Long,
        fontSize: Int,
        letterSpacing: ArrayList<*>,
        page: LegacyTextAnchor,
    ): ReadingProgress {
        // A blank job id fails with IllegalArgumentException before any progress is built or
        // stored.
        require(!jobId.isBlank())
        val progress = AppModules.createReadingProgress(
            publicationId = publicationId,
            chapter = chapter,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            page = page,
        )
        // The clock is read once, so the entity's updatedAt and the row's updatedAt are equal.
        val updatedAt = System.currentTimeMillis()
        val locator = progress.locator
        // A null blockId is stored as null; the other locator fields are passed through unchanged.
        val inserted = checkpoints.database.dao().insertReadingProgress(
            id = jobId,
            currentPublicationLocator = ReadingProgressEntity(
                publicationId = locator.publicationId.value,
                sessionScope = progress.sessionScope,
                resourceId = locator.resourceId.value,
                blockId = locator.blockId?.value,
                textOffset = locator.textOffset,
                progressionInResource = locator.progressionInResource,
                totalProgression = locator.totalProgression,
                textBefore = locator.textBefore,
                textAfter = locator.textAfter,
                updatedAt = updatedAt,
            ),
            updatedAt = updatedAt,
        )
        // A false result from insertReadingProgress ends the call with IllegalStateException, and
        // the built progress is discarded.
        check(inserted) { "Migration job was not ready for LOCATOR_READY" }
        return progress
    }
}
