package app.reader

import app.data.PublicationImportRepository
import app.reader.document.Clock
import app.reader.document.ProgressPort
import importing.ImportJobId
import importing.ImportWorkflow

/**
 * Writes the given state to the repository unless the stored entry already has the same
 * phase and prepared-file state.
 */
internal class ProgressSyncer(
    private val repository: PublicationImportRepository,
    clock: Clock,
) : ProgressPort {
    override suspend fun load(jobId: ImportJobId): ImportWorkflow? = repository.getImportJob(jobId)

    override suspend fun syncProgress(workflow: ImportWorkflow) {
        val existing = repository.getImportJob(workflow.jobId)
        // A missing entry differs from any state, so the first sync always writes.
        if (existing?.phase != workflow.phase || existing?.preparedFileState != workflow.preparedFileState) {
            repository.completeImportJob(
                workflow = workflow,
                nowMs = System.currentTimeMillis(),
            )
        }
    }
}
