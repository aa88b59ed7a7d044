/*
 * Converts LegacyFileLocationRow to and from a structure of three required elements, id, filePath
 * and bookId, using the serial name declared on the data class. deserialize loops over the indices
 * the decoder reports, stores each value in a local and sets a bit for it. After endStructure it
 * rejects the input unless all three bits are set. serialize emits the elements in fixed index
 * order.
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
object LegacyFileLocationRowSerializer : GeneratedSerializer<LegacyFileLocationRow> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.aldario.ralvilin.reader.data.migration.LegacyFileLocationRow", this, 3).apply {
        addElement("id", isOptional = false)
        addElement("filePath", isOptional = false)
        addElement("bookId", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): LegacyFileLocationRow {
        val dec = decoder.beginStructure(descriptor)
        var idx: Int
        var bitMask0 = 0
        var local0: Long = 0
        var local1: String? = null
        var local2: Long = 0
        loop@ while (true) {
            // Elements are accepted in any order; an index outside 0 to 2 that is not DECODE_DONE
            // throws UnknownFieldException.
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
        // The required mask 7 is bits 1, 2 and 4 for id, filePath and bookId; an input holding
        // only filePath leaves 2, so 2 and 7 is 2, not 7, and the missing-field exception is
        // thrown.
        if (7 != bitMask0 and 7) throwMissingFieldException(bitMask0, 7, descriptor)
        // The non-null assertion on filePath holds here because bit 2 is set only right after
        // local1 is assigned, and the check above required that bit.
        return LegacyFileLocationRow(id = local0, filePath = local1!!, bookId = local2)
    }

    override fun serialize(encoder: Encoder, value: LegacyFileLocationRow) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeLongElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.filePath)
        enc.encodeLongElement(descriptor, 2, value.bookId)
        enc.endStructure(descriptor)
    }
}
