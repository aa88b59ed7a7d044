/*
 * Room entity for one stored chunk, keyed by publication, window and chunk index, so each window's
 * chunks are unique and ordered.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * One chunk of a content window of a publication's document; a window's JSON is split into chunks
 * of at most 32,768 UTF-16 units.
 */
@Entity(
    tableName = "publication_content_chunk",
    primaryKeys = ["publication_id", "window_index", "chunk_index"],
    foreignKeys = [ForeignKey(entity = PublicationEntity::class, parentColumns = ["id"], childColumns = ["publication_id"], onDelete = ForeignKey.CASCADE)],
)
/**
 * Deleting the publication row deletes its chunks through the cascading foreign key.
 */
data class PublicationContentChunkEntity(
    @ColumnInfo(name = "publication_id") val publicationId: String,
    @ColumnInfo(name = "window_index") val windowIndex: Int,
    @ColumnInfo(name = "chunk_index") val chunkIndex: Int,
    val payload: String,
)
