/*
 * Parses a zipped FB2 publication by opening the byte source as an archive, filtering its entries
 * through the policy, and handing the one remaining entry to an inner FB2 parser. The inner result
 * is relabelled as FB2_ZIP, and its document version is prefixed. The archive and the source
 * reader are closed in a finally block on every path.
 */
package app.fb2

import importing.AmbiguousArchive
import importing.CorruptedArchive
import app.reader.document.Archive
import app.reader.document.ArchiveOpener
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import com.aldario.ralvilin.reader.ports.PublicationParseException
import reader.domain.model.PublicationFormat

class Fb2ZipParser(
    private val archiveOpener: ArchiveOpener,
    private val fb2Parser: PublicationParser = Fb2Parser(),
    private val policy: Fb2ZipPolicy = Fb2ZipPolicy()
) : PublicationParser {

    init {
        // Construction fails with IllegalArgumentException unless the inner parser reports FB2.
        require(fb2Parser.format == PublicationFormat.FB2) { "FB2.ZIP wrapper requires an FB2 parser" }
    }

    override val format: PublicationFormat = PublicationFormat.FB2_ZIP

    override suspend fun parse(
        request: ParseRequest,
        reader: ByteReader,
        emitter: ChunkEmitter
    ): ParsedPublication {
        // Declared before the try so that finally closes the archive only if it was opened.
        var archive: Archive? = null
        try {
            archive = archiveOpener.open(reader)
            val entries = policy.validateEntries(archive.entries())
            // Zero entries after validation count as a corrupted archive, and two or more as an
            // ambiguous one.
            if (entries.isEmpty()) throw PublicationParseException(CorruptedArchive())
            if (entries.size != 1) throw PublicationParseException(AmbiguousArchive())

            val parsed = fb2Parser.parse(
                request.copy(format = PublicationFormat.FB2),
                archive.openEntry(entries.single()),
                emitter
            )
            // The format is set back, so the outer FB2_ZIP parse is not reported with the inner FB2
            // format.
            val metadata = parsed.metadata.copy(format = PublicationFormat.FB2_ZIP)
            // An inner version X is reported as "fb2zip-wrapper-v1/X".
            return parsed.copy(
                metadata = metadata,
                documentVersion = "fb2zip-wrapper-v1/${parsed.documentVersion}"
            )
        } finally {
            archive?.close()
            // The source reader is released whether parsing succeeded or failed.
            reader.close()
        }
    }
}
