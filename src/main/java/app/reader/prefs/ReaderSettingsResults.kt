/*
 * Result and status types of the legacy settings and library migration.
 */
package app.reader.prefs

/** Result of loadLegacyPreferences: the legacy settings were migrated before. */
object LegacyPreferencesAlreadyMigrated

/** Result of loadLegacyPreferences: migrated now, with the diagnostic codes of the values that fell back. */
data class LegacyPreferencesMigrated(val diagnosticCodes: Set<String>)

/** State of the legacy library migration. */
enum class SyncProgress { NOT_STARTED, RUNNING, COMPLETED, COMPLETED_WITH_WARNINGS }

/**
 * The migration's progress, with the fingerprint of its source, or null when none is recorded.
 */
data class SyncStatus(val progress: SyncProgress, val sourceVersionFingerprint: String?)
