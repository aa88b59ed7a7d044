/*
 * Converts an ODF text archive into reader records. It opens the archive, validates its index,
 * then reads mimetype and content.xml as required entries and meta.xml and styles.xml as optional
 * ones. Styles and content become blocks, which are emitted under one content resource. Metadata,
 * a fallback title and a heading-based table of contents form the result. The archive and the byte
 * reader are closed on success and on failure.
 */
package app.coroutines3

import emitting.BlockEmitter
import app.reader.document.Archive
import app.reader.document.ArchiveOpener
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.NoReadableText
import metadata.parseOdtMetadata
import reader.domain.model.Contributor
import reader.domain.model.Heading
import reader.domain.model.Locator
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

/** Parse validated ODF content, metadata, and styles into shared reader records. */
class OdtPublicationParser internal constructor(
    private val archiveOpener: ArchiveOpener,
) : PublicationParser {
    override val format: PublicationFormat = PublicationFormat.ODT

    override suspend fun parse(
        request: ParseRequest,
        byteReader: ByteReader,
        emitter: ChunkEmitter,
    ): ParsedPublication {
        // Nullable so the `finally` block closes the archive only if `open` succeeded.
        var archive: Archive? = null
        try {
            archive = archiveOpener.open(byteReader)
            val odtArchive = OdtArchive(archive.entries())
            odtArchive.validate()
            // The returned text is discarded; the call runs for `readEntryText`'s checks on the
            // mimetype value.
            odtArchive.readRequiredEntry(archive, "mimetype")
            val contentXml = odtArchive.readRequiredEntry(archive, "content.xml")
            val metadata =
                odtArchive.readEntryText(archive, "meta.xml")?.let { it.parseOdtMetadata() }
                    ?: OdtMetadata()
            val styleText = odtArchive.readEntryText(archive, "styles.xml")
            // `styleText` may be null when styles.xml is absent.
            val styles = DocumentStyles.parse(styleText, contentXml)
            val blocks = OdtContentParser(styles).parse(contentXml)
            // Checked before any emission, so a document with no blocks emits nothing.
            if (blocks.isEmpty()) throw PublicationParseException(NoReadableText())
            val contentResourceId = ResourceId("odt-content")
            val resources = BlockEmitter(request.publicationId, contentResourceId, emitter)
            resources.emit(blocks)
            // Called only after every block has been passed to `emit`.
            resources.finish()
            // Falls back to the source file name without its last extension. For example,
            // "books/report.final.odt" becomes "report.final", "notes" stays "notes", and ".odt"
            // leaves a blank stem, so the title is "Untitled".
            val title =
                metadata.title ?: run {
                    val fileName = request.sourceKey.value.substringAfterLast('/')
                    val stem = fileName.substringBeforeLast('.', missingDelimiterValue = fileName)
                    stem.ifBlank { "Untitled" }
                }
            val publicationMetadata =
                PublicationMetadata(
                    title = title,
                    format = PublicationFormat.ODT,
                    contributors = metadata.author?.let { listOf(Contributor(name = it)) } ?: emptyList(),
                    languageTags = metadata.language?.let { listOf(it) } ?: emptyList(),
                    description = metadata.description,
                    publisher = metadata.publisher,
                    genres = metadata.keywords,
                )
            // Each heading becomes an entry with id "odt-toc-" plus the block id and a title made
            // of its run texts, concatenated and trimmed. Its locator points at the same resource
            // id the blocks were emitted under.
            val toc =
                blocks
                    .filterIsInstance<Heading>()
                    .map { heading ->
                        TocItem(
                            id = "odt-toc-${heading.id.value}",
                            title = heading.runs.joinToString("") { run -> run.text }.trim(),
                            locator =
                                Locator(
                                    publicationId = request.publicationId,
                                    resourceId = contentResourceId,
                                    blockId = heading.id,
                                ),
                        )
                    }
            return ParsedPublication(
                metadata = publicationMetadata,
                resourceIds = listOf(contentResourceId),
                documentVersion = "odt-ast-v4",
                tableOfContents = toc,
            )
        } finally {
            // The archive is closed before the byte reader it was opened from.
            archive?.close()
            byteReader.close()
        }
    }
}
