/*
 * Serializable publishing details where every field is optional, defaults to null and is not
 * validated.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
public data class PublicationPublishMetadata(
    val city: String? = null,
    val year: String? = null,
    val isbn: String? = null,
)
