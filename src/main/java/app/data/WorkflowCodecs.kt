/*
 * Converts import workflow enums to and from the lower-case text stored in import_job, and maps an
 * ImportWorkflow to its row. Decoding upper-cases the stored text and looks the enum up by name,
 * so a stored value must match an entry's name apart from case. The row takes the publication id
 * from the manifest and the code from the error's stableCode, and leaves nullable fields null.
 */
package app.data

import importing.ImportCommitManifest
import importing.ImportJobId
import importing.ImportPhase
import importing.ImportStagingKey
import importing.ImportStatus
import importing.ImportWorkflow
import importing.PreparedFileState
import java.util.Locale
import reader.domain.model.PublicationId

/** How import workflows are stored in import_job: enum names in lower case. */
internal object WorkflowCodecs {
    /** The key of a managed copy: the publication's raw file (raw/<publication id>.bin). */
    val managedKeyPattern = Regex(".*raw/[^/]+\\.bin")

    /**
     * Locale.ROOT keeps the case mapping the same on every device locale; an unknown name makes
     * valueOf throw IllegalArgumentException.
     */
    fun phase(value: String): ImportPhase = ImportPhase.valueOf(value.uppercase(Locale.ROOT))

    fun status(value: String): ImportStatus = ImportStatus.valueOf(value.uppercase(Locale.ROOT))

    fun prepared(value: String): PreparedFileState = PreparedFileState.valueOf(value.uppercase(Locale.ROOT))

    /**
     * Any enum is stored as its name in lower case, which the decoders above reverse.
     */
    fun encode(value: Enum<*>): String = value.name.lowercase(Locale.ROOT)
}

/** The import_job row of this workflow. */
internal fun ImportWorkflow.toImportJobEntity(createdAtMs: Long, updatedAtMs: Long): ImportJobEntity = ImportJobEntity(
    id = jobId.value,
    stagingKey = stagingKey.value,
    phase = WorkflowCodecs.encode(phase),
    status = WorkflowCodecs.encode(status),
    contentSha256 = contentSha256,
    preparedFileState = preparedFileState?.let(WorkflowCodecs::encode),
    publicationId = manifest?.publicationId?.value,
    errorCode = error?.stableCode,
    createdAtMs = createdAtMs,
    updatedAtMs = updatedAtMs,
)

/** One stored import job as listed for recovery. */
internal data class ImportJobSnapshot(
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
