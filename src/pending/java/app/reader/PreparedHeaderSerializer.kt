/*
 * Serializes and deserializes PreparedHeader with kotlinx.serialization as a structure of twelve
 * required elements. The descriptor fixes each element's name and index, and childSerializers
 * supplies a serializer for each index. Serialize writes every element in index order, while
 * deserialize accepts elements in whatever order the decoder yields and records each index in a
 * bit mask. Indices 0 to 3 are plain Int and String values, and 4 to 11 reuse the serializers from
 * PreparedHeader.childSerializers() at the same positions, so the element order must stay aligned
 * in all four places.
 */
package app.reader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PreparedHeaderSerializer : GeneratedSerializer<PreparedHeader> {
    /**
     * The descriptor is given this serializer so it can draw element descriptors from
     * childSerializers(); the count 12 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.aldario.ralvilin.reader.platform.android.AndroidPreparedDocumentStore.PreparedHeader",
        this,
        12,
    ).apply {
        // The false flag marks each element as not optional, so a decoder expects all twelve, and
        // the mask check in deserialize enforces it.
        addElement("format", false)
        addElement("revision", false)
        addElement("contentDigest", false)
        addElement("length", false)
        addElement("textStarts", false)
        addElement("blockRanges", false)
        addElement("resourceStarts", false)
        addElement("blockStarts", false)
        addElement("chapterStarts", false)
        addElement("keepTogether", false)
        addElement("verticalStarts", false)
        addElement("hashes", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 4 to 11 are taken from this array; the first four positions use the built-in Int
        // and String serializers instead.
        val childSerializers = PreparedHeader.childSerializers()
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            childSerializers[4],
            childSerializers[5],
            childSerializers[6],
            childSerializers[7],
            childSerializers[8],
            childSerializers[9],
            childSerializers[10],
            childSerializers[11],
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PreparedHeader) {
        // encodeStructure opens the structure, runs the block and then closes it, so every element
        // must be written inside this block.
        encoder.encodeStructure(descriptor) {
            val childSerializers = PreparedHeader.childSerializers()
            // Primitive elements use the typed encode calls, and each index passed must match its
            // addElement position.
            encodeIntElement(descriptor, 0, value.format)
            encodeStringElement(descriptor, 1, value.revision)
            encodeStringElement(descriptor, 2, value.contentDigest)
            encodeIntElement(descriptor, 3, value.length)
            // The childSerializers entries are typed KSerializer<*>, so each is cast to
            // KSerializer<Any?> to accept the property value; a mismatch between index and
            // property type would surface only at runtime.
            encodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any?>, value.textStarts)
            encodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any?>, value.blockRanges)
            encodeSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<Any?>, value.resourceStarts)
            encodeSerializableElement(descriptor, 7, childSerializers[7] as KSerializer<Any?>, value.blockStarts)
            encodeSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<Any?>, value.chapterStarts)
            encodeSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<Any?>, value.keepTogether)
            encodeSerializableElement(descriptor, 10, childSerializers[10] as KSerializer<Any?>, value.verticalStarts)
            encodeSerializableElement(descriptor, 11, childSerializers[11] as KSerializer<Any?>, value.hashes)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PreparedHeader {
        // Bit i of seen is set when element i is decoded, so twelve elements give the full mask
        // 0xFFF.
        var seen = 0
        // Each local stays null until its element arrives, because the decoder may deliver
        // elements in any order.
        var format: Int? = null
        var revision: String? = null
        var contentDigest: String? = null
        var length: Int? = null
        var textStarts: List<Int>? = null
        var blockRanges: List<Int>? = null
        var resourceStarts: Map<String, String>? = null
        var blockStarts: Map<String, String>? = null
        var chapterStarts: List<Int>? = null
        var keepTogether: List<Int>? = null
        var verticalStarts: List<Int>? = null
        var hashes: Map<String, String>? = null

        // decodeStructure begins the structure with the same descriptor and ends it after the
        // loop, before the required-field check runs.
        decoder.decodeStructure(descriptor) {
            val childSerializers = PreparedHeader.childSerializers()
            while (true) {
                // decodeElementIndex returns the index of the next element present in the input,
                // or DECODE_DONE when the structure ends.
                when (val index = decodeElementIndex(descriptor)) {
                    // The break leaves the while loop, after which decodeStructure closes the
                    // structure.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        format = decodeIntElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        revision = decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        contentDigest = decodeStringElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        length = decodeIntElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        // The current value is passed as the previous value, so a repeated element
                        // is decoded together with what was already read for that index.
                        textStarts = decodeSerializableElement(
                            descriptor, 4, childSerializers[4] as KSerializer<List<Int>>, textStarts
                        )
                        seen = seen or 0x10
                    }
                    5 -> {
                        blockRanges = decodeSerializableElement(
                            descriptor, 5, childSerializers[5] as KSerializer<List<Int>>, blockRanges
                        )
                        seen = seen or 0x20
                    }
                    6 -> {
                        resourceStarts = decodeSerializableElement(
                            descriptor, 6, childSerializers[6] as KSerializer<Map<String, String>>, resourceStarts
                        )
                        seen = seen or 0x40
                    }
                    7 -> {
                        blockStarts = decodeSerializableElement(
                            descriptor, 7, childSerializers[7] as KSerializer<Map<String, String>>, blockStarts
                        )
                        seen = seen or 0x80
                    }
                    8 -> {
                        chapterStarts = decodeSerializableElement(
                            descriptor, 8, childSerializers[8] as KSerializer<List<Int>>, chapterStarts
                        )
                        seen = seen or 0x100
                    }
                    9 -> {
                        keepTogether = decodeSerializableElement(
                            descriptor, 9, childSerializers[9] as KSerializer<List<Int>>, keepTogether
                        )
                        seen = seen or 0x200
                    }
                    10 -> {
                        verticalStarts =
                            decodeSerializableElement(
                                descriptor, 10, childSerializers[10] as KSerializer<List<Int>>, verticalStarts
                            )
                        seen = seen or 0x400
                    }
                    11 -> {
                        hashes = decodeSerializableElement(
                            descriptor, 11, childSerializers[11] as KSerializer<Map<String, String>>, hashes
                        )
                        seen = seen or 0x800
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Every element is required.
        if (seen != 0xFFF) {
            // If hashes never arrives, seen is 0x7FF, and the exception uses the descriptor to
            // name the element whose bit is clear.
            throwMissingFieldException(seen, 0xFFF, descriptor)
        }

        // After the mask check every local has been assigned, so checkNotNull narrows the nullable
        // locals to the non-null constructor types.
        return PreparedHeader(
            format = checkNotNull(format),
            revision = checkNotNull(revision),
            contentDigest = checkNotNull(contentDigest),
            length = checkNotNull(length),
            textStarts = checkNotNull(textStarts),
            blockRanges = checkNotNull(blockRanges),
            resourceStarts = checkNotNull(resourceStarts),
            blockStarts = checkNotNull(blockStarts),
            chapterStarts = checkNotNull(chapterStarts),
            keepTogether = checkNotNull(keepTogether),
            verticalStarts = checkNotNull(verticalStarts),
            hashes = checkNotNull(hashes),
        )
    }
}
