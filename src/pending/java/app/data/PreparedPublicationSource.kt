/*
 * Supplies the job ids of import jobs that are in the prepared phase and not cancelled, by
 * filtering every job that the repository lists.
 */
package app.data

import app.domain.PreparedPublicationIdSource
import importing.ImportPhase
import importing.ImportStatus

internal class PreparedPublicationSource(
    private val repository: PublicationImportRepository,
) : PreparedPublicationIdSource {
    override suspend fun findPreparedIds(): List<String> =
        repository.listImportJobs()
            .filter { it.phase == ImportPhase.PREPARED && it.status != ImportStatus.CANCELLED }
            .map { it.jobId }
}
