/*
 * Encodes and decodes SrtNavigationDocument, a recursive tree node, as a four-element structure
 * with fixed indices: 0 title, 1 src, 2 content, 3 children. The descriptor, childSerializers and
 * both directions must agree on that index order. deserialize accepts elements in any order until
 * the decoder reports DECODE_DONE. serialize writes title first and then each optional element in
 * index order. Children reuse this same serializer through a lazily built list serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package srt

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SrtNavigationDocument]: `title` is required, while `src`,
 * `content` and `children` are optional and written only when non-null or
 * when defaults are encoded.
 */
object SrtNavigationDocumentSerializer : GeneratedSerializer<SrtNavigationDocument> {

    // Resolved lazily because the element type refers back to this serializer.
    private val childrenSerializer = lazy { ListSerializer(SrtNavigationDocumentSerializer) }

    /**
     * The second argument of addElement marks an element as optional; only title is required,
     * which matches the null check in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.aldario.ralvilin.reader.parser.srt.SrtNavigationDocument", this, 4)
            .apply {
                addElement("title", false)
                addElement("src", true)
                addElement("content", true)
                addElement("children", true)
            }

    /**
     * Array positions must match the descriptor indices, and the nullable wrappers let the
     * optional elements hold an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(string, string.nullable, string.nullable, childrenSerializer.value.nullable)
    }

    override fun deserialize(decoder: Decoder): SrtNavigationDocument {
        val dec = decoder.beginStructure(descriptor)
        var title: String? = null
        var src: String? = null
        var content: String? = null
        var children: List<SrtNavigationDocument>? = null
        var idx: Int
        loop@ while (true) {
            // The format supplies the indices, so elements may arrive in any order or be absent.
            // Absent optional elements stay null.
            idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // title is read as a non-null string, so it cannot be set to null here.
                0 -> title = dec.decodeStringElement(descriptor, 0)
                // The value read so far is passed as the previous value, as the decoding contract
                // allows when an element repeats.
                1 -> src = dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    src,
                )
                2 -> content = dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    content,
                )
                3 -> children = dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    childrenSerializer.value,
                    children,
                )
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure is called only after DECODE_DONE has ended the loop.
        dec.endStructure(descriptor)
        // A document without a title fails with MissingFieldException naming the serial name. An
        // explicit null for src, content or children stays null.
        return SrtNavigationDocument(
            title ?: throw MissingFieldException("title", descriptor.serialName),
            src,
            content,
            children,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SrtNavigationDocument,
    ) {
        // title is always written because the descriptor marks it required.
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.title)
        // For example, with src null and defaults not encoded, element 1 is omitted, and decoding
        // that output leaves src null again.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.src != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.src)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.content != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.content)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.children != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, childrenSerializer.value, value.children)
        }
        enc.endStructure(descriptor)
    }
}
