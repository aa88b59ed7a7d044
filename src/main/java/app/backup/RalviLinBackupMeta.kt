/*
 * Metadata stored with a backup: a creation timestamp and a Room schema version, both required
 * when decoding.
 */
package app.backup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serial name of this type, independent of its Kotlin package and class name.
 */
@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.RalviLinBackupMeta")
data class RalviLinBackupMeta(
    val backupTimeInMills: Long,
    val roomVersion: Int,
)
