/*
 * Holds the description metadata of an SRT document as fifteen optional properties and ties them
 * to kotlinx.serialization. The companion's serializer() returns SrtDescriptionDocumentSerializer.
 * That serializer reads elements into locals, records in a bit mask which ones were present, and
 * calls the mask constructor. The constructor gives each missing property its default: null, or an
 * empty list for languages, genres and keywords. The five list elements get their serializers from
 * the companion's lazyChildSerializers, whose slots must follow the serializer's element order.
 */
@file:Suppress("DEPRECATION_ERROR")

package srt

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import reader.domain.model.PublicationDate
import reader.domain.model.PublicationPublishMetadata
import reader.domain.model.PublicationSeries

/**
 * A data class representing a SRT description element.
 */
data class SrtDescriptionDocument(

    val title: String? = null,

    val name: String? = null,

    val description: String? = null,

    val authorsNames: List<String>? = null,

    val authors: List<String>? = null,

    val languages: List<String> = emptyList(),

    val subtitle: String? = null,

    val publisher: String? = null,

    val genres: List<String> = emptyList(),

    val keywords: List<String> = emptyList(),

    val publicationDate: PublicationDate? = null,

    val series: PublicationSeries? = null,

    val publishing: PublicationPublishMetadata? = null,

    val sku: String? = null,

    val cover: String? = null,
) {

    /**
     * Used by the deserializer: each bit of [mask] tells whether the matching element was read;
     * elements that were not read get their default value.
     */
    constructor(
        mask: Int,
        title: String?,
        name: String?,
        description: String?,
        authorsNames: List<String>?,
        authors: List<String>?,
        languages: List<String>?,
        subtitle: String?,
        publisher: String?,
        genres: List<String>?,
        keywords: List<String>?,
        publicationDate: PublicationDate?,
        series: PublicationSeries?,
        publishing: PublicationPublishMetadata?,
        sku: String?,
        cover: String?,
        marker: SerializationConstructorMarker?,
    ) : this(
        title = if ((mask and 1) == 0) null else title,
        name = if ((mask and 2) == 0) null else name,
        description = if ((mask and 4) == 0) null else description,
        authorsNames = if ((mask and 8) == 0) null else authorsNames,
        authors = if ((mask and 16) == 0) null else authors,
        languages = if ((mask and 32) == 0) emptyList() else languages!!,
        subtitle = if ((mask and 64) == 0) null else subtitle,
        publisher = if ((mask and 128) == 0) null else publisher,
        genres = if ((mask and 256) == 0) emptyList() else genres!!,
        keywords = if ((mask and 512) == 0) emptyList() else keywords!!,
        publicationDate = if ((mask and 1024) == 0) null else publicationDate,
        series = if ((mask and 2048) == 0) null else series,
        publishing = if ((mask and 4096) == 0) null else publishing,
        sku = if ((mask and 8192) == 0) null else sku,
        cover = if ((mask and 16384) == 0) null else cover,
    )

    /**
     * Only slots 3, 4, 5, 8 and 9 (authorsNames, authors, languages, genres, keywords) hold a
     * list-of-String serializer and every other slot is null, so only those indices may be
     * dereferenced with !!. PUBLICATION mode lets threads that race on first access each build a
     * serializer, while one shared instance is kept.
     */
    companion object {
        /** Lazily created serializers of the list elements, indexed by element position. */
        @JvmField
        val lazyChildSerializers = arrayOf<Lazy<*>?>(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            null,
            null,
            null,
        )

        // Returns the single shared serializer object instead of building one per call, so the
        // descriptor and the lazy cache are created once and reused by every caller.
        fun serializer(): kotlinx.serialization.KSerializer<SrtDescriptionDocument> = SrtDescriptionDocumentSerializer
    }
}
