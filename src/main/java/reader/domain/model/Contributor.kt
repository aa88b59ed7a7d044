/*
 * Serializable record of a named contributor whose role defaults to AUTHOR; construction rejects
 * any blank text.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
public data class Contributor public constructor(
    public val name: String,
    public val role: ContributorRole = ContributorRole.AUTHOR,
    public val sortName: String? = null,
    public val identifier: String? = null,
) {
    /**
     * The optional fields may be null but never blank, so an empty sortName or identifier throws
     * IllegalArgumentException instead of being stored.
     */
    init {
        require(name.isNotBlank()) { "Contributor name must not be blank" }
        if (sortName != null) {
            require(sortName.isNotBlank()) { "Contributor sortName must not be blank" }
        }
        if (identifier != null) {
            require(identifier.isNotBlank()) { "Contributor identifier must not be blank" }
        }
    }
}
