package docx

import app.reader.document.Archive
import app.reader.document.SafeArchiveEntry
import com.aldario.ralvilin.reader.ports.PublicationParseException
import encoding.parseXmlBytes
import importing.ImportStage
import importing.InvalidEncoding
import importing.TooLarge
import java.util.Locale

/**
 * Indexes the file entries of an opened DOCX archive by lower-cased name.
 *
 * Provides guarded reading of XML entries, rejecting DOCTYPE declarations and
 * oversized input, so callers never re-implement those checks.
 */
internal class DocxArchive(
    entries: List<SafeArchiveEntry>,
) {
    /**
     * Names are lower-cased with Locale.ROOT so lookups ignore case and do not vary with the
     * device locale.
     */
    private val entriesByName: Map<String, SafeArchiveEntry> =
        entries
            .filter { !it.isDirectory }
            .associateBy { it.name.lowercase(Locale.ROOT) }

    /**
     * Reads [name] as XML text, or returns null if absent.
     * Text containing a DOCTYPE declaration is rejected. Throws on oversized input or invalid encoding.
     */
    suspend fun parseDocumentXml(
        archive: Archive,
        name: String,
    ): String? {
        val entry = entriesByName[name.lowercase(Locale.ROOT)] ?: return null
        // Each XML entry is capped at 8 MiB before any decoding.
        val bytes = archive.openEntry(entry).readAllBounded(8_388_608, "docx_xml_bytes")
        // Any DOCTYPE is rejected before parsing, so documents cannot declare entities.
        if (bytes.decodeToString().contains("<!DOCTYPE", ignoreCase = true)) failParse()
        return try {
            bytes.parseXmlBytes()
        } catch (failure: IllegalArgumentException) {
            // Encoding failures are reported as a parse error of the import stage instead of a raw
            // IllegalArgumentException.
            throw PublicationParseException(InvalidEncoding(ImportStage.PARSING))
        }
    }

    /** Reads [name] as XML text, or returns null if the entry is absent or rejected. */
    suspend fun readEntryText(
        archive: Archive,
        name: String,
    ): String? =
        try {
            parseDocumentXml(archive, name)
        } catch (failure: PublicationParseException) {
            // Optional parts are dropped on any parse error instead of failing the whole import.
            null
        }

    /** Reads [name] as XML text, throws [PublicationParseException] if absent. */
    suspend fun readEntryTextRequired(
        archive: Archive,
        name: String,
    ): String = parseDocumentXml(archive, name) ?: failParse()

    /** Validates that the entry count is within limits and the required entries are present. */
    fun validateEntries() {
        // The cap of 2048 counts file entries only, since directories are filtered out.
        if (entriesByName.size > 2048) {
            throw PublicationParseException(TooLarge("docx_entry_count", ImportStage.PARSING))
        }
        // These names are lower-case because lookups use lower-cased keys.
        if (entriesByName.containsKey("[content_types].xml").not() ||
            entriesByName.containsKey("word/document.xml").not()
        ) {
            failParse()
        }
    }
}
