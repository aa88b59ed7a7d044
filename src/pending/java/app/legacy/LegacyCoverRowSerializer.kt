/*
 * Converts LegacyCoverRow to and from a structure of three elements, id, filePath and bookId,
 * under the same serial name the data class declares. Decoding reads elements in whatever order
 * the decoder yields them, holds each in a local and records it in a bit mask. Only after the
 * structure ends does it check that all three arrived and build the row. Encoding writes the same
 * three elements in index order 0, 1, 2.
 */
package app.legacy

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
object LegacyCoverRowSerializer : GeneratedSerializer<LegacyCoverRow> {
    /**
     * The element indices set here are the ones deserialize and serialize pass by number: 0 is id,
     * 1 is filePath and 2 is bookId.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.aldario.ralvilin.reader.data.migration.LegacyCoverRow", this, 3).apply {
        addElement("id", isOptional = false)
        addElement("filePath", isOptional = false)
        addElement("bookId", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): LegacyCoverRow {
        val dec = decoder.beginStructure(descriptor)
        var idx: Int
        var bitMask0 = 0
        var local0: Long = 0
        var local1: String? = null
        var local2: Long = 0
        loop@ while (true) {
            idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    local0 = dec.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = dec.decodeLongElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // Bit 1 marks id, bit 2 marks filePath and bit 4 marks bookId, so a complete row gives 7;
        // with filePath absent the mask is 1 or 4 = 5, which fails the test and throws naming the
        // missing element, while a repeated element just overwrites its local.
        if (7 != bitMask0 and 7) throwMissingFieldException(bitMask0, 7, descriptor)
        return LegacyCoverRow(id = local0, filePath = local1!!, bookId = local2)
    }

    override fun serialize(encoder: Encoder, value: LegacyCoverRow) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeLongElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.filePath)
        enc.encodeLongElement(descriptor, 2, value.bookId)
        enc.endStructure(descriptor)
    }
}
