/*
 * Room row keyed by publication id, holding schema version, JSON payload, plain text and optional
 * header JSON.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "publication_document")
internal data class PublicationDocumentEntity(
    @PrimaryKey val publicationId: String,
    val schemaVersion: Int,
    val payloadJson: String,
    val plainText: String,
    val headerJson: String? = null
)
