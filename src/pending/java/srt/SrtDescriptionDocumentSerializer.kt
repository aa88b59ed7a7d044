package srt

import g20.b_2
import i20.p_2
import j20.e_2
import j20.f_2
import k20.j2_2
import k20.k0_2
import k20.w1_2
import kotlinx.serialization.UnknownFieldException
import reader.domain.model.PublicationDate
import reader.domain.model.PublicationDateSerializer
import reader.domain.model.PublicationPublishMetadata
import reader.domain.model.PublicationPublishMetadataSerializer
import reader.domain.model.PublicationSeries
import reader.domain.model.PublicationSeriesSerializer

/**
 * Serializer for [SrtDescriptionDocument]; every element is optional.
 */
object SrtDescriptionDocumentSerializer : k0_2<SrtDescriptionDocument> {

    /**
     * The serial name and the element order must stay fixed: element indexes here match the bit
     * positions in the mask, the slots of lazyChildSerializers and the indexes written in
     * serialize.
     */
    override val descriptor: p_2 =
        w1_2(
            "com.aldario.ralvilin.reader.parser.srt.SrtDescriptionDocument",
            this,
            15,
        ).apply {
            // Every element is marked optional, so an absent element keeps its default instead of
            // raising an error.
            j("title", true)
            j("name", true)
            j("description", true)
            j("authorsNames", true)
            j("authors", true)
            j("languages", true)
            j("subtitle", true)
            j("publisher", true)
            j("genres", true)
            j("keywords", true)
            j("publicationDate", true)
            j("series", true)
            j("publishing", true)
            j("sku", true)
            j("cover", true)
        }

    /**
     * The order must match the descriptor; wrapping an element in a nullable serializer lets it
     * decode null, while elements 5, 8 and 9 stay non-nullable.
     */
    override fun childSerializers(): Array<b_2<*>> {
        val cache = SrtDescriptionDocument.lazyChildSerializers
        return arrayOf<b_2<*>>(
            h20.a_2.b(j2_2.a),
            h20.a_2.b(j2_2.a),
            h20.a_2.b(j2_2.a),
            h20.a_2.b(cache[3]!!.value as b_2<Any?>),
            h20.a_2.b(cache[4]!!.value as b_2<Any?>),
            cache[5]!!.value as b_2<*>,
            h20.a_2.b(j2_2.a),
            h20.a_2.b(j2_2.a),
            cache[8]!!.value as b_2<*>,
            cache[9]!!.value as b_2<*>,
            h20.a_2.b(PublicationDateSerializer),
            h20.a_2.b(PublicationSeriesSerializer),
            h20.a_2.b(PublicationPublishMetadataSerializer),
            h20.a_2.b(j2_2.a),
            h20.a_2.b(j2_2.a),
        )
    }

