/*
 * Loads a job's workflow, null when none is kept, and stores its progress.
 */
package app.reader.document

import importing.ImportJobId
import importing.ImportWorkflow

/** Port: where import workflows are kept between the steps of a run. */
internal interface ProgressPort {
    suspend fun load(jobId: ImportJobId): ImportWorkflow?

    suspend fun syncProgress(workflow: ImportWorkflow)
}
