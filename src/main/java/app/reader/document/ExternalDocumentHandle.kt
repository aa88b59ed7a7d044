/*
 * Describes an outside document by its ID and display name, with an optional media type hint and
 * size hint that are checked at construction.
 */
package app.reader.document

data class ExternalDocumentHandle(
    val id: ExternalDocumentHandleId,
    val displayName: String,
    val mediaTypeHint: String? = null,
    val sizeHintBytes: Long? = null,
) {
    init {
        require(displayName.isNotBlank()) { "External document displayName must not be blank" }
        // A null hint passes, but a hint that is present needs at least one non-whitespace
        // character.
        require(mediaTypeHint == null || mediaTypeHint.isNotBlank()) { "External document mediaTypeHint must not be blank" }
        require(sizeHintBytes == null || sizeHintBytes >= 0) { "External document sizeHintBytes must be non-negative" }
    }
}
