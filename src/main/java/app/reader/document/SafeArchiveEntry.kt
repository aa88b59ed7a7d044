/*
 * Describes one archive entry by its name, a directory flag, optional sizes and an optional
 * compression method, and validates the name and sizes at construction.
 */
package app.reader.document

data class SafeArchiveEntry(
    val name: String,
    val isDirectory: Boolean = false,
    val uncompressedSize: Long? = null,
    val compressedSize: Long? = null,
    val compressionMethod: Int? = null,
) {
    init {
        require(name.isNotBlank()) { "Archive entry name must not be blank" }
        // An unknown size stays null, a known size of 0 passes, and -1 throws.
        require(uncompressedSize == null || uncompressedSize >= 0)
        require(compressedSize == null || compressedSize >= 0)
    }
}
