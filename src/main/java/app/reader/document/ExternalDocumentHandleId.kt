/*
 * Wraps a handle ID string and rejects blank or whitespace-only values at construction.
 */
package app.reader.document

data class ExternalDocumentHandleId(val value: String) {
    init {
        require(value.isNotBlank()) { "External document handle ID must not be blank" }
    }
}
