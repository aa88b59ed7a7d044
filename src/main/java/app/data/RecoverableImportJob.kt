/*
 * Snapshot of an import job used for recovery. It pairs the job's staging key, phase and status
 * with an optional content hash, prepared-file state, publication, error code and manifest, plus
 * creation and update times.
 */
package app.data

import importing.ImportCommitManifest
import importing.ImportJobId
import importing.ImportPhase
import importing.ImportStagingKey
import importing.ImportStatus
import importing.PreparedFileState
import reader.domain.model.PublicationId

data class RecoverableImportJob(
    val jobId: ImportJobId,
    val stagingKey: ImportStagingKey,
    val phase: ImportPhase,
    val status: ImportStatus,
    val contentSha256: String?,
    val preparedFileState: PreparedFileState?,
    val publicationId: PublicationId?,
    val errorCode: String?,
    val manifest: ImportCommitManifest?,
    val createdAtMs: Long,
    val updatedAtMs: Long,
)
