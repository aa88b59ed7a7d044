/*
 * Outcome for a job id with no visibility status found.
 */
package app.migration.legacy

data class MissingJob(val jobId: String) : MigrationOutcome
