/*
 * Pairs a publication id with the schema version of its stored document.
 */
package app.data

internal data class PublicationDocumentHeader(
    val publicationId: String,
    val schemaVersion: Int,
)
