/*
 * Serializer for Footnote under the serial name "footnote", with five elements: id and runs are
 * required, while backlink, language and direction are optional. serialize always writes the first
 * two and writes the rest only when they differ from their defaults or the format asks for
 * defaults. deserialize reads elements in whatever order the decoder yields them and marks each
 * one in a bit mask. It builds the Footnote once id and runs are confirmed.
 */
package reader.domain.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object FootnoteSerializer : kotlinx.serialization.internal.GeneratedSerializer<Footnote> {
    /**
     * Positions follow element indexes 0 to 4. backlink and language are wrapped as nullable to
     * match the nullable encode and decode calls.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        BlockIdSerializer,
        ListSerializer(InlineNode.serializer()),
        InternalLinkSerializer.nullable,
        LanguageTagSerializer.nullable,
        TextDirection.serializer()
    )
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("footnote", this, 5).apply {
            addElement("id", false)
            addElement("runs", false)
            addElement("backlink", true)
            addElement("language", true)
            addElement("direction", true)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Footnote) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeSerializableElement(descriptor, 0, BlockIdSerializer, value.id)
        structureEncoder.encodeSerializableElement(descriptor, 1, ListSerializer(InlineNode.serializer()), value.runs)
        // A footnote with no backlink leaves the key out when defaults are not encoded, and
        // decoding then keeps index2 as null.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || value.backlink != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 2, InternalLinkSerializer, value.backlink)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 3) || value.language != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 3, LanguageTagSerializer, value.language)
        }
        // By default only a direction other than AUTO is written, since AUTO is what decoding
        // substitutes when the element is absent.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || value.direction != TextDirection.AUTO) {
            structureEncoder.encodeSerializableElement(descriptor, 4, TextDirection.serializer(), value.direction)
        }
        structureEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Footnote {
        val descriptorValue = descriptor
        val compositeDecoder = decoder.beginStructure(descriptorValue)
        var index0: BlockId? = null
        // Bits 1, 2, 4, 8 and 16 mark elements 0 through 4 as read.
        var bitMask0 = 0
        var index1: List<InlineNode>? = null
        var index2: InternalLink? = null
        var index3: LanguageTag? = null
        var index4: TextDirection? = null
        var isPending = true
        loopElements@
        while (isPending) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptorValue)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    isPending = false
                }
                0 -> {
                    index0 = compositeDecoder.decodeSerializableElement(descriptorValue, 0, BlockIdSerializer, index0)
                    bitMask0 = (bitMask0 or 1)
                }
                1 -> {
                    index1 = compositeDecoder.decodeSerializableElement(descriptorValue, 1, ListSerializer(InlineNode.serializer()), index1)
                    bitMask0 = (bitMask0 or 2)
                }
                2 -> {
                    // A backlink that is present but null decodes as null and still sets bit 4,
                    // which the required check ignores.
                    index2 = compositeDecoder.decodeNullableSerializableElement(descriptorValue, 2, InternalLinkSerializer, index2)
                    bitMask0 = (bitMask0 or 4)
                }
                3 -> {
                    index3 = compositeDecoder.decodeNullableSerializableElement(descriptorValue, 3, LanguageTagSerializer, index3)
                    bitMask0 = (bitMask0 or 8)
                }
                4 -> {
                    index4 = compositeDecoder.decodeSerializableElement(descriptorValue, 4, TextDirection.serializer(), index4)
                    bitMask0 = (bitMask0 or 16)
                }
                else -> {
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptorValue)
        // id and runs are required.
        if ((bitMask0 and 3) != 3) {
            // 3 covers bits 1 and 2, for id and runs. Input with runs but no id yields mask 2; 2
            // and 3 is 2, so the exception is thrown. Optional bits never affect this test.
            throwMissingFieldException(bitMask0, 3, descriptorValue)
        }
        // index4 is null when direction was absent, so AUTO is passed in, matching the value that
        // serialize skips.
        return Footnote(
            id = index0!!,
            runs = index1!!,
            backlink = index2,
            language = index3,
            direction = index4 ?: TextDirection.AUTO,
        )
    }
}
