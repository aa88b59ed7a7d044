/*
 * One ordered link of a publication: a relation plus optional resource, source, href, media type,
 * title and properties.
 */
package app.data

data class PublicationLinkEntity(
    val id: String,

    val publicationId: String,

    val ordinal: Int,

    val relation: String,

    val resourceId: String?,

    val sourceId: String?,

    val href: String?,

    val mediaType: String?,

    val title: String?,

    val properties: String?,
)
