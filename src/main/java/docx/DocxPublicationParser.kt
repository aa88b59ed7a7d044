/*
 * Turns a DOCX archive into a ParsedPublication. It opens the zip through the injected
 * ArchiveOpener and reads the main document together with the styles, numbering and
 * core-properties parts. The body becomes one list of identified blocks. That list is streamed to
 * the ChunkEmitter first, then reused to build the metadata and the table of contents. The archive
 * and the byte reader are closed on both the success and failure paths.
 */
package docx

import app.reader.document.Archive
import app.reader.document.ArchiveOpener
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import com.aldario.ralvilin.reader.ports.PublicationParseException
import emitting.BlockEmitter
import importing.NoReadableText
import reader.domain.model.Identified
import reader.domain.model.Contributor
import reader.domain.model.Heading
import reader.domain.model.Locator
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

/** Converts parsed WordprocessingML blocks into the shared reader parse result. */
class DocxPublicationParser(private val archiveOpener: ArchiveOpener) : PublicationParser {

    override val format: PublicationFormat = PublicationFormat.DOCX

    override suspend fun parse(
        request: ParseRequest,
        reader: ByteReader,
        emitter: ChunkEmitter
    ): ParsedPublication {
        // Declared outside the try so the catch block can close it; it stays null if opening the
        // archive throws.
        var zip: Archive? = null
        val publication = try {
            zip = archiveOpener.open(reader)
            val archive = DocxArchive(zip.entries())
            archive.validateEntries()
            // Only the main document part is read with the required variant; the styles, numbering
            // and core parts use readEntryText.
            val documentXml = archive.readEntryTextRequired(zip, "word/document.xml")
            val stylesXml = archive.readEntryText(zip, "word/styles.xml")
            val numberingXml = archive.readEntryText(zip, "word/numbering.xml")
            val coreXml = archive.readEntryText(zip, "docProps/core.xml")

            val document = parseXml(documentXml)
            val styleOutlineLevels = StyleOutlineParser.parseOutlineLevels(stylesXml)
            val listNumbering = NumberingFormats.parseNumberingFormats(numberingXml)

            val blockCollector = DocxBodyParser(styleOutlineLevels, listNumbering).parseBody(document)

            // A body with no blocks fails with NoReadableText, and the catch below still closes
            // both resources.
            if (blockCollector.isEmpty()) {
                throw PublicationParseException(NoReadableText())
            }

            val resourceId = ResourceId("docx-document")
            emitBlocks(request, resourceId, blockCollector, emitter)

            val coreProps = DocxCoreProperties.parseCoreProperties(coreXml)

            // When no core title exists, the file name is used without its folder and last
            // extension: "books/report.final.docx" gives "report.final", and a key ending in "/"
            // gives "Document".
            val title = coreProps.title
                ?: request.sourceKey.value.substringAfterLast('/')
                    .substringBeforeLast('.')
                    .ifBlank { "Document" }

            val contributors = coreProps.creator
                ?.let { listOf(Contributor(name = it)) }
                ?: emptyList()

            val metadata = PublicationMetadata(
                title = title,
                format = PublicationFormat.DOCX,
                contributors = contributors,
                languageTags = coreProps.language?.let { listOf(it) } ?: emptyList(),
                description = coreProps.description,
                publisher = coreProps.publisher,
                sourceIdentifier = coreProps.identifier,
            )

            // Each Heading block becomes one entry, prefixed with "docx-toc-". Its title is the
            // heading's run text joined and trimmed, and its locator points at the single
            // resource.
            val toc = blockCollector
                .filterIsInstance<Heading>()
                .map { heading ->
                    TocItem(
                        id = "docx-toc-${heading.id.value}",
                        title = heading.runs.joinToString("") { it.text }.trim(),
                        locator = Locator(request.publicationId, resourceId, heading.id)
                    )
                }

            ParsedPublication(
                metadata = metadata,
                resourceIds = listOf(resourceId),
                documentVersion = "docx-ast-v3",
                tableOfContents = toc
            )
        } catch (error: Throwable) {
            // Catching Throwable also covers cancellation, so resources are released before the
            // original error is rethrown.
            zip?.close()
            reader.close()
            throw error
        }
        zip?.close()
        reader.close()
        return publication
    }

    private suspend fun emitBlocks(
        request: ParseRequest,
        resourceId: ResourceId,
        blocks: List<Identified>,
        emitter: ChunkEmitter,
    ) {
        // finish is called only after every block has gone through emit.
        val blockEmitter = BlockEmitter(request.publicationId, resourceId, emitter)
        blockEmitter.emit(blocks)
        blockEmitter.finish()
    }
}
