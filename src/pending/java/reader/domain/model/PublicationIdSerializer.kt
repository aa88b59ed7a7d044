/*
 * Encodes PublicationId as a structure with a single required string element named value, and
 * decodes it back. The non-blank check is left to the PublicationId constructor.
 */
package reader.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PublicationIdSerializer : GeneratedSerializer<PublicationId> {
    /**
     * value is the only element and it has no default, so it is marked as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.aldario.ralvilin.reader.domain.model.PublicationId", generatedSerializer = this, elementsCount = 1).also {
        it.addElement(name = "value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): PublicationId {
        val descriptor: SerialDescriptor = descriptor
        val structured = decoder.beginStructure(descriptor = descriptor)
        var value: String? = null
        // Bit 1 is set once value has been read.
        var count = 0
        var index = 0
        var readAll = true

        // Reads keys until the decoder returns -1. Any index other than 0 throws
        // UnknownFieldException.
        while (readAll) {
            index = structured.decodeElementIndex(descriptor = descriptor)

            when (index) {
                0 -> {
                    value = structured.decodeStringElement(descriptor = descriptor, index = 0)
                    count = count or 1
                }

                -1 -> readAll = false
                else -> throw UnknownFieldException(index)
            }
        }

        structured.endStructure(descriptor = descriptor)
        // Input without value throws here, before the value!! below could fail.
        if (count and 1 != 1) {
            throwMissingFieldException(count, 1, descriptor)
        }
        // A blank string gets through decoding, but the PublicationId init block then throws
        // IllegalArgumentException.
        return PublicationId(
            value = value!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PublicationId) {
        val descriptor: SerialDescriptor = descriptor
        val structured = encoder.beginStructure(descriptor = descriptor)
        // value is always written, because there is no default for it to match.
        structured.encodeStringElement(descriptor = descriptor, index = 0, value = value.value)
        
        structured.endStructure(descriptor = descriptor)
    }
}
