/*
 * Decides a migration job's outcome from its visibility status and publishes the job once every
 * checkpoint is ready and the target passes its existence check.
 */
package app.migration.legacy

class MigrationStatusChecker(
    private val visibility: MigrationVisibility,
    private val integrity: MigrationIntegrity,
) {

    suspend fun checkStatus(jobId: String): MigrationOutcome {
        val status = visibility.findWord(jobId)
            ?: return MissingJob(jobId)
        val id = status.publicationId
        // A job that is already visible returns before its readiness flags are checked.
        if (status.state == "visible") return AlreadyPublished(id)
        // All three flags must be true; any false flag means the job keeps waiting.
        if (!status.dbReady || !status.filesReady || !status.locatorReady) {
            return WaitingForCheckpoints(jobId)
        }
        if (!integrity.checkExists(id)) {
            return TargetCorruptLegacyPreserved(status.publicationId)
        }

        val updated = visibility.database.dao().updateMigrationVisibility(
            jobId = jobId,
            publicationId = id,
            updatedAt = System.currentTimeMillis(),
        )
        if (updated) return Published(status.publicationId)

        // When the update reports no change, the status is read again. A visible state gives
        // AlreadyPublished; anything else, including a status that is now missing, gives
        // WaitingForCheckpoints.
        val reread = visibility.findWord(jobId)
        return if (reread != null && reread.state == "visible") {
            AlreadyPublished(status.publicationId)
        } else {
            WaitingForCheckpoints(jobId)
        }
    }
}
