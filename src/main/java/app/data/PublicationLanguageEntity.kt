/*
 * One language tag of a publication, ordered by ordinal.
 */
package app.data

data class PublicationLanguageEntity(
    val publicationId: String,

    val ordinal: Int,

    val languageTag: String,
)
