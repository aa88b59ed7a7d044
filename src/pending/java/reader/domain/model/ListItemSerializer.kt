/*
 * Serializer for ListItem with a single required element, blocks, encoded as a list of polymorphic
 * blocks.
 */
package reader.domain.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object ListItemSerializer : kotlinx.serialization.internal.GeneratedSerializer<ListItem> {
    /**
     * Each call to DocumentBlockSerializer.serializer() builds a new sealed serializer, so every
     * serialize and deserialize below constructs its own. The six subclasses that serializer knows
     * are the only block types these methods can write or read.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(ListSerializer(DocumentBlockSerializer.serializer()))
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.aldario.ralvilin.reader.domain.model.ListItem", this, 1).apply {
            addElement("blocks", false)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ListItem) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeSerializableElement(descriptor, 0, ListSerializer(DocumentBlockSerializer.serializer()), value.blocks)
        structureEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ListItem {
        val descriptorValue = descriptor
        val compositeDecoder = decoder.beginStructure(descriptorValue)
        var index0: List<Identified>? = null
        var bitMask0 = 0
        var isPending = true
        loopElements@
        while (isPending) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptorValue)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    isPending = false
                }
                0 -> {
                    // A block whose class discriminator names none of those six types fails inside
                    // the sealed serializer.
                    index0 = compositeDecoder.decodeSerializableElement(descriptorValue, 0, ListSerializer(DocumentBlockSerializer.serializer()), index0)
                    bitMask0 = (bitMask0 or 1)
                }
                else -> {
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptorValue)
        // blocks is required.
        if ((bitMask0 and 1) != 1) {
            // Mask 1 is bit 0 alone; an empty object leaves mask 0, so blocks is reported missing.
            throwMissingFieldException(bitMask0, 1, descriptorValue)
        }
        // An empty decoded list passes the mask check but is rejected by the ListItem constructor.
        return ListItem(
            blocks = index0!!,
        )
    }
}
