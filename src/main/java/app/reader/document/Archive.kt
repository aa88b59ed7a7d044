/*
 * Archive access for the import: list the entries, open one as a ByteReader, then close.
 */
package app.reader.document

/** Port: an opened zip archive. */
interface Archive {
    suspend fun entries(): List<SafeArchiveEntry>

    suspend fun openEntry(entry: SafeArchiveEntry): ByteReader

    suspend fun close()
}

/** Port: opens a byte source as an archive. */
fun interface ArchiveOpener {
    suspend fun open(source: ByteReader): Archive
}
