/*
 * Pairs migrated reader preferences with the diagnostic codes the migration produced.
 */
package app.reader2

data class ReaderPreferencesMigration(
    val preferences: ReaderPreferences,
    val diagnosticCodes: Set<String>,
)
