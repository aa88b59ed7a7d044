package reader.domain.model

import kotlinx.serialization.internal.SerializationConstructorMarker

@kotlinx.serialization.Serializable(with = reader.domain.model.PublicationDateSerializer::class)
public data class PublicationDate(
    public val displayValue: String? = null,
    public val machineValue: String? = null,
) {
    /**
     * A date needs at least one value, and any value present must be non-blank; both null throws.
     */
    init {
        require(displayValue == null || displayValue.isNotBlank())
        require(machineValue == null || machineValue.isNotBlank())
        // An input with neither field decodes to both null and so fails here.
        require(displayValue != null || machineValue != null) { "Publication date must contain a value" }
    }

    // Called by the serializer; each bit of seen0 marks a decoded property.
    internal constructor(
        seen0: Int,
        displayValue: String?,
        machineValue: String?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this(
        displayValue = if ((seen0 and 1) == 0) null else displayValue,
        machineValue = if ((seen0 and 2) == 0) null else machineValue,
    )

    public companion object {

        public fun serializer(): kotlinx.serialization.KSerializer<reader.domain.model.PublicationDate> {
            return reader.domain.model.PublicationDateSerializer
        }
    }

}
