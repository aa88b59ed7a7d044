package app.backup2

import app.backup.RalviLinBackup
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Journaled form of a pending training restore.
@Serializable
@SerialName("com.drabevia.ralvilin.training.data.repository.backup.TrainingRestoreSnapshot")
internal data class TrainingRestoreSnapshot(
    val tables: RalviLinBackup,
    val sequences: Map<String, Long?>?,
)
