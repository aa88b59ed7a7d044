/*
 * Converts TextRun to and from a five-element structure. text is required; marks, link, language
 * and direction are optional. Decoding records each element it reads in a bitmask and rebuilds the
 * defaults (empty marks, null link and language, AUTO direction) for absent ones. The TextRun
 * constructor then repeats its own checks on the decoded values. Encoding skips any optional
 * element equal to its default unless the format asks for defaults, and decoding restores those
 * same defaults, so the two stay consistent. The marks and direction serializers come from
 * TextRun.childSerializers at slots 1 and 4.
 */
package reader.domain.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextRunSerializer : GeneratedSerializer<TextRun> {
    /**
     * Element order here sets the index every method uses; only text is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.aldario.ralvilin.reader.domain.model.TextRun", generatedSerializer = this, elementsCount = 5).also {
        it.addElement(name = "text", isOptional = false)
        it.addElement(name = "marks", isOptional = true)
        it.addElement(name = "link", isOptional = true)
        it.addElement(name = "language", isOptional = true)
        it.addElement(name = "direction", isOptional = true)
    }

    /**
     * The order must match the descriptor. Slots 1 and 4 of TextRun.childSerializers must not be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParametersSerializers = TextRun.childSerializers

        return arrayOf(
            String.serializer(),
            typeParametersSerializers[1]!!.value,
            TextLinkSerializer.nullable,
            LanguageTagSerializer.nullable,
            typeParametersSerializers[4]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): TextRun {
        val descriptor: SerialDescriptor = descriptor
        val structured = decoder.beginStructure(descriptor = descriptor)
        val typeParametersSerializers = TextRun.childSerializers
        var text: String? = null
        var marks: List<TextStyle>? = null
        var link: TextLink? = null
        var language: LanguageTag? = null
        var direction: TextDirection? = null
        // Bitmask of the elements read: 1 is text, 2 is marks, 4 is link, 8 is language and 16 is
        // direction.
        var count = 0
        var index = 0
        var readAll = true

        // Reads keys in any order until the decoder returns -1. An index outside 0..4 raises
        // UnknownFieldException.
        while (readAll) {
            index = structured.decodeElementIndex(descriptor = descriptor)

            when (index) {
                0 -> {
                    text = structured.decodeStringElement(descriptor = descriptor, index = 0)
                    count = count or 1
                }

                1 -> {
                    // The unchecked cast holds only while slot 1 is the serializer for the list of
                    // TextStyle.
                    @Suppress("UNCHECKED_CAST")
                    marks = structured.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = typeParametersSerializers[1]!!.value as DeserializationStrategy<List<TextStyle>>,
                        previousValue = marks
                    )

                    count = count or 2
                }

                2 -> {
                    // link may be explicitly null. A missing link also stays null, so its bit is
                    // never checked later.
                    link = structured.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = TextLinkSerializer,
                        previousValue = link
                    )

                    count = count or 4
                }

                3 -> {
                    language = structured.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = LanguageTagSerializer,
                        previousValue = language
                    )

                    count = count or 8
                }

                4 -> {
                    // The unchecked cast holds only while slot 4 is the TextDirection serializer.
                    @Suppress("UNCHECKED_CAST")
                    direction = structured.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = typeParametersSerializers[4]!!.value as DeserializationStrategy<TextDirection>,
                        previousValue = direction
                    )

                    count = count or 16
                }

                -1 -> readAll = false
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check.
        structured.endStructure(descriptor = descriptor)
        // "text" is the only required element
        if (count and 1 != 1) {
            // Only bit 1 is tested. For example, count 30 (every optional element read but no
            // text) gives 30 and 1 = 0, so text is reported missing.
            throwMissingFieldException(count, 1, descriptor)
        }
        // The TextRun init block runs here. An empty text, a repeated mark, or subscript together
        // with superscript therefore throws IllegalArgumentException even though decoding
        // succeeded.
        return TextRun(
            text = text!!,
            marks = if (count and 2 == 0) {
                // Missing marks become an empty list, which matches what serialize leaves out.
                emptyList()
            } else {
                marks!!
            },
            link = link,
            language = language,
            direction = if (count and 16 == 0) {
                // Missing direction becomes AUTO, which matches what serialize leaves out.
                TextDirection.AUTO
            } else {
                direction!!
            },
        )
    }

    /**
     * Always writes text first, then each optional element that differs from its default or that
     * the format asks to have written.
     */
    override fun serialize(encoder: Encoder, value: TextRun) {
        val descriptor: SerialDescriptor = descriptor
        val structured = encoder.beginStructure(descriptor = descriptor)
        val typeParametersSerializers = TextRun.childSerializers
        structured.encodeStringElement(descriptor = descriptor, index = 0, value = value.text)

        // The comparison uses list equality, so every non-empty marks list is written. An empty
        // list is skipped unless defaults are requested.
        if (structured.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.marks != emptyList<TextStyle>()) {
            @Suppress("UNCHECKED_CAST")
            (structured.encodeSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = typeParametersSerializers[1]!!.value as SerializationStrategy<List<TextStyle>>,
                value = value.marks
            ))
        }

        // A null link is skipped unless defaults are requested, in which case it is written as an
        // explicit null.
        if (structured.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.link != null) {
            (structured.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = TextLinkSerializer,
                value = value.link
            ))
        }

        // language follows the same rule as link: a null value is left out unless defaults are
        // requested.
        if (structured.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.language != null) {
            (structured.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = LanguageTagSerializer,
                value = value.language
            ))
        }

        // An AUTO direction is left out unless defaults are requested.
        if (structured.shouldEncodeElementDefault(descriptor = descriptor, index = 4) || value.direction != TextDirection.AUTO) {
            @Suppress("UNCHECKED_CAST")
            (structured.encodeSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = typeParametersSerializers[4]!!.value as SerializationStrategy<TextDirection>,
                value = value.direction
            ))
        }

        // Closes the structure after all element writes.
        structured.endStructure(descriptor = descriptor)
    }
}
