/*
 * Pairs a stored publication document with every content chunk row sharing its publicationId,
 * which Room fills through the @Relation when this type is queried.
 */
package app.data

import androidx.room.Embedded
import androidx.room.Relation

internal data class IndexedPublicationDocument(
    @Embedded val document: PublicationDocumentEntity,
    @Relation(
        parentColumn = "publicationId",
        entityColumn = "publicationId",
        entity = PublicationContentChunkEntity::class,
    )
    val chunks: List<PublicationContentChunkEntity>,
)
