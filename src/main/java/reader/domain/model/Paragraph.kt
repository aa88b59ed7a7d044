/*
 * A text block of at least one run, with an optional language tag and a direction that defaults to
 * AUTO. Its block id comes from Identified. The companion array is indexed by property position
 * and gives ParagraphSerializer the serializers for runs and direction at slots 1 and 3.
 */
package reader.domain.model

import kotlinx.serialization.builtins.ListSerializer

@kotlinx.serialization.Serializable
public data class Paragraph(
    override val id: reader.domain.model.BlockId,
    public val runs: List<reader.domain.model.TextRun>,
    public val language: reader.domain.model.LanguageTag? = null,
    public val direction: reader.domain.model.TextDirection = reader.domain.model.TextDirection.AUTO,
)
    : reader.domain.model.Identified {

    init {
        // Paragraph(id, emptyList()) throws IllegalArgumentException with this message.
        require(runs.isNotEmpty()) { "Paragraph runs must not be empty" }
    }

    public companion object {
        // Serializers of the properties that need one, created on first use.
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: Array<Lazy<kotlinx.serialization.KSerializer<Any?>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(reader.domain.model.TextRun.serializer()) as kotlinx.serialization.KSerializer<Any?> },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { reader.domain.model.TextDirection.serializer() as kotlinx.serialization.KSerializer<Any?> },
        )
    }

}
