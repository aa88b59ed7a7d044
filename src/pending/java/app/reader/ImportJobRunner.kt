package app.reader

import he.applyCommand
import app.data.ImportJobRepository
import app.data.toEntity
import app.reader.document.Clock
import app.reader.document.ImportJobProcessor
import importing.CancelImport
import importing.ImportAcquisitionJob
import importing.ImportPhase
import importing.ImportWorkflow
import importing.MarkFailed
import importing.MarkStaged

/** Creates import jobs and persists the workflow result of each acquisition. */
class ImportJobRunner(
    val repository: ImportJobRepository,
    clock: Clock,
) : ImportJobProcessor {
    /**
     * Records a new job in the ACQUIRING phase with created and updated times both set to the same
     * instant.
     */
    override suspend fun startImport(job: ImportAcquisitionJob) {
        val acquiring = ImportWorkflow(
            id = job.jobId,
            stagingKey = job.stagingKey,
            phase = ImportPhase.ACQUIRING,
        )
        val now = System.currentTimeMillis()
        // Holds by construction, since phase is set to ACQUIRING just above.
        require(acquiring.phase == ImportPhase.ACQUIRING) { "A new import job must start acquiring" }
        repository.database.importJobDao().insertJob(
            acquiring.toEntity(
                createdAtEpochMs = now,
                updatedAtEpochMs = now,
            ),
        )
    }

    /**
     * Applies the job's outcome to the stored workflow; an unknown job id or an outcome still
     * ACQUIRING leaves storage untouched.
     */
    override suspend fun runJob(job: ImportAcquisitionJob) {
        val current = repository.getImportJob(job.jobId) ?: return
        val updated = when (job.outcome) {
            ImportPhase.ACQUIRING -> return
            // A staged outcome must carry a content hash and a failed one an error; requireNotNull
            // throws IllegalArgumentException otherwise.
            ImportPhase.STAGED -> applyCommand(current, MarkStaged(requireNotNull(job.contentSha256)))
            ImportPhase.CANCELLED -> applyCommand(current, CancelImport)
            ImportPhase.FAILED -> applyCommand(current, MarkFailed(requireNotNull(job.error)))
        }
        repository.completeImportJob(updated, System.currentTimeMillis())
    }
}
