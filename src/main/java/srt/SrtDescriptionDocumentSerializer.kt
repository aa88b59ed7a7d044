/*
 * Converts SrtDescriptionDocument to and from any kotlinx.serialization format through a
 * descriptor of fifteen optional elements. deserialize loops over the element indices the decoder
 * reports, stores each value in a local and sets that element's bit in a mask. It then passes the
 * locals and the mask to the document's mask constructor, so elements that never appeared fall
 * back to their defaults. serialize writes an element only when it differs from its default or
 * when the format asks for defaults. The element indices, mask bits, childSerializers order and
 * the document's lazyChildSerializers slots must all line up.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package srt

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import reader.domain.model.PublicationDate
import reader.domain.model.PublicationPublishMetadata
import reader.domain.model.PublicationSeries

/**
 * Serializer for [SrtDescriptionDocument]; every element is optional.
 */
object SrtDescriptionDocumentSerializer : GeneratedSerializer<SrtDescriptionDocument> {

    /**
     * The serial name and the element names become the type and field keys that formats read and
     * write, so renaming an element changes the encoded data; the count 15 must match the number
     * of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.aldario.ralvilin.reader.parser.srt.SrtDescriptionDocument",
            this,
            15,
        ).apply {
            // Each addElement call takes the next index starting from 0, and the true flag marks
            // the element optional, so input that lacks the key still decodes.
            addElement("title", true)
            addElement("name", true)
            addElement("description", true)
            addElement("authorsNames", true)
            addElement("authors", true)
            // Index 5; languages, genres and keywords (5, 8, 9) are the only non-nullable
            // elements, and their default is an empty list rather than null.
            addElement("languages", true)
            addElement("subtitle", true)
            addElement("publisher", true)
            addElement("genres", true)
            addElement("keywords", true)
            // Indices 10 to 12 hold nested objects encoded by the serializers of the domain model
            // types.
            addElement("publicationDate", true)
            addElement("series", true)
            addElement("publishing", true)
            addElement("sku", true)
            addElement("cover", true)
        }

    /**
     * Lists the element serializers in descriptor order. Nullable properties get a .nullable
     * wrapper, while languages, genres and keywords use the list serializer directly, matching
     * their non-null types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! on slots 3, 4, 5, 8 and 9 holds because only those slots of the shared cache are
        // filled.
        val cache = SrtDescriptionDocument.lazyChildSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (cache[3]!!.value as KSerializer<Any>).nullable,
            (cache[4]!!.value as KSerializer<Any>).nullable,
            cache[5]!!.value as KSerializer<*>,
            String.serializer().nullable,
            String.serializer().nullable,
            cache[8]!!.value as KSerializer<*>,
            cache[9]!!.value as KSerializer<*>,
            (PublicationDate.serializer()).nullable,
            (PublicationSeries.serializer()).nullable,
            (PublicationPublishMetadata.serializer()).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SrtDescriptionDocument {
        val desc = descriptor
        // beginStructure here is paired with endStructure after the loop; everything between reads
        // elements of this one object.
        val input = decoder.beginStructure(desc)
        val cache = SrtDescriptionDocument.lazyChildSerializers

        // Locals start at null whatever the property's default; the mask, not these values,
        // decides whether the constructor applies a default.
        var title: String? = null
        var name: String? = null
        var description: String? = null
        var authorsNames: List<String>? = null
        var authors: List<String>? = null
        var languages: List<String>? = null
        var subtitle: String? = null
        var publisher: String? = null
        var genres: List<String>? = null
        var keywords: List<String>? = null
        var publicationDate: PublicationDate? = null
        var series: PublicationSeries? = null
        var publishing: PublicationPublishMetadata? = null
        var sku: String? = null
        var cover: String? = null
        // Bit n is set once element n is read; reading title and genres, for example, gives 1 or
        // 256 = 257.
        var bitMask = 0

        var continueDecoding = true
        // Formats may deliver elements in any order and leave optional ones out; the loop ends
        // when decodeElementIndex returns -1, the decoder's done signal.
        while (continueDecoding) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> continueDecoding = false
                // The current local is passed as the previous value, so a key that occurs twice is
                // decoded with the earlier value available. The bit is set whatever is decoded, so
                // an explicit null is kept as read.
                0 -> { title = input.decodeNullableSerializableElement(desc, 0, String.serializer(), title) as String?; bitMask = bitMask or 1 }
                1 -> { name = input.decodeNullableSerializableElement(desc, 1, String.serializer(), name) as String?; bitMask = bitMask or 2 }
                2 -> { description = input.decodeNullableSerializableElement(desc, 2, String.serializer(), description) as String?; bitMask = bitMask or 4 }
                // The cached list serializer is cast to KSerializer<Any?> so the generic decode
                // call accepts it, and the result is cast back to List<String>?.
                3 -> { authorsNames = input.decodeNullableSerializableElement(desc, 3, cache[3]!!.value as KSerializer<Any?>, authorsNames) as List<String>?; bitMask = bitMask or 8 }
                4 -> { authors = input.decodeNullableSerializableElement(desc, 4, cache[4]!!.value as KSerializer<Any?>, authors) as List<String>?; bitMask = bitMask or 16 }
                // languages, genres and keywords use the non-nullable decode call. Their locals
                // are therefore non-null whenever bits 32, 256 and 512 are set, which the mask
                // constructor relies on when it applies !!.
                5 -> { languages = input.decodeSerializableElement(desc, 5, cache[5]!!.value as KSerializer<Any?>, languages) as List<String>?; bitMask = bitMask or 32 }
                6 -> { subtitle = input.decodeNullableSerializableElement(desc, 6, String.serializer(), subtitle) as String?; bitMask = bitMask or 64 }
                7 -> { publisher = input.decodeNullableSerializableElement(desc, 7, String.serializer(), publisher) as String?; bitMask = bitMask or 128 }
                8 -> { genres = input.decodeSerializableElement(desc, 8, cache[8]!!.value as KSerializer<Any?>, genres) as List<String>?; bitMask = bitMask or 256 }
                9 -> { keywords = input.decodeSerializableElement(desc, 9, cache[9]!!.value as KSerializer<Any?>, keywords) as List<String>?; bitMask = bitMask or 512 }
                10 -> { publicationDate = input.decodeNullableSerializableElement(desc, 10, PublicationDate.serializer(), publicationDate) as PublicationDate?; bitMask = bitMask or 1024 }
                11 -> { series = input.decodeNullableSerializableElement(desc, 11, PublicationSeries.serializer(), series) as PublicationSeries?; bitMask = bitMask or 2048 }
                12 -> { publishing = input.decodeNullableSerializableElement(desc, 12, PublicationPublishMetadata.serializer(), publishing) as PublicationPublishMetadata?; bitMask = bitMask or 4096 }
                13 -> { sku = input.decodeNullableSerializableElement(desc, 13, String.serializer(), sku) as String?; bitMask = bitMask or 8192 }
                // Index 14 is the last element; any index above it reaches the else branch and
                // throws UnknownFieldException.
                14 -> { cover = input.decodeNullableSerializableElement(desc, 14, String.serializer(), cover) as String?; bitMask = bitMask or 16384 }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened above, letting the decoder finish the object before the
        // document is built.
        input.endStructure(desc)
        // Example: mask 33 (bits 1 and 32) keeps the decoded title and languages and gives every
        // other property its default, null or an empty list.
        return SrtDescriptionDocument(
            mask = bitMask,
            title = title,
            name = name,
            description = description,
            authorsNames = authorsNames,
            authors = authors,
            languages = languages,
            subtitle = subtitle,
            publisher = publisher,
            genres = genres,
            keywords = keywords,
            publicationDate = publicationDate,
            series = series,
            publishing = publishing,
            sku = sku,
            cover = cover,
            marker = null,
        )
    }

    /**
     * Copies every property into a local first, then writes the elements in index order between
     * beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: SrtDescriptionDocument) {
        val title = value.title
        val name = value.name
        val description = value.description
        val authorsNames = value.authorsNames
        val authors = value.authors
        val languages = value.languages
        val subtitle = value.subtitle
        val publisher = value.publisher
        val genres = value.genres
        val keywords = value.keywords
        val publicationDate = value.publicationDate
        val series = value.series
        val publishing = value.publishing
        val sku = value.sku
        val cover = value.cover

        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Same shared cache as in deserialize; slots 3, 4, 5, 8 and 9 supply the list serializers.
        val cache = SrtDescriptionDocument.lazyChildSerializers

        // Values equal to their defaults are skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || title != null) output.encodeNullableSerializableElement(desc, 0, String.serializer(), title)
        // With name null and a format that does not encode defaults, nothing is written for index
        // 1. A format set to encode defaults writes an explicit null instead.
        if (output.shouldEncodeElementDefault(desc, 1) || name != null) output.encodeNullableSerializableElement(desc, 1, String.serializer(), name)
        if (output.shouldEncodeElementDefault(desc, 2) || description != null) output.encodeNullableSerializableElement(desc, 2, String.serializer(), description)
        // authorsNames and authors default to null, so they go through the nullable encode call
        // and are skipped when null.
        if (output.shouldEncodeElementDefault(desc, 3) || authorsNames != null) output.encodeNullableSerializableElement(desc, 3, cache[3]!!.value as KSerializer<Any?>, authorsNames)
        if (output.shouldEncodeElementDefault(desc, 4) || authors != null) output.encodeNullableSerializableElement(desc, 4, cache[4]!!.value as KSerializer<Any?>, authors)
        // The default check compares with an empty list by equality. An empty languages list is
        // omitted unless defaults are encoded, while any non-empty list is written.
        if (output.shouldEncodeElementDefault(desc, 5) || languages != emptyList<String>()) output.encodeSerializableElement(desc, 5, cache[5]!!.value as KSerializer<Any?>, languages)
        if (output.shouldEncodeElementDefault(desc, 6) || subtitle != null) output.encodeNullableSerializableElement(desc, 6, String.serializer(), subtitle)
        if (output.shouldEncodeElementDefault(desc, 7) || publisher != null) output.encodeNullableSerializableElement(desc, 7, String.serializer(), publisher)
        if (output.shouldEncodeElementDefault(desc, 8) || genres != emptyList<String>()) output.encodeSerializableElement(desc, 8, cache[8]!!.value as KSerializer<Any?>, genres)
        if (output.shouldEncodeElementDefault(desc, 9) || keywords != emptyList<String>()) output.encodeSerializableElement(desc, 9, cache[9]!!.value as KSerializer<Any?>, keywords)
        // publicationDate, series and publishing are delegated whole to their own serializers,
        // which encode the nested object's fields.
        if (output.shouldEncodeElementDefault(desc, 10) || publicationDate != null) output.encodeNullableSerializableElement(desc, 10, PublicationDate.serializer(), publicationDate)
        if (output.shouldEncodeElementDefault(desc, 11) || series != null) output.encodeNullableSerializableElement(desc, 11, PublicationSeries.serializer(), series)
        if (output.shouldEncodeElementDefault(desc, 12) || publishing != null) output.encodeNullableSerializableElement(desc, 12, PublicationPublishMetadata.serializer(), publishing)
        if (output.shouldEncodeElementDefault(desc, 13) || sku != null) output.encodeNullableSerializableElement(desc, 13, String.serializer(), sku)
        // Index 14 is the last element written; its check follows the same null-means-default rule
        // as the other string elements.
        if (output.shouldEncodeElementDefault(desc, 14) || cover != null) output.encodeNullableSerializableElement(desc, 14, String.serializer(), cover)

        // Must follow the last element write, matching the beginStructure call above.
        output.endStructure(desc)
    }
}
