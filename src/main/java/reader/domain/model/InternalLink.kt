/*
 * Link target that points at a resource, with an optional fragment that must hold non-whitespace
 * text when present; toString prints both fields.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class InternalLink(
    val resourceId: ResourceId,
    val fragment: String? = null,
) : LinkTarget {
    init {
        require(fragment == null || fragment.isNotBlank()) { "Link fragment must not be blank" }
    }

    override fun toString(): String = "Internal(resourceId=$resourceId, fragment=$fragment)"

    companion object
}
