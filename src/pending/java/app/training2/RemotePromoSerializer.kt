/*
 * Converts RemotePromo to and from its eight serialized fields by index, so the descriptor,
 * childSerializers, deserialize and serialize must all agree on the same order and types. Decoding
 * records each field it sees as one bit in a mask. After the structure ends, a missing bit raises
 * a missing-field error before the object is built. Encoding writes all eight fields in index
 * order.
 */
package app.training2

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
object RemotePromoSerializer : GeneratedSerializer<RemotePromo> {
    /**
     * The second argument of each addElement is false, marking all eight elements as required; the
     * count passed to the descriptor must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.drabevia.ralvilin.training.data.repository.RemotePromo", RemotePromoSerializer, 8).apply {
    addElement("id", false)
    addElement("imageUrl", false)
    addElement("headerInfo", false)
    addElement("bodyInfo", false)
    addElement("promoLink", false)
    addElement("openButtonInfo", false)
    addElement("closeButtonInfo", false)
    addElement("showingFrequency", false)
}

    /**
     * Types are listed by element index: Int for id and showingFrequency, String for the six text
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Int.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): RemotePromo {
        val input = decoder.beginStructure(descriptor)
        // Bit n of seen is set when element n is decoded, so 0x1 stands for id and 0x80 for
        // showingFrequency.
        var seen = 0
        var id = 0
        var imageUrl: String? = null
        var headerInfo: String? = null; var bodyInfo: String? = null; var promoLink: String? = null; var openButtonInfo: String? = null; var closeButtonInfo: String? = null
        var showingFrequency = 0
        // Elements may arrive in any order; the loop ends when decodeElementIndex returns -1,
        // meaning no elements remain.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { id = input.decodeIntElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { imageUrl = input.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { headerInfo = input.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { bodyInfo = input.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { promoLink = input.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { openButtonInfo = input.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                6 -> { closeButtonInfo = input.decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                7 -> { showingFrequency = input.decodeIntElement(descriptor, 7); seen = seen or 0x80 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every element is required
        if ((seen and 0xff) != 0xff) {
            throwMissingFieldException(seen, 0xff, descriptor)
        }
        // Every bit was checked above, so each !! applies to a string that was actually decoded.
        return RemotePromo(id, imageUrl!!, headerInfo!!, bodyInfo!!, promoLink!!, openButtonInfo!!, closeButtonInfo!!, showingFrequency)
    }

    /**
     * Every property is written on each call; no element is skipped even when it holds a default
     * value.
     */
    override fun serialize(encoder: Encoder, value: RemotePromo) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.imageUrl)
        output.encodeStringElement(descriptor, 2, value.headerInfo)
        output.encodeStringElement(descriptor, 3, value.bodyInfo)
        output.encodeStringElement(descriptor, 4, value.promoLink)
        output.encodeStringElement(descriptor, 5, value.openButtonInfo)
        output.encodeStringElement(descriptor, 6, value.closeButtonInfo)
        output.encodeIntElement(descriptor, 7, value.showingFrequency)
        output.endStructure(descriptor)
    }
}
