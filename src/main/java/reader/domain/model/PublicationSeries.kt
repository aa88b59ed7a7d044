/*
 * Serializable series membership: a required non-blank name plus an optional number kept as text.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
public data class PublicationSeries public constructor(
    public val name: String,
    public val number: String? = null,
) {
    init {
        require(name.isNotBlank()) { "Publication series name must not be blank" }
        // A null number means no number is given, while an empty or blank one throws.
        if (number != null) {
            require(number.isNotBlank()) { "Publication series number must not be blank" }
        }
    }
}
