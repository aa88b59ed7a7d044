/*
 * Indexes the non-directory ZIP entries by lowercased name, so every lookup ignores case.
 * `validate` checks the whole index: entry count, a stored `mimetype` entry, the presence of
 * content.xml and path shape. `readEntryText` reads one named entry through the caller's `Archive`
 * under a byte cap, decodes it, and rejects DOCTYPE declarations and a wrong mimetype value. Every
 * rejection raises `PublicationParseException`.
 */
package app.coroutines3

import app.reader.document.Archive
import app.reader.document.SafeArchiveEntry
import com.aldario.ralvilin.reader.ports.PublicationParseException
import encoding.decodeUtf8Strict
import importing.InvalidEncoding
import importing.MalformedDocument
import importing.TooLarge
import java.util.Locale

/** Read an ODF ZIP index while enforcing archive budgets. */
internal class OdtArchive(
    entries: List<SafeArchiveEntry>,
) {
    /**
     * Names that differ only by case collapse to one key, and `associateBy` keeps the last entry
     * with that name.
     */
    private val entriesByName =
        entries
            .filter { !it.isDirectory }
            .associateBy { it.name.lowercase(Locale.ROOT) }

    /** Validate ZIP shape and ODF mandatory parts before XML conversion. */
    fun validate() {
        if (entriesByName.size > MAX_ODT_ENTRIES) {
            throw PublicationParseException(TooLarge(limitCode = "odt_entry_count"))
        }
        val mimetypeEntry = entriesByName["mimetype"] ?: throwInvalidArchive()
        // A null compression method is accepted; any known method other than 0 (stored) rejects
        // the archive.
        if (mimetypeEntry.compressionMethod != null && mimetypeEntry.compressionMethod != 0) {
            throwInvalidArchive()
        }
        if (!entriesByName.containsKey(CONTENT_ENTRY)) throwInvalidArchive()
        for (entry in entriesByName.values) {
            val normalized = entry.name.replace('\\', '/')
            // Any backslash rejects the entry outright, as does an absolute path starting with a
            // slash.
            if (entry.name.contains('\\') || normalized.startsWith('/')) throwInvalidArchive()
            // Rejects parent-directory segments and empty segments, such as the middle one in
            // "a//b".
            if (normalized.split('/').any { it == ".." || it.isBlank() }) throwInvalidArchive()
        }
    }

    /** Read one ODF component under a streaming byte budget. */
    suspend fun readEntryText(
        archive: Archive,
        name: String,
    ): String? {
        val entry = entriesByName[name.lowercase(Locale.ROOT)] ?: return null
        val bytes =
            archive.openEntry(entry).readAllBounded(
                maxBytes = MAX_ODT_XML_BYTES_EXCLUSIVE,
                limitCode = "odt_xml_resource_bytes",
            )
        val text =
            try {
                // The mimetype entry is decoded leniently, while every other entry must be strict
                // UTF-8. Only the strict decoder's `IllegalArgumentException` is turned into
                // `InvalidEncoding`.
                if (name.equals("mimetype", ignoreCase = true)) bytes.decodeToString() else bytes.decodeUtf8Strict()
            } catch (e: IllegalArgumentException) {
                throw PublicationParseException(InvalidEncoding(encodingHint = "odt_utf8"))
            }
        // Only the first 4096 characters are scanned, so a doctype declared later is not caught
        // here.
        if (text.take(4096).lowercase(Locale.ROOT).contains("<!doctype", ignoreCase = false)) {
            throwInvalidArchive()
        }
        // Trimming lets surrounding whitespace or a trailing newline pass the exact value
        // comparison.
        if (name.equals("mimetype", ignoreCase = true) &&
            text.trim() != "application/vnd.oasis.opendocument.text"
        ) {
            throwInvalidArchive()
        }
        return text
    }

    /** Read a mandatory semantic component or reject the archive. */
    suspend fun readRequiredEntry(
        archive: Archive,
        name: String,
    ): String = readEntryText(archive, name) ?: throwInvalidArchive()

    private fun throwInvalidArchive(): Nothing =
        throw PublicationParseException(MalformedDocument())

    private companion object {
        const val MAX_ODT_ENTRIES = 2048
        const val MAX_ODT_XML_BYTES_EXCLUSIVE = 8 * 1024 * 1024
        const val CONTENT_ENTRY = "content.xml"
    }
}
