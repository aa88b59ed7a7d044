/*
 * Defines the Room row for the import_job table: one import job per string id, with phase, status,
 * nullable result fields and millisecond timestamps.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "import_job")
data class ImportJobEntity(
    @PrimaryKey val id: String,
    val stagingKey: String,
    val phase: String,
    val status: String,
    val contentSha256: String?,
    val preparedFileState: String?,
    val publicationId: String?,
    val errorCode: String?,
    val createdAtMs: Long,
    val updatedAtMs: Long,
)
