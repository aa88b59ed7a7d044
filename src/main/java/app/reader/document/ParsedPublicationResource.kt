/*
 * Pairs a resource ID and media type with raw bytes. Data-class equality and hashing compare the
 * array by reference, not by content.
 */
package app.reader.document

import reader.domain.model.ResourceId

data class ParsedPublicationResource(
    val resourceId: ResourceId,
    val mediaType: String,
    val bytes: ByteArray,
)
