/*
 * Serializer for ContentList under the serial name "list", with six elements in constructor order.
 * Encoding always writes id, ordered and items, and writes the three optional fields only when
 * they differ from their defaults or the format asks for defaults. Decoding accepts elements in
 * any order and records each one seen in a bit mask. It then checks that the required ones arrived
 * and builds the value through the constructor, so the constructor's checks still apply.
 */
package reader.domain.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object ContentListSerializer : kotlinx.serialization.internal.GeneratedSerializer<ContentList> {
    /**
     * Index order here must match the addElement calls below. Positions 2 and 4 are nullable
     * because startIndex and language may be null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        BlockIdSerializer,
        Boolean.serializer(),
        Int.serializer().nullable,
        ListSerializer(ListItem.serializer()),
        LanguageTagSerializer.nullable,
        TextDirection.serializer()
    )
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("list", this, 6).apply {
            addElement("id", false)
            addElement("ordered", false)
            // true marks an optional element: input may omit it, and the constructor default is
            // used instead.
            addElement("startIndex", true)
            addElement("items", false)
            addElement("language", true)
            addElement("direction", true)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContentList) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeSerializableElement(descriptor, 0, BlockIdSerializer, value.id)
        structureEncoder.encodeBooleanElement(descriptor, 1, value.ordered)
        // With a format that drops defaults, a null startIndex is not written at all, while a
        // value such as 5 is always written.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || value.startIndex != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.startIndex)
        }
        structureEncoder.encodeSerializableElement(descriptor, 3, ListSerializer(ListItem.serializer()), value.items)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || value.language != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 4, LanguageTagSerializer, value.language)
        }
        // direction is compared against AUTO, its constructor default, so any other direction is
        // written while AUTO is skipped unless defaults are requested.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 5) || value.direction != TextDirection.AUTO) {
            structureEncoder.encodeSerializableElement(descriptor, 5, TextDirection.serializer(), value.direction)
        }
        structureEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ContentList {
        val descriptorValue = descriptor
        val compositeDecoder = decoder.beginStructure(descriptorValue)
        var index0: BlockId? = null
        // Bit i is set once element i is read; only the bits for indexes 0, 1 and 3 are checked
        // afterwards.
        var bitMask0 = 0
        var index1 = false
        var index2: Int? = null
        var index3: List<ListItem>? = null
        var index4: LanguageTag? = null
        var index5: TextDirection? = null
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
                    index1 = compositeDecoder.decodeBooleanElement(descriptorValue, 1)
                    bitMask0 = (bitMask0 or 2)
                }
                2 -> {
                    index2 = compositeDecoder.decodeNullableSerializableElement(descriptorValue, 2, Int.serializer(), index2)
                    bitMask0 = (bitMask0 or 4)
                }
                3 -> {
                    index3 = compositeDecoder.decodeSerializableElement(descriptorValue, 3, ListSerializer(ListItem.serializer()), index3)
                    bitMask0 = (bitMask0 or 8)
                }
                4 -> {
                    index4 = compositeDecoder.decodeNullableSerializableElement(descriptorValue, 4, LanguageTagSerializer, index4)
                    bitMask0 = (bitMask0 or 16)
                }
                5 -> {
                    index5 = compositeDecoder.decodeSerializableElement(descriptorValue, 5, TextDirection.serializer(), index5)
                    bitMask0 = (bitMask0 or 32)
                }
                else -> {
                    // An index outside 0..5 cannot be matched to a field, so decoding stops with
                    // an error rather than skipping it.
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptorValue)
        // id, ordered and items are required.
        if ((bitMask0 and 11) != 11) {
            // 11 is 1 + 2 + 8, the bits of id, ordered and items. A payload with only id and items
            // gives mask 9; 9 and 11 is 9, not 11, so the missing ordered field is reported.
            throwMissingFieldException(bitMask0, 11, descriptorValue)
        }
        // The !! calls hold because the mask check passed, and a missing direction falls back to
        // AUTO. The init checks still reject bad input, such as an empty items list.
        return ContentList(
            id = index0!!,
            ordered = index1,
            startIndex = index2,
            items = index3!!,
            language = index4,
            direction = index5 ?: TextDirection.AUTO,
        )
    }
}
