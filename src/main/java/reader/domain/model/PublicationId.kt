/*
 * Wraps a publication identifier string and refuses blank values when constructed.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PublicationId(val value: String) {
    init {
        require(value.isNotBlank()) { "PublicationId must not be blank" }
    }
}
