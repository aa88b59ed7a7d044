package reader.domain.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = reader.domain.model.ParagraphSerializer::class)
public data class Paragraph(
    override val id: reader.domain.model.BlockId,
    public val runs: List<reader.domain.model.TextRun>,
    public val language: reader.domain.model.LanguageTag? = null,
    public val direction: reader.domain.model.TextDirection = reader.domain.model.TextDirection.AUTO,
)
    : reader.domain.model.Identified {

    /**
     * Runs this check for decoded values too, so an input with an empty runs array fails at
     * decoding.
     */
    init {
        require(runs.isNotEmpty()) { "Paragraph runs must not be empty" }
    }

    // Called by the serializer; each bit of seen0 marks a decoded property.
    internal constructor(
        seen0: Int,
        id: reader.domain.model.BlockId?,
        runs: List<reader.domain.model.TextRun>?,
        language: reader.domain.model.LanguageTag?,
        direction: reader.domain.model.TextDirection?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this(
        id = run {
            // Mask 3 covers bits 0 and 1, so a missing id or runs throws before either is
            // dereferenced.
            if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, reader.domain.model.ParagraphSerializer.descriptor)
            id!!
        },
        runs = runs!!,
        language = if ((seen0 and 4) == 0) null else language,
        direction = if ((seen0 and 8) == 0) reader.domain.model.TextDirection.AUTO else direction!!,
    )

    /**
     * lazySerializers is indexed by element number; null slots are for elements whose serializer
     * is referenced directly.
     */
    public companion object {
        // Serializers of the properties that need one, created on first use.
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: Array<Lazy<kotlinx.serialization.KSerializer<Any?>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(reader.domain.model.TextRun.serializer()) as kotlinx.serialization.KSerializer<Any?> },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { reader.domain.model.TextDirection.serializer() as kotlinx.serialization.KSerializer<Any?> },
        )

        // Returns the hand-written serializer rather than a plugin-generated one.
        public fun serializer(): kotlinx.serialization.KSerializer<reader.domain.model.Paragraph> {
            return reader.domain.model.ParagraphSerializer
        }
    }

}
