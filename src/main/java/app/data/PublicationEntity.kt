/*
 * A publication row holding its id, display metadata, format, document version, millisecond
 * timestamps, favourite flag and visibility text.
 */
package app.data

data class PublicationEntity(
    val id: String,

    val title: String,

    val subtitle: String?,

    val description: String?,

    val format: String,

    val publisher: String?,

    val sourceIdentifier: String?,

    val coverResourceId: String?,

    val documentVersion: String,

    val addedAtMs: Long,

    val lastOpenedAtMs: Long?,

    val favorite: Boolean,

    val visibility: String,
)
