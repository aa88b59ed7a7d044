/*
 * Serializes LegacyTextAnchor with kotlinx.serialization as a structure of two required elements,
 * text at index 0 and offset at index 1. deserialize accepts the elements in whatever order the
 * decoder reports them and records each one in a bitmask. It then fails if either element is
 * absent. serialize writes both elements in index order.
 */
package app.migration.legacy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LegacyTextAnchorSerializer : GeneratedSerializer<LegacyTextAnchor> {
    /**
     * Formats see this serial name rather than the Kotlin class name, and the element count 2 must
     * match the two addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.aldario.ralvilin.reader.application.migration.LegacyTextAnchor",
        this,
        2,
    ).apply {
        addElement("text", isOptional = false)
        addElement("offset", isOptional = false)
    }

    /**
     * Array order follows the element indices: String for text, Int for offset.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): LegacyTextAnchor {
        val descriptor = descriptor
        var text: String? = null
        var offset = 0
        // Bit 1 marks text as seen and bit 2 marks offset, so a complete record gives 3.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    text = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    offset = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required
        if ((seen and 3) != 3) {
            // Example: if only text arrived, seen is 1, so the exception reports offset as the
            // missing field.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // text!! cannot fail here because bit 1 proved text was set. The constructor still runs
        // LegacyTextAnchor's init checks, so an offset past the text length, or text longer than
        // 256 characters, throws IllegalArgumentException.
        return LegacyTextAnchor(text!!, offset)
    }

    /**
     * Always writes both elements, text first, regardless of their values.
     */
    override fun serialize(encoder: Encoder, value: LegacyTextAnchor) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.text)
        composite.encodeIntElement(descriptor, 1, value.offset)
        composite.endStructure(descriptor)
    }
}
