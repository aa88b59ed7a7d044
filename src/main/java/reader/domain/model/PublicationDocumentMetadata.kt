/*
 * Describes where a publication came from: contributors, the producing program, a date, source
 * URLs, an OCR source, a version and a history. Every property defaults to empty or null and no
 * check runs on construction, so PublicationDocumentMetadata() is a valid empty value.
 */
package reader.domain.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@kotlinx.serialization.Serializable
public data class PublicationDocumentMetadata(
    public val contributors: List<reader.domain.model.Contributor> = emptyList(),
    public val programUsed: String? = null,
    public val date: reader.domain.model.PublicationDate? = null,
    public val sourceUrls: List<String> = emptyList(),
    public val sourceOcr: String? = null,
    public val version: String? = null,
    public val history: String? = null,
) {

    /**
     * Slots follow property order; only contributors (0) and sourceUrls (3) get a built list
     * serializer, and the other slots are null.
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
    }

}
