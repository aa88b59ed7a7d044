/*
 * Holds a publication date as human-readable text, machine-readable text or both; init rejects
 * blank strings and an instance with both values null.
 */
package reader.domain.model


@kotlinx.serialization.Serializable
public data class PublicationDate(
    public val displayValue: String? = null,
    public val machineValue: String? = null,
) {
    init {
        require(displayValue == null || displayValue.isNotBlank())
        require(machineValue == null || machineValue.isNotBlank())
        require(displayValue != null || machineValue != null) { "Publication date must contain a value" }
    }

    public companion object {
    }

}
