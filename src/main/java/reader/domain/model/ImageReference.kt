package reader.domain.model

import kotlinx.serialization.Serializable

/** Points an image block at its resource. */
@Serializable
data class ImageReference(
    val resourceId: ResourceId,
    val mediaTypeHint: String? = null,
    val altText: String? = null,
    val title: String? = null,
)
