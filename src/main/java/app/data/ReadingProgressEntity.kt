/*
 * Room row for a saved reading position, keyed by publication id together with session scope, so
 * each pair has at most one row. Rows are deleted when their publication is deleted.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "reading_progress",
    primaryKeys = ["publication_id", "session_scope"],
    foreignKeys = [
        ForeignKey(
            entity = PublicationEntity::class,
            parentColumns = ["id"],
            childColumns = ["publication_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * Only resource_id and updated_at_ms are required; block id, text offset, both progression values
 * and the surrounding text are nullable, so a position can be stored with any subset of them.
 */
internal data class ReadingProgressEntity(
    @ColumnInfo(name = "publication_id") val publicationId: String,
    @ColumnInfo(name = "session_scope") val sessionScope: String,
    @ColumnInfo(name = "resource_id") val resourceId: String,
    @ColumnInfo(name = "block_id") val blockId: String?,
    @ColumnInfo(name = "text_offset") val textOffset: Int?,
    @ColumnInfo(name = "progression_in_resource") val progressionInResource: Double?,
    @ColumnInfo(name = "total_progression") val totalProgression: Double?,
    @ColumnInfo(name = "text_before") val textBefore: String?,
    @ColumnInfo(name = "text_after") val textAfter: String?,
    @ColumnInfo(name = "updated_at_ms") val updatedAtMs: Long,
)
