/*
 * Defines an identified image block that needs only an id and a reference. The caption, inline
 * flag, language and direction have defaults, so serialized forms may leave those fields out.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class Image(
	override val id: BlockId,
	val reference: ImageReference,
	val caption: List<TextRun> = emptyList(),
	val inline: Boolean = false,
	val language: LanguageTag? = null,
	val direction: TextDirection = TextDirection.AUTO
) : Identified {
	/**
	 * Slots follow constructor parameter order, and ImageSerializer reads slots 2 and 5 with !!,
	 * so those two must stay non-null.
	 */
	public companion object {
		/** Serializers of the caption and direction fields, created on first use. */
		@JvmField
		public val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
			null,
			null,
			lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TextRun.serializer()) },
			null,
			null,
			lazy(LazyThreadSafetyMode.PUBLICATION) { TextDirection.serializer() }
		)
	}
}
