/*
 * Serializer for ReadingProgress with two required elements: sessionScope as a plain string, and
 * locator through Locator's own serializer. Decoding collects both in any order and tracks them in
 * a bit mask. It throws if either is absent before calling the constructor.
 */
package reader.domain.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object ReadingProgressSerializer : kotlinx.serialization.internal.GeneratedSerializer<ReadingProgress> {
    /**
     * Order matches indexes 0 and 1 in the descriptor and in the encode and decode calls.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), Locator.serializer())
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.aldario.ralvilin.reader.domain.model.ReadingProgress", this, 2).apply {
            addElement("sessionScope", false)
            addElement("locator", false)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ReadingProgress) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeStringElement(descriptor, 0, value.sessionScope)
        // locator is written after sessionScope. Output order follows the indexes, while input
        // order is free.
        structureEncoder.encodeSerializableElement(descriptor, 1, Locator.serializer(), value.locator)
        structureEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ReadingProgress {
        val descriptorValue = descriptor
        val compositeDecoder = decoder.beginStructure(descriptorValue)
        var index0: String? = null
        var bitMask0 = 0
        var index1: Locator? = null
        var isPending = true
        loopElements@
        while (isPending) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptorValue)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    isPending = false
                }
                0 -> {
                    // A repeated sessionScope simply overwrites the earlier string.
                    index0 = compositeDecoder.decodeStringElement(descriptorValue, 0)
                    bitMask0 = (bitMask0 or 1)
                }
                1 -> {
                    index1 = compositeDecoder.decodeSerializableElement(descriptorValue, 1, Locator.serializer(), index1)
                    bitMask0 = (bitMask0 or 2)
                }
                else -> {
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptorValue)
        // Both sessionScope and locator are required.
        if ((bitMask0 and 3) != 3) {
            // 3 is bits 1 and 2. Input holding only locator gives mask 2; 2 and 3 is 2, so
            // sessionScope is reported missing.
            throwMissingFieldException(bitMask0, 3, descriptorValue)
        }
        // A decoded sessionScope that is blank, such as three spaces, passes the mask check but
        // fails the constructor's require with IllegalArgumentException.
        return ReadingProgress(
            sessionScope = index0!!,
            locator = index1!!,
        )
    }
}
