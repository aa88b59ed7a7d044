package importing

import kotlinx.serialization.Serializable
import reader.domain.model.PublicationId

/** Command to switch a publication's active revision, by default preserving progress and settings. */
@Serializable
data class SwitchActiveRevisionPreservingState(
    val publicationId: PublicationId,
    val expectedActiveRevisionId: PublicationRevisionId,
    val newRevisionId: PublicationRevisionId,
    val preserveProgress: Boolean = true,
    val preserveSettings: Boolean = true,
) : ImportCommand
