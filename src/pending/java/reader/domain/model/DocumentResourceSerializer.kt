/*
 * Converts DocumentResource to and from a four-element structure with the fields resourceId,
 * language, direction and blocks. The descriptor fixes each element's index, and childSerializers,
 * deserialize and serialize all rely on those same indexes. The direction and blocks serializers
 * are read from DocumentResource.childSerializers at slots 2 and 3, so those slots must not be
 * null. Decoding records each element it reads in a bitmask and fills in defaults for absent
 * optional ones. Encoding leaves out language and direction while they hold their defaults, unless
 * the format asks for defaults to be written.
 */
package reader.domain.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DocumentResourceSerializer : GeneratedSerializer<DocumentResource> {
    /**
     * Element order here sets the index every method uses. resourceId and blocks are required;
     * language and direction may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.aldario.ralvilin.reader.domain.model.DocumentResource", generatedSerializer = this, elementsCount = 4).also {
        it.addElement(name = "resourceId", isOptional = false)
        it.addElement(name = "language", isOptional = true)
        it.addElement(name = "direction", isOptional = true)
        it.addElement(name = "blocks", isOptional = false)
    }

    /**
     * The order must match the descriptor. Entries 2 and 3 are resolved lazily from
     * DocumentResource and throw NullPointerException if those slots are null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParametersSerializers = DocumentResource.childSerializers

        return arrayOf(
            ResourceIdSerializer,
            LanguageTagSerializer.nullable,
            typeParametersSerializers[2]!!.value,
            typeParametersSerializers[3]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): DocumentResource {
        val descriptor: SerialDescriptor = descriptor
        val structured = decoder.beginStructure(descriptor = descriptor)
        val typeParametersSerializers = DocumentResource.childSerializers
        var resourceId: ResourceId? = null
        var language: LanguageTag? = null
        var direction: TextDirection? = null
        var blocks: List<Identified>? = null
        // Bitmask of the elements read so far: 1 is resourceId, 2 is language, 4 is direction and
        // 8 is blocks.
        var count = 0
        var index = 0
        var readAll = true

        // Reads keys in whatever order the input supplies them until the decoder returns -1. Any
        // index outside 0..3 raises UnknownFieldException.
        while (readAll) {
            index = structured.decodeElementIndex(descriptor = descriptor)

            when (index) {
                0 -> {
                    // previousValue hands any value already read for this key to the deserializer
                    // when the same key appears again.
                    resourceId = structured.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ResourceIdSerializer,
                        previousValue = resourceId
                    )

                    count = count or 1
                }

                1 -> {
                    // The nullable decode accepts an explicit null for language as well as a
                    // value.
                    language = structured.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = LanguageTagSerializer,
                        previousValue = language
                    )

                    count = count or 2
                }

                2 -> {
                    // The unchecked cast holds only while slot 2 of
                    // DocumentResource.childSerializers is the TextDirection serializer.
                    @Suppress("UNCHECKED_CAST")
                    direction = structured.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = typeParametersSerializers[2]!!.value as DeserializationStrategy<TextDirection>,
                        previousValue = direction
                    )

                    count = count or 4
                }

                3 -> {
                    // The unchecked cast holds only while slot 3 is a serializer for the list of
                    // blocks.
                    @Suppress("UNCHECKED_CAST")
                    blocks = structured.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = typeParametersSerializers[3]!!.value as DeserializationStrategy<List<Identified>>,
                        previousValue = blocks
                    )

                    count = count or 8
                }

                -1 -> readAll = false
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure must be closed before the missing-field check, so the decoder finishes
        // consuming the object even when the check then fails.
        structured.endStructure(descriptor = descriptor)
        // "resourceId" and "blocks" are required
        if (count and 9 != 9) {
            // The required mask 9 is 1 (resourceId) plus 8 (blocks). For example, count 7 gives 7
            // and 9 = 1, so blocks is reported missing.
            throwMissingFieldException(count, 9, descriptor)
        }
        return DocumentResource(
            resourceId = resourceId!!,
            language = language,
            direction = if (count and 4 == 0) {
                // When bit 4 is unset the input had no direction, so the value falls back to AUTO,
                // the same value serialize leaves out.
                TextDirection.AUTO
            } else {
                direction!!
            },
            blocks = blocks!!,
        )
    }

    /**
     * Writes elements in index order. resourceId and blocks are always written; language and
     * direction are written only when needed.
     */
    override fun serialize(encoder: Encoder, value: DocumentResource) {
        val descriptor: SerialDescriptor = descriptor
        val structured = encoder.beginStructure(descriptor = descriptor)
        val typeParametersSerializers = DocumentResource.childSerializers
        (structured.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ResourceIdSerializer,
            value = value.resourceId
        ))

        // language is written when it is non-null, or when the format requests defaults. In the
        // second case a null language is written as an explicit null.
        if (structured.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.language != null) {
            (structured.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = LanguageTagSerializer,
                value = value.language
            ))
        }

        // A direction of AUTO is skipped unless the format requests defaults, and deserialize
        // restores AUTO when the element is missing.
        if (structured.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.direction != TextDirection.AUTO) {
            @Suppress("UNCHECKED_CAST")
            (structured.encodeSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = typeParametersSerializers[2]!!.value as SerializationStrategy<TextDirection>,
                value = value.direction
            ))
        }

        @Suppress("UNCHECKED_CAST")
        (structured.encodeSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = typeParametersSerializers[3]!!.value as SerializationStrategy<List<Identified>>,
            value = value.blocks
        ))

        // Closes the structure. This call must follow every element write.
        structured.endStructure(descriptor = descriptor)
    }
}