    override fun deserialize(decoder: e_2): SrtDescriptionDocument {
        val desc = descriptor
        val input = decoder.b(desc)
        val cache = SrtDescriptionDocument.lazyChildSerializers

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
        // Bit n is set when element n is read, for example reading title and cover gives 1 or
        // 16384 = 16385; the mask constructor applies defaults for the unset bits.
        var bitMask = 0

        var continueDecoding = true
        while (continueDecoding) {
            // Elements may arrive in any order and repeat; a repeated element is decoded again
            // with the previous value passed in, and -1 ends the structure.
            val index = input.q(desc)
            when (index) {
                -1 -> continueDecoding = false
                0 -> { title = input.n(desc, 0, j2_2.a, title) as String?; bitMask = bitMask or 1 }
                1 -> { name = input.n(desc, 1, j2_2.a, name) as String?; bitMask = bitMask or 2 }
                2 -> { description = input.n(desc, 2, j2_2.a, description) as String?; bitMask = bitMask or 4 }
                3 -> { authorsNames = input.n(desc, 3, cache[3]!!.value as b_2<Any?>, authorsNames) as List<String>?; bitMask = bitMask or 8 }
                4 -> { authors = input.n(desc, 4, cache[4]!!.value as b_2<Any?>, authors) as List<String>?; bitMask = bitMask or 16 }
                // Elements 5, 8 and 9 are non-nullable lists, so they are read with the
                // non-nullable decode call; a null there would then fail in the mask constructor's
                // non-null assertion.
                5 -> { languages = input.j(desc, 5, cache[5]!!.value as b_2<Any?>, languages) as List<String>?; bitMask = bitMask or 32 }
                6 -> { subtitle = input.n(desc, 6, j2_2.a, subtitle) as String?; bitMask = bitMask or 64 }
                7 -> { publisher = input.n(desc, 7, j2_2.a, publisher) as String?; bitMask = bitMask or 128 }
                8 -> { genres = input.j(desc, 8, cache[8]!!.value as b_2<Any?>, genres) as List<String>?; bitMask = bitMask or 256 }
                9 -> { keywords = input.j(desc, 9, cache[9]!!.value as b_2<Any?>, keywords) as List<String>?; bitMask = bitMask or 512 }
                10 -> { publicationDate = input.n(desc, 10, PublicationDateSerializer, publicationDate) as PublicationDate?; bitMask = bitMask or 1024 }
                11 -> { series = input.n(desc, 11, PublicationSeriesSerializer, series) as PublicationSeries?; bitMask = bitMask or 2048 }
                12 -> { publishing = input.n(desc, 12, PublicationPublishMetadataSerializer, publishing) as PublicationPublishMetadata?; bitMask = bitMask or 4096 }
                13 -> { sku = input.n(desc, 13, j2_2.a, sku) as String?; bitMask = bitMask or 8192 }
                // An index beyond 14 means the descriptor and this switch disagree, so it is
                // rejected rather than ignored.
                14 -> { cover = input.n(desc, 14, j2_2.a, cover) as String?; bitMask = bitMask or 16384 }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure must be closed before building the result so the decoder's position stays
        // consistent for the enclosing value.
        input.d(desc)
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

    override fun serialize(encoder: f_2, value: SrtDescriptionDocument) {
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
        val output = encoder.b(desc)
        val cache = SrtDescriptionDocument.lazyChildSerializers

        // Values equal to their defaults are skipped unless the format asks for defaults.
        if (output.m(desc) || title != null) output.i(desc, 0, j2_2.a, title)
        if (output.m(desc) || name != null) output.i(desc, 1, j2_2.a, name)
        if (output.m(desc) || description != null) output.i(desc, 2, j2_2.a, description)
        if (output.m(desc) || authorsNames != null) output.i(desc, 3, cache[3]!!.value as b_2<Any?>, authorsNames)
        if (output.m(desc) || authors != null) output.i(desc, 4, cache[4]!!.value as b_2<Any?>, authors)
        // languages, genres and keywords default to an empty list rather than null, so they are
        // skipped only when empty and are written with the non-nullable serializer.
        if (output.m(desc) || languages != emptyList<String>()) output.f(desc, 5, cache[5]!!.value as b_2<Any?>, languages)
        if (output.m(desc) || subtitle != null) output.i(desc, 6, j2_2.a, subtitle)
        if (output.m(desc) || publisher != null) output.i(desc, 7, j2_2.a, publisher)
        if (output.m(desc) || genres != emptyList<String>()) output.f(desc, 8, cache[8]!!.value as b_2<Any?>, genres)
        if (output.m(desc) || keywords != emptyList<String>()) output.f(desc, 9, cache[9]!!.value as b_2<Any?>, keywords)
        if (output.m(desc) || publicationDate != null) output.i(desc, 10, PublicationDateSerializer, publicationDate)
        if (output.m(desc) || series != null) output.i(desc, 11, PublicationSeriesSerializer, series)
        if (output.m(desc) || publishing != null) output.i(desc, 12, PublicationPublishMetadataSerializer, publishing)
        if (output.m(desc) || sku != null) output.i(desc, 13, j2_2.a, sku)
        if (output.m(desc) || cover != null) output.i(desc, 14, j2_2.a, cover)

        output.d(desc)
    }
}
