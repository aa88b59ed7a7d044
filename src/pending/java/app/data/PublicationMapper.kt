/*
 * Converts between Room rows and domain models: reading progress in both directions, and import
 * workflows to job rows. Value wrappers are unwrapped to strings and rebuilt from them, nullable
 * fields pass through as they are, and timestamps come from the caller rather than from the model.
 */
package app.data

import importing.ImportWorkflow
import java.util.Locale
import reader.domain.model.BlockId
import reader.domain.model.Locator
import reader.domain.model.PublicationId
import reader.domain.model.ReadingProgress
import reader.domain.model.ResourceId

internal object PublicationMapper {
    fun toModel(entity: ReadingProgressEntity): ReadingProgress {
        val locator = Locator(
            publicationId = PublicationId(entity.publicationId),
            resourceId = ResourceId(entity.resourceId),
            blockId = entity.blockId?.let { BlockId(it) },
            textOffset = entity.textOffset,
            progressionInResource = entity.progressionInResource,
            totalProgression = entity.totalProgression,
            textBefore = entity.textBefore,
            textAfter = entity.textAfter,
        )
        return ReadingProgress(
            sessionScope = entity.sessionScope,
            locator = locator,
        )
    }

    /**
     * toModel drops updated_at_ms, so the stored time is always the one passed in here.
     */
    fun toEntity(
        progress: ReadingProgress,
        updatedAtEpochMillis: Long,
    ): ReadingProgressEntity {
        val locator = progress.locator
        return ReadingProgressEntity(
            publicationId = locator.publicationId.value,
            sessionScope = progress.sessionScope,
            resourceId = locator.resourceId.value,
            blockId = locator.blockId?.value,
            textOffset = locator.textOffset,
            progressionInResource = locator.progressionInResource,
            totalProgression = locator.totalProgression,
            textBefore = locator.textBefore,
            textAfter = locator.textAfter,
            updatedAtMs = updatedAtEpochMillis,
        )
    }

    fun toWorkflowEntity(
        workflow: ImportWorkflow,
        createdAtEpochMillis: Long,
        updatedAtEpochMillis: Long,
    ): ImportJobEntity = ImportJobEntity(
        jobId = workflow.jobId.value,
        stagingKey = workflow.stagingKey.value,
        phase = workflow.phase.name.lowercase(Locale.ROOT),
        status = workflow.status.name.lowercase(Locale.ROOT),
        contentSha256 = workflow.contentSha256,
        preparedFileState = workflow.preparedFileState?.name?.lowercase(Locale.ROOT),
        publicationId = workflow.manifest?.publicationId?.value,
        errorCode = workflow.error?.errorCode,
        createdAtEpochMillis = createdAtEpochMillis,
        updatedAtEpochMillis = updatedAtEpochMillis,
    )
}
