/*
 * Converts PublicationMetadata to and from a sixteen-element structure in which only title and
 * format are required. Strings and several nullable nested types use their own serializers
 * directly. Format, the four list elements and the cover placeholder style take their serializers
 * by index from PublicationMetadata's child-serializer array and cast them. Decoding gathers each
 * element into a local and a bit mask, rejects input that lacks title or format, and fills absent
 * lists with empty lists and absent objects with null. Encoding mirrors those defaults and skips
 * any optional element equal to its default unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package reader.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PublicationMetadataSerializer : GeneratedSerializer<PublicationMetadata> {
    /**
     * The indices 0 to 15 set here are used in every when-branch and encode call. Changing the
     * order or count means updating childSerializers, both methods and the bit constants together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.aldario.ralvilin.reader.domain.model.PublicationMetadata",
            generatedSerializer = this,
            elementsCount = 16,
        ).apply {
            addElement("title", isOptional = false)
            addElement("format", isOptional = false)
            addElement("contributors", isOptional = true)
            addElement("subtitle", isOptional = true)
            addElement("languageTags", isOptional = true)
            addElement("description", isOptional = true)
            addElement("publisher", isOptional = true)
            addElement("sourceIdentifier", isOptional = true)
            addElement("coverResourceId", isOptional = true)
            addElement("genres", isOptional = true)
            addElement("keywords", isOptional = true)
            addElement("publicationDate", isOptional = true)
            addElement("series", isOptional = true)
            addElement("document", isOptional = true)
            addElement("publishing", isOptional = true)
            addElement("coverPlaceholderStyle", isOptional = true)
        }

    /**
     * Entries 1, 2, 4, 9, 10 and 15 are unwrapped with value from PublicationMetadata's array at
     * the element's own index, so that array's positions must line up with this descriptor. Entry
     * 15 is wrapped as nullable here to match its optional element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PublicationMetadata.`$childSerializers`
        return arrayOf(
            String.serializer(),
            serializers[1].value,
            serializers[2].value,
            String.serializer().nullable,
            serializers[4].value,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ResourceIdSerializer.nullable,
            serializers[9].value,
            serializers[10].value,
            PublicationDateSerializer.nullable,
            PublicationSeriesSerializer.nullable,
            PublicationDocumentMetadataSerializer.nullable,
            PublicationPublishMetadataSerializer.nullable,
            (serializers[15].value as KSerializer<CoverPlaceholderStyle>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PublicationMetadata {
        val descriptor = this.descriptor
        val document = decoder.beginStructure(descriptor)
        // The array is fetched once per call and indexed by element number, so position 1 serves
        // format and position 15 serves the placeholder style.
        val serializers = PublicationMetadata.`$childSerializers`
        var title: String? = null
        var format: PublicationFormat? = null
        var contributors: List<PublicationContributor>? = null
        var subtitle: String? = null
        var languageTags: List<LanguageTag>? = null
        var description: String? = null
        var publisher: String? = null
        var sourceIdentifier: String? = null
        var coverResourceId: ResourceId? = null
        var genres: List<String>? = null
        var keywords: List<String>? = null
        var publicationDate: PublicationDate? = null
        var series: PublicationSeries? = null
        var documentMetadata: PublicationDocumentMetadata? = null
        var publishing: PublicationPublishMetadata? = null
        var coverPlaceholderStyle: CoverPlaceholderStyle? = null
        // Bit i stands for element i, up to 0b1000000000000000 for coverPlaceholderStyle. Only the
        // low two bits, title and format, are checked after the loop.
        var fieldsDecoded = 0
        decoding@
        while (true) {
            // Each pass asks the format for the next element index. DECODE_DONE ends the loop, and
            // any index outside 0 to 15 throws UnknownFieldException.
            val index = document.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    // Title uses the non-nullable string read, unlike subtitle and the other
                    // optional strings, which are read as nullable.
                    title = document.decodeStringElement(descriptor, 0)
                    fieldsDecoded = fieldsDecoded or 0b1
                }

                1 -> {
                    // Format is required and non-nullable. Its serializer comes from position 1 of
                    // the shared array and is cast to the expected type.
                    format =
                        document.decodeSerializableElement(
                            descriptor,
                            1,
                            serializers[1].value as KSerializer<PublicationFormat>,
                            format,
                        )
                    fieldsDecoded = fieldsDecoded or 0b10
                }

                2 -> {
                    // Lists are read with non-nullable serializers. An absent list is not handled
                    // here; it is replaced by an empty list when the result is built.
                    contributors =
                        document.decodeSerializableElement(
                            descriptor,
                            2,
                            serializers[2].value as KSerializer<List<PublicationContributor>>,
                            contributors,
                        )
                    fieldsDecoded = fieldsDecoded or 0b100
                }

                3 -> {
                    subtitle =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            subtitle,
                        )
                    fieldsDecoded = fieldsDecoded or 0b1000
                }

                4 -> {
                    languageTags =
                        document.decodeSerializableElement(
                            descriptor,
                            4,
                            serializers[4].value as KSerializer<List<LanguageTag>>,
                            languageTags,
                        )
                    fieldsDecoded = fieldsDecoded or 0b10000
                }

                5 -> {
                    description =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            description,
                        )
                    fieldsDecoded = fieldsDecoded or 0b100000
                }

                6 -> {
                    publisher =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            publisher,
                        )
                    fieldsDecoded = fieldsDecoded or 0b1000000
                }

                7 -> {
                    sourceIdentifier =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            String.serializer(),
                            sourceIdentifier,
                        )
                    fieldsDecoded = fieldsDecoded or 0b10000000
                }

                // The cover resource ID uses ResourceIdSerializer directly, as ImageReference
                // does, but reads it as nullable because this element is optional.
                8 -> {
                    coverResourceId =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            ResourceIdSerializer,
                            coverResourceId,
                        )
                    fieldsDecoded = fieldsDecoded or 0b100000000
                }

                9 -> {
                    genres =
                        document.decodeSerializableElement(
                            descriptor,
                            9,
                            serializers[9].value as KSerializer<List<String>>,
                            genres,
                        )
                    fieldsDecoded = fieldsDecoded or 0b1000000000
                }

                10 -> {
                    keywords =
                        document.decodeSerializableElement(
                            descriptor,
                            10,
                            serializers[10].value as KSerializer<List<String>>,
                            keywords,
                        )
                    fieldsDecoded = fieldsDecoded or 0b10000000000
                }

                11 -> {
                    // The nested date, series, document and publishing metadata use their own
                    // serializers directly rather than entries from the shared array.
                    publicationDate =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            PublicationDateSerializer,
                            publicationDate,
                        )
                    fieldsDecoded = fieldsDecoded or 0b100000000000
                }

                12 -> {
                    series =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            PublicationSeriesSerializer,
                            series,
                        )
                    fieldsDecoded = fieldsDecoded or 0b1000000000000
                }

                // The serial name of this element is document, but the local is called
                // documentMetadata because document already names the composite decoder in this
                // method.
                13 -> {
                    documentMetadata =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            PublicationDocumentMetadataSerializer,
                            documentMetadata,
                        )
                    fieldsDecoded = fieldsDecoded or 0b10000000000000
                }

                14 -> {
                    publishing =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            PublicationPublishMetadataSerializer,
                            publishing,
                        )
                    fieldsDecoded = fieldsDecoded or 0b100000000000000
                }

                // The position-15 serializer is used as it stands. The nullable read adds null
                // handling, matching the nullable wrapper in childSerializers.
                15 -> {
                    coverPlaceholderStyle =
                        document.decodeNullableSerializableElement(
                            descriptor,
                            15,
                            serializers[15].value as KSerializer<CoverPlaceholderStyle>,
                            coverPlaceholderStyle,
                        )
                    fieldsDecoded = fieldsDecoded or 0b1000000000000000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required check, so the whole object has been read
        // before any result is built.
        document.endStructure(descriptor)
        // title and format are required
        if ((fieldsDecoded and 0b11) != 0b11) {
            // With only title present, the mask is 0b1. Since 0b1 and 0b11 gives 0b1, not 0b11,
            // this throws and reports format as missing.
            throwMissingFieldException(fieldsDecoded, 0b11, descriptor)
        }
        // Absent lists become empty lists and absent nullable elements stay null, matching the
        // defaults that serialize skips. An omitted genres key therefore reads back as an empty
        // list.
        return PublicationMetadata(
            title = title!!,
            format = format!!,
            contributors = contributors ?: emptyList(),
            subtitle = subtitle,
            languageTags = languageTags ?: emptyList(),
            description = description,
            publisher = publisher,
            sourceIdentifier = sourceIdentifier,
            coverResourceId = coverResourceId,
            genres = genres ?: emptyList(),
            keywords = keywords ?: emptyList(),
            publicationDate = publicationDate,
            series = series,
            document = documentMetadata,
            publishing = publishing,
            coverPlaceholderStyle = coverPlaceholderStyle,
        )
    }

    /**
     * Title and format are always written. Each other element is written when it differs from its
     * default or when shouldEncodeElementDefault asks for defaults, as Json does when
     * encodeDefaults is set.
     */
    override fun serialize(
        encoder: Encoder,
        value: PublicationMetadata,
    ) {
        val descriptor = this.descriptor
        val document = encoder.beginStructure(descriptor)
        val serializers = PublicationMetadata.`$childSerializers`
        // Title is written first as a plain string and format second. Neither has a default check,
        // because both are required in the descriptor.
        document.encodeStringElement(descriptor, 0, value.title)
        document.encodeSerializableElement(
            descriptor,
            1,
            serializers[1].value as KSerializer<PublicationFormat>,
            value.format,
        )
        // The check against an empty list uses list equality, so any empty contributors list is
        // skipped whatever its implementation. Decoding restores it as empty.
        if (document.shouldEncodeElementDefault(descriptor, 2) ||
            value.contributors != emptyList<PublicationContributor>()
        ) {
            document.encodeSerializableElement(
                descriptor,
                2,
                serializers[2].value as KSerializer<List<PublicationContributor>>,
                value.contributors,
            )
        }
        // A null optional string is left out unless defaults are requested, and it decodes back to
        // null.
        if (document.shouldEncodeElementDefault(descriptor, 3) ||
            value.subtitle != null
        ) {
            document.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.subtitle)
        }
        if (document.shouldEncodeElementDefault(descriptor, 4) ||
            value.languageTags != emptyList<LanguageTag>()
        ) {
            document.encodeSerializableElement(
                descriptor,
                4,
                serializers[4].value as KSerializer<List<LanguageTag>>,
                value.languageTags,
            )
        }
        if (document.shouldEncodeElementDefault(descriptor, 5) ||
            value.description != null
        ) {
            document.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.description)
        }
        if (document.shouldEncodeElementDefault(descriptor, 6) ||
            value.publisher != null
        ) {
            document.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.publisher)
        }
        if (document.shouldEncodeElementDefault(descriptor, 7) ||
            value.sourceIdentifier != null
        ) {
            document.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.sourceIdentifier,
            )
        }
        if (document.shouldEncodeElementDefault(descriptor, 8) ||
            value.coverResourceId != null
        ) {
            document.encodeNullableSerializableElement(
                descriptor,
                8,
                ResourceIdSerializer,
                value.coverResourceId,
            )
        }
        // Genres and keywords use the same empty-list test, so an empty keywords list is absent
        // from the output.
        if (document.shouldEncodeElementDefault(descriptor, 9) ||
            value.genres != emptyList<String>()
        ) {
            document.encodeSerializableElement(
                descriptor,
                9,
                serializers[9].value as KSerializer<List<String>>,
                value.genres,
            )
        }
        if (document.shouldEncodeElementDefault(descriptor, 10) ||
            value.keywords != emptyList<String>()
        ) {
            document.encodeSerializableElement(
                descriptor,
                10,
                serializers[10].value as KSerializer<List<String>>,
                value.keywords,
            )
        }
        if (document.shouldEncodeElementDefault(descriptor, 11) ||
            value.publicationDate != null
        ) {
            document.encodeNullableSerializableElement(
                descriptor,
                11,
                PublicationDateSerializer,
                value.publicationDate,
            )
        }
        if (document.shouldEncodeElementDefault(descriptor, 12) ||
            value.series != null
        ) {
            document.encodeNullableSerializableElement(
                descriptor,
                12,
                PublicationSeriesSerializer,
                value.series,
            )
        }
        // value.document is the nested document metadata, written under element 13, whose serial
        // name is document.
        if (document.shouldEncodeElementDefault(descriptor, 13) ||
            value.document != null
        ) {
            document.encodeNullableSerializableElement(
                descriptor,
                13,
                PublicationDocumentMetadataSerializer,
                value.document,
            )
        }
        if (document.shouldEncodeElementDefault(descriptor, 14) ||
            value.publishing != null
        ) {
            document.encodeNullableSerializableElement(
                descriptor,
                14,
                PublicationPublishMetadataSerializer,
                value.publishing,
            )
        }
        // This is the last optional element. The same position-15 serializer used in deserialize
        // writes it, so both directions must agree on its type.
        if (document.shouldEncodeElementDefault(descriptor, 15) ||
            value.coverPlaceholderStyle != null
        ) {
            document.encodeNullableSerializableElement(
                descriptor,
                15,
                serializers[15].value as KSerializer<CoverPlaceholderStyle>,
                value.coverPlaceholderStyle,
            )
        }
        // The structure is ended after all sixteen elements are considered. Omitted elements leave
        // nothing in the output.
        document.endStructure(descriptor)
    }
}
