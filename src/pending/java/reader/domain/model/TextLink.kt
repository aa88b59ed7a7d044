package reader.domain.model

import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * target is required; title is optional and defaults to null.
 */
@kotlinx.serialization.Serializable(with = reader.domain.model.TextLinkSerializer::class)
public data class TextLink(
    public val target: reader.domain.model.InternalLinkTarget,
    public val title: String? = null,
) {
    /**
     * Blank titles are rejected, including decoded ones; null means no title.
     */
    init {
        require(title == null || title.isNotBlank()) { "Link title must not be blank" }
    }

    // Called by the serializer; each bit of seen0 marks a decoded property.
    internal constructor(
        seen0: Int,
        target: reader.domain.model.InternalLinkTarget?,
        title: String?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this(
        target = run {
            // Only bit 0 is checked; a missing title just falls back to null.
            if (1 != (seen0 and 1)) throwMissingFieldException(seen0, 1, reader.domain.model.TextLinkSerializer.descriptor)
            target!!
        },
        title = if ((seen0 and 2) == 0) null else title,
    )

    /**
     * Slot 0 holds the target serializer; slot 1 is null because title uses a built-in String
     * serializer.
     */
    public companion object {
        // Serializers of the properties that need one, created on first use.
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: Array<Lazy<kotlinx.serialization.KSerializer<Any?>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { reader.domain.model.InternalLinkTarget.serializer() as kotlinx.serialization.KSerializer<Any?> },
            null,
        )

        public fun serializer(): kotlinx.serialization.KSerializer<reader.domain.model.TextLink> {
            return reader.domain.model.TextLinkSerializer
        }
    }

}
