/*
 * Outcome for a job that is not yet ready to publish.
 */
package app.migration.legacy

data class WaitingForCheckpoints(val jobId: String) : MigrationOutcome
