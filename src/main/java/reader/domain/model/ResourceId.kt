/*
 * Serializable resource identifier wrapper; empty or whitespace-only values throw.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ResourceId(val value: String) {
    init {
        require(value.isNotBlank()) { "ResourceId must not be blank" }
    }
}
