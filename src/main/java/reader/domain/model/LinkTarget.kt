package reader.domain.model

import kotlinx.serialization.Serializable

/** Where a text link points: an internal resource, a footnote block, or an external address. */
@Serializable
sealed interface LinkTarget
