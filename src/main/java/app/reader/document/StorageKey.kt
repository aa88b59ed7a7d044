/*
 * Wraps a storage key string and rejects blank values at construction.
 */
package app.reader.document

data class StorageKey(val value: String) {
    init {
        require(value.isNotBlank()) { "StorageKey must not be blank" }
    }
}
