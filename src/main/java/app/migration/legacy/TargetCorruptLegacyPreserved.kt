/*
 * Outcome when checkpoints were ready but the target publication failed its existence check.
 */
package app.migration.legacy

data class TargetCorruptLegacyPreserved(val publicationId: String) : MigrationOutcome
