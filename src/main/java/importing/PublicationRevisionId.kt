/*
 * Wraps a revision identifier string under a fixed serial name, rejecting empty or whitespace-only
 * values at construction.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.importing.PublicationRevisionId")
data class PublicationRevisionId(val value: String) {
    init {
        require(value.isNotBlank()) { "PublicationRevisionId must not be blank" }
    }
}
