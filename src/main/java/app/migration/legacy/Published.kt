/*
 * Outcome when this checker's own update made the publication visible.
 */
package app.migration.legacy

data class Published(val publicationId: String) : MigrationOutcome
