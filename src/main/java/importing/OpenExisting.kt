package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.PublicationId

/** Duplicate resolution that opens the existing publication instead of creating a new one. */
@Serializable
@SerialName("open_existing")
data class OpenExisting(
    val publicationId: PublicationId,
) : ImportPlan
