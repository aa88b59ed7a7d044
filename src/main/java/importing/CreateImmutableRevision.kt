/*
 * Serializable import command, tagged create_immutable_revision, carrying the publication, new
 * revision id and content hash.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.PublicationId

@Serializable
@SerialName("create_immutable_revision")
data class CreateImmutableRevision(
    val publicationId: PublicationId,
    val revisionId: PublicationRevisionId,
    val contentSha256: String,
) : ImportCommand
