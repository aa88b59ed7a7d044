/*
 * Serializable pairing of backed-up table data with a sqlite_sequence counter per table name.
 */
package app.backup2

import app.backup.RalviLinBackup
import kotlinx.serialization.Serializable

@Serializable
internal data class TrainingRestoreSnapshot(
    val tables: RalviLinBackup,
    val sequences: Map<String, Long>
)
