/*
 * Serializer that writes a ResourceId as a one-element structure whose only field is its string
 * value. In JSON it therefore appears as an object with a value key rather than as a bare string.
 * Decoding requires that key and passes the string to the ResourceId constructor.
 */
package reader.domain.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object ResourceIdSerializer : kotlinx.serialization.internal.GeneratedSerializer<ResourceId> {
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer())
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.aldario.ralvilin.reader.domain.model.ResourceId", this, 1).apply {
            addElement("value", false)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ResourceId) {
        val structureEncoder = encoder.beginStructure(descriptor)
        // Although there is only one field, beginStructure and endStructure wrap it, and that is
        // what produces the object form.
        structureEncoder.encodeStringElement(descriptor, 0, value.value)
        structureEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ResourceId {
        val descriptorValue = descriptor
        val compositeDecoder = decoder.beginStructure(descriptorValue)
        var index0: String? = null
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
                    // If value appears twice, the last string read is kept.
                    index0 = compositeDecoder.decodeStringElement(descriptorValue, 0)
                    bitMask0 = (bitMask0 or 1)
                }
                else -> {
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptorValue)
        // value is required.
        if ((bitMask0 and 1) != 1) {
            // An empty structure leaves mask 0, and 0 and 1 is 0, so the missing value field is
            // reported instead of a ResourceId being built.
            throwMissingFieldException(bitMask0, 1, descriptorValue)
        }
        return ResourceId(
            value = index0!!,
        )
    }
}
