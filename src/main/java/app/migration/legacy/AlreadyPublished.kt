/*
 * Marks a migration job whose publication was already visible, carrying its publication id.
 */
package app.migration.legacy

data class AlreadyPublished(val publicationId: String) : MigrationOutcome
