/*
 * Serializable link target holding an external href under the serial name "external"; a blank href
 * fails construction.
 */
package reader.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("external")
public data class External public constructor(
    public val href: String,
) : LinkTarget {
    init {
        require(href.isNotBlank()) { "External link href must not be blank" }
    }
}
