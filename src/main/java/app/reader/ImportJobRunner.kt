/*
 * Records import jobs in the repository's job table and moves each one to its final state once
 * acquisition reports an outcome. startImport inserts a new row in the ACQUIRING phase, with its
 * creation and update times set to the same moment. runJob later reads that row back, applies one
 * workflow event chosen from the job's outcome, and passes the result to completeImportJob. runJob
 * therefore relies on startImport having run first for the same jobId.
 */
package app.reader

import he.ImportHelpers
import app.data.PublicationImportRepository
import app.data.toImportJobEntity
import app.reader.document.Clock
import app.reader.document.ImportJobProcessor
import importing.CancelCommand
import importing.Fail
import importing.ImportAcquisitionJob
import importing.ImportJobOutcome
import importing.ImportPhase
import importing.ImportWorkflow
import importing.MarkStaged

/** Creates import jobs and persists the workflow result of each acquisition. */
internal class ImportJobRunner(
    val repository: PublicationImportRepository,
    clock: Clock,
) : ImportJobProcessor {
    override suspend fun startImport(job: ImportAcquisitionJob) {
        val acquiring = ImportWorkflow(
            jobId = job.jobId,
            stagingKey = job.stagingKey,
            phase = ImportPhase.ACQUIRING,
        )
        val now = System.currentTimeMillis()
        require(acquiring.phase == ImportPhase.ACQUIRING) { "A new import job must start acquiring" }
        repository.database.importJobDao().insertJob(
            acquiring.toImportJobEntity(
                createdAtMs = now,
                updatedAtMs = now,
            ),
        )
    }

    override suspend fun runJob(job: ImportAcquisitionJob) {
        // If no row exists for this jobId, the call returns without writing anything.
        val current = repository.getImportJob(job.jobId) ?: return
        val updated = when (job.outcome) {
            // A job that is still RUNNING has no final state yet, so nothing is persisted.
            ImportJobOutcome.RUNNING -> return
            // STAGED requires contentSha256 and RECOVERABLE_FAILURE requires error; if either is
            // null, requireNotNull throws IllegalArgumentException before any write.
            ImportJobOutcome.STAGED -> ImportHelpers.applyEvent(current, MarkStaged(requireNotNull(job.contentSha256)))
            ImportJobOutcome.CANCELLED -> ImportHelpers.applyEvent(current, CancelCommand)
            ImportJobOutcome.RECOVERABLE_FAILURE -> ImportHelpers.applyEvent(current, Fail(requireNotNull(job.error)))
        }
        repository.completeImportJob(updated, System.currentTimeMillis())
    }
}
