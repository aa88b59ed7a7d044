package reader.domain.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Every property has a default, so an empty input object decodes to a metadata value with empty
 * lists and nulls.
 */
@kotlinx.serialization.Serializable(with = reader.domain.model.PublicationDocumentMetadataSerializer::class)
public data class PublicationDocumentMetadata(
    public val contributors: List<reader.domain.model.Contributor> = emptyList(),
    public val programUsed: String? = null,
    public val date: reader.domain.model.PublicationDate? = null,
    public val sourceUrls: List<String> = emptyList(),
    public val sourceOcr: String? = null,
    public val version: String? = null,
    public val history: String? = null,
) {
    // Called by the serializer; each bit of seen0 marks a decoded property.
    internal constructor(
        seen0: Int,
        contributors: List<reader.domain.model.Contributor>?,
        programUsed: String?,
        date: reader.domain.model.PublicationDate?,
        sourceUrls: List<String>?,
        sourceOcr: String?,
        version: String?,
        history: String?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this(
        contributors = if ((seen0 and 1) == 0) emptyList() else contributors!!,
        programUsed = if ((seen0 and 2) == 0) null else programUsed,
        date = if ((seen0 and 4) == 0) null else date,
        sourceUrls = if ((seen0 and 8) == 0) emptyList() else sourceUrls!!,
        sourceOcr = if ((seen0 and 0x10) == 0) null else sourceOcr,
        version = if ((seen0 and 0x20) == 0) null else version,
        history = if ((seen0 and 0x40) == 0) null else history,
    )

    /**
     * Only the list properties, at indices 0 and 3, get lazily created serializers; other slots
     * stay null.
     */
    public companion object {
        // Serializers of the properties that need one, created on first use.
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: Array<Lazy<kotlinx.serialization.KSerializer<Any?>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(reader.domain.model.Contributor.serializer()) as kotlinx.serialization.KSerializer<Any?> },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) as kotlinx.serialization.KSerializer<Any?> },
            null,
            null,
            null,
        )

        public fun serializer(): kotlinx.serialization.KSerializer<reader.domain.model.PublicationDocumentMetadata> {
            return reader.domain.model.PublicationDocumentMetadataSerializer
        }
    }

}
