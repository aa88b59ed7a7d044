/*
 * Interface through which an import stores a parsed publication for its staged job.
 */
package app.flow.internal

import app.reader.document.ParsedPublication
import importing.ImportAcquisitionJob
import importing.ImportWorkflow
import reader.domain.model.Publication

/** Port: stores a parsed publication for a staged job; the PREPARED workflow it leaves. */
internal interface DocumentPreparer {
    /**
     * Returns the workflow left in the PREPARED state.
     */
    suspend fun prepare(claim: ImportAcquisitionJob, plan: Publication, parsed: ParsedPublication): ImportWorkflow
}
