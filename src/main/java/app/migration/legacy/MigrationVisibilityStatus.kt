/*
 * Snapshot of a job's visibility state and its three readiness flags.
 */
package app.migration.legacy

data class MigrationVisibilityStatus(
    val jobId: String,
    val publicationId: String,
    val state: String,
    val dbReady: Boolean,
    val filesReady: Boolean,
    val locatorReady: Boolean,
)
