/*
 * Reads and writes ImageReference as a four-element structure: a required resourceId and three
 * optional nullable strings. The addElement order, the childSerializers order and the
 * when-branches all refer to elements by the same indices, so they must stay aligned. Decoding
 * records each element it sees in a bit mask and builds the object only if resourceId's bit is
 * set. Encoding always writes resourceId and writes the other three only when they are non-null or
 * when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reader.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ImageReferenceSerializer : GeneratedSerializer<ImageReference> {
    /**
     * This order fixes element indices 0 to 3. Only resourceId is marked required, so a format may
     * leave out the other three keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.aldario.ralvilin.reader.domain.model.ImageReference",
            generatedSerializer = this,
            elementsCount = 4,
        ).apply {
            addElement("resourceId", isOptional = false)
            addElement("mediaTypeHint", isOptional = true)
            addElement("altText", isOptional = true)
            addElement("title", isOptional = true)
        }

    /**
     * The descriptor takes its element descriptors from this array, so each entry must match the
     * addElement at the same position.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ResourceIdSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): ImageReference {
        val descriptor = this.descriptor
        val document = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read. For input that has only resourceId and title, the
        // mask ends as 0b1001.
        var fieldsDecoded = 0
        var resourceId: ResourceId? = null
        var mediaTypeHint: String? = null
        var altText: String? = null
        var title: String? = null
        decoding@
        while (true) {
            // Indices arrive in the order the input presents them, and elements missing from the
            // input are never reported.
            val index = document.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    // The current value is passed as the previous one, so the decoder may merge
                    // into it if the key repeats.
                    resourceId = document.decodeSerializableElement(descriptor, 0, ResourceIdSerializer, resourceId)
                    fieldsDecoded = fieldsDecoded or 0b1
                }

                1 -> {
                    mediaTypeHint =
                        document.decodeNullableSerializableElement(descriptor, 1, String.serializer(), mediaTypeHint)
                    fieldsDecoded = fieldsDecoded or 0b10
                }

                2 -> {
                    altText = document.decodeNullableSerializableElement(descriptor, 2, String.serializer(), altText)
                    fieldsDecoded = fieldsDecoded or 0b100
                }

                3 -> {
                    title = document.decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
                    fieldsDecoded = fieldsDecoded or 0b1000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure follows the loop so the format finishes this object before the result is
        // checked and built.
        document.endStructure(descriptor)
        // resourceId is required
        if ((fieldsDecoded and 0b1) != 0b1) {
            // Masking with 0b1 isolates resourceId's bit. A mask of 0b1110 gives 0 and throws,
            // naming the missing element from the descriptor.
            throwMissingFieldException(fieldsDecoded, 0b1, descriptor)
        }
        // The non-null assertion relies on the bit check above. Optional elements that were never
        // seen stay null, which is also their default.
        return ImageReference(
            resourceId = resourceId!!,
            mediaTypeHint = mediaTypeHint,
            altText = altText,
            title = title,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ImageReference,
    ) {
        val descriptor = this.descriptor
        val document = encoder.beginStructure(descriptor)
        document.encodeSerializableElement(descriptor, 0, ResourceIdSerializer, value.resourceId)
        // Each optional string is written only when non-null or when the format requests defaults,
        // so a null hint is omitted and decodes back to null.
        if (document.shouldEncodeElementDefault(descriptor, 1) ||
            value.mediaTypeHint != null
        ) {
            document.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.mediaTypeHint)
        }
        if (document.shouldEncodeElementDefault(descriptor, 2) ||
            value.altText != null
        ) {
            document.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.altText)
        }
        if (document.shouldEncodeElementDefault(descriptor, 3) ||
            value.title != null
        ) {
            document.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
        }
        document.endStructure(descriptor)
    }
}
