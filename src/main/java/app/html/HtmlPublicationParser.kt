/*
 * Turns an HTML source into a parsed publication: a single HTML or XHTML file, or a ZIP archive of
 * HTML pages. The parse method reads all bytes and checks for the ZIP signature. It then decodes
 * the single file, or lets readHtmlEntries and resolveReadingOrder pick and order the archive's
 * pages. Metadata is taken from the first document only. Each document that converts to at least
 * one block is streamed through a BlockEmitter as its own resource, and its headings become
 * table-of-contents entries.
 */
package app.html

import app.reader.document.Archive
import app.reader.document.ArchiveOpener
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import app.reader.document.SafeArchiveEntry
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.AmbiguousArchive
import importing.InvalidEncoding
import importing.MalformedDocument
import importing.NoReadableText
import importing.TooLarge
import importing.UnsafeArchive
import java.util.concurrent.CancellationException
import app.html.HtmlUtils.getTagName
import emitting.BlockEmitter
import importing.startsWith
import org.jsoup.nodes.Document
import publication.parse.MarkupLimits
import markup.metaContent
import publication.parse.ByteArraySource
import reader.domain.model.Contributor
import reader.domain.model.Heading
import reader.domain.model.Locator
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

/**
 * The archive opener is used only for ZIP input, in readHtmlEntries.
 */
class HtmlPublicationParser(
    private val archiveOpener: ArchiveOpener,
) : PublicationParser {
    /**
     * Reported as the parser's format and also written into the returned metadata.
     */
    override val format = PublicationFormat.HTML

    /**
     * Decoding, archive and parse problems surface as PublicationParseException with a specific
     * error (InvalidEncoding, MalformedDocument, NoReadableText, AmbiguousArchive); exceptions
     * from the reader, opener or emitter are not wrapped here.
     */
    override suspend fun parse(
        request: ParseRequest,
        reader: ByteReader,
        emitter: ChunkEmitter,
    ): ParsedPublication {
        // The source is closed once its bytes are read, also on failure.
        val bytes = try {
            // The bound passed is 48 * 1024 * 1024 = 50,331,648 bytes.
            reader.readAllBounded(48 * 1024 * 1024, "html_source_bytes")
        } finally {
            reader.close()
        }
            // Detection looks only at the first four bytes, not at the file name, so a ZIP with an
            // .html name is still treated as an archive.
            val isZip = bytes.startsWith(ZIP_SIGNATURE)
            val documents = if (isZip) {
                // ZIP archive: read its HTML documents in reading order
                readHtmlEntries(bytes)
            } else {
                // Single HTML/XHTML file: honour a UTF-16 byte order mark, otherwise decode as UTF-8
                val text = try {
                    // BOM checks run before the UTF-8 default, so UTF-16 text is not decoded as
                    // UTF-8.
                    when {
                        // UTF-16 LE BOM
                        bytes.startsWith(byteArrayOf(-1, -2)) ->
                            HtmlUtils.decodeUtf16(bytes, bigEndian = false)
                        // UTF-16 BE BOM
                        bytes.startsWith(byteArrayOf(-2, -1)) ->
                            HtmlUtils.decodeUtf16(bytes, bigEndian = true)
                        else -> bytes.decodeToString()
                            .removePrefix("\uFEFF") // strip UTF-8 BOM if present
                    }
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from any decoding branch is reported as
                    // InvalidEncoding.
                    throw PublicationParseException(InvalidEncoding(encodingHint = "html_utf"))
                }
                // The lone document is named after the source key.
                listOf(HtmlDocument(request.sourceKey.value, text))
            }
            // Only an archive can yield an empty list here, when no entry gives readable text.
            if (documents.isEmpty()) throw PublicationParseException(NoReadableText())

            // Metadata comes from the first document
            val first = MarkupLimits.parseMarkup(documents.first().content)
            // <html lang="...">
            val htmlLang = first.allElements.firstOrNull { it.getTagName() == "html" }
                ?.attr("lang")?.trim()?.takeIf { it.isNotEmpty() }
            // <title>X</title>
            val htmlTitle = first.allElements.firstOrNull { it.getTagName() == "title" }
                ?.text()?.trim()?.takeIf { it.isNotEmpty() }
            // <meta name="author">, <meta name="description">, <meta name="keywords">
            val author = first.metaContent("author")
            // The description uses the plain meta tag first and falls back to og:description; the
            // title below falls back the same way to og:title.
            val htmlDescription = first.metaContent("description")
                ?: first.metaContent("og:description")
            // Blank items are dropped and the rest trimmed, so "fiction, , mystery" gives
            // ["fiction", "mystery"].
            val keywords = first.metaContent("keywords")
                ?.split(',')
                ?.filter { it.isNotBlank() }
                ?.map { it.trim() }
                ?: emptyList()
            val metadata = HtmlMetadata(
                title = htmlTitle
                    ?: first.metaContent("og:title"),
                author = author,
                language = htmlLang,
                description = htmlDescription,
                keywords = keywords,
            )

            // Emit one resource per non-empty document
            val resourceIds = mutableListOf<ResourceId>()
            val tocItems = mutableListOf<TocItem>()
            documents.forEachIndexed { docIndex, document ->
                val rid = ResourceId("html-${(docIndex + 1).toString().padStart(4, '0')}")
                // The converter prefix uses the same index without padding, e.g. html-1.
                val converter = HtmlConverter("html-${docIndex + 1}")
                // A PublicationParseException keeps its own error, such as a size limit. Any other
                // exception becomes MalformedDocument and stops the whole parse, not just this
                // document.
                val doc = try {
                    MarkupLimits.parseMarkup(document.content)
                } catch (e: PublicationParseException) {
                    throw e
                } catch (e: Exception) {
                    throw PublicationParseException(MalformedDocument())
                }
                val blocks = converter.convert(doc)
                // A document with no blocks gets no resource id and adds no TOC entries.
                if (blocks.isEmpty()) return@forEachIndexed

                // Each resource gets its own emitter. finish is called once its blocks are sent
                // and before the id is recorded.
                val sink = BlockEmitter(request.publicationId, rid, emitter)
                sink.emit(blocks)
                sink.finish()
                // Each heading of this resource becomes a TOC item. Its title is the text of all
                // runs joined and trimmed, and its locator points at this resource and the
                // heading's id.
                resourceIds.add(rid)

                // Capture headings for TOC
                blocks.filterIsInstance<Heading>().forEach { h ->
                    tocItems.add(
                        TocItem(
                            id = "html-toc-${h.id.value}",
                            title = h.runs.joinToString("") { it.text }.trim(),
                            locator = Locator(request.publicationId, rid, h.id),
                        )
                    )
                }
            }

            // Reached when every document converted to no blocks.
            if (resourceIds.isEmpty()) throw PublicationParseException(NoReadableText())

            // Without a title, the source key's last path segment without its extension is used.
            // "books/My Story.html" gives "My Story", a key without a dot is kept whole, and a
            // blank result becomes "Untitled".
            return ParsedPublication(
                metadata = PublicationMetadata(
                    title = metadata.title ?: request.sourceKey.value
                        .substringAfterLast('/')
                        .substringBeforeLast('.')
                        .ifBlank { "Untitled" },
                    format = PublicationFormat.HTML,
                    contributors = metadata.author
                        ?.let { listOf(Contributor(name = it)) }
                        ?: emptyList(),
                    languageTags = metadata.language
                        ?.let { listOf(it) }
                        ?: emptyList(),
                    description = metadata.description,
                    genres = metadata.keywords,
                ),
                resourceIds = resourceIds,
                documentVersion = "html-ast-v3",
                tableOfContents = tocItems,
            )
    }

    /**
     * Every entry is read into a String before the finally block closes the archive, so the
     * returned documents do not depend on the archive staying open.
     */
    private suspend fun readHtmlEntries(bytes: ByteArray): List<HtmlDocument> {
        val archive = archiveOpener.open(ByteArraySource(bytes))
        try {
            // Directories and entries whose names fail isSafePath are dropped. All remaining
            // entries, not only HTML files, go on to the ordering step so that an .opf package
            // file can be found.
            val entries = archive.entries().filterNot { entry -> entry.isDirectory }
            val contentEntries = entries.filter { entry -> HtmlUtils.isSafePath(entry.name) }
            val htmlFiles = contentEntries.filter { entry ->
                val name = entry.name.lowercase()
                // The extension check is case-insensitive because the name is lowercased first.
                name.endsWith(".html") || name.endsWith(".htm") || name.endsWith(".xhtml")
            }
            // Preserve reading order.
            val orderedEntries = resolveReadingOrder(contentEntries, htmlFiles, archive)
            // Entries without readable text are skipped.
            return orderedEntries.mapNotNull { entry ->
                HtmlUtils.readHtmlEntry(archive.openEntry(entry))?.let { text -> HtmlDocument(entry.name, text) }
            }
        } finally {
            archive.close()
        }
    }

    // Determine reading order from an EPUB package document if present,
    // otherwise fall back to index.html link graph traversal. Single-file archives
    // keep their one HTML file.
    private suspend fun resolveReadingOrder(
        contentEntries: List<SafeArchiveEntry>,
        htmlFiles: List<SafeArchiveEntry>,
        archive: Archive,
    ): List<SafeArchiveEntry> {
        // Pages are looked up by normalized path. If two HTML entries normalize to the same path,
        // associateBy keeps the later one.
        val byPath = htmlFiles.associateBy { HtmlUtils.normalizePath(it.name) }
        // EPUB with OPF package document: use spine reading order.
        val opfEntry = contentEntries.firstOrNull { it.name.endsWith(".opf", ignoreCase = true) }
        if (opfEntry != null) {
            // If the first .opf entry cannot be read or parsed, the spine step is skipped and the
            // index fallback runs.
            val opfDoc = HtmlUtils.readHtmlEntry(archive.openEntry(opfEntry))?.let { parseOrNull(it) }
            if (opfDoc != null) {
                // Manifest hrefs are resolved against the package file's folder:
                // "OEBPS/content.opf" gives "OEBPS", and a root-level "content.opf" gives "".
                val opfDir = HtmlUtils.normalizePath(opfEntry.name).substringBeforeLast('/', "")
                // Build id -> href map from manifest
                val manifest = mutableMapOf<String, String?>()
                for (el in opfDoc.allElements) {
                    if (el.getTagName() == "item") {
                        // A repeated manifest id keeps the last href seen.
                        manifest[el.attr("id")] = HtmlUtils.joinPath(opfDir, el.attr("href"))
                    }
                }
                // Spine order from <itemref idref="...">
                val spineOrder = opfDoc.allElements
                    .filter { it.getTagName() == "itemref" }
                    .mapNotNull { ref -> manifest[ref.attr("idref")]?.let { byPath[it] } }
                // Spine items whose idref is missing from the manifest, or whose path is not a
                // safe HTML file in the archive, are dropped. If none remain, the index fallback
                // runs.
                if (spineOrder.isNotEmpty()) return spineOrder
            }
        }
        // Archive-format fallback: try index.html, then follow link graph
        val indexEntry = byPath["index.html"] ?: byPath["index.htm"]
        // Only an entry whose normalized path is exactly index.html or index.htm qualifies.
        if (indexEntry != null) {
            val ordered = mutableListOf<SafeArchiveEntry>()
            val visited = mutableSetOf<String>()
            // Taking items from the end of the deque makes this a depth-first walk. Only pages
            // reachable by links from the index page are returned; HTML files that no page links
            // to are left out.
            val queue = ArrayDeque(listOf(indexEntry))
            while (queue.isNotEmpty()) {
                val entry = queue.removeLast()
                // Pages are tracked by entry name, so a page linked many times, or in a cycle,
                // appears only once, at its first visit.
                if (!visited.add(entry.name)) continue
                ordered.add(entry)
                // A page that cannot be read or parsed stays in the order, but its links are not
                // followed.
                val doc = parseOrNull(HtmlUtils.readHtmlEntry(archive.openEntry(entry)) ?: "") ?: continue
                val dir = HtmlUtils.normalizePath(entry.name).substringBeforeLast('/', "")
                // Links are pushed in reverse so the first link is visited next.
                doc.allElements
                    .filter { it.getTagName() == "a" }
                    .mapNotNull { a -> a.attr("href").substringBefore('#').takeIf { it.isNotBlank() } }
                    .mapNotNull { path -> HtmlUtils.joinPath(dir, path)?.let { byPath[it] } }
                    .let { queue.addAll(it.reversed()) }
            }
            // Without an index page, one HTML file is returned as is. Zero or several files throw
            // AmbiguousArchive.
            return ordered
        }
        // A single HTML file in an archive needs no ordering.
        if (htmlFiles.size == 1) return htmlFiles
        // Multiple files with no order evidence → ambiguous
        throw PublicationParseException(AmbiguousArchive())
    }

    /**
     * Turns parse failures into null so that a broken package file or page only weakens the
     * ordering instead of failing the import.
     */
    private fun parseOrNull(text: String): Document? = try {
        MarkupLimits.parseMarkup(text)
    } catch (e: CancellationException) {
        // Cancellation must be caught first, since it is an Exception and the last clause would
        // otherwise swallow it.
        throw e
    } catch (e: PublicationParseException) {
        // Size and archive-safety errors still propagate.
        when (e.error) {
            is TooLarge,
            is UnsafeArchive -> throw e
            else -> null
        }
    } catch (_: Exception) {
        // Any other parse failure counts as an unparseable document.
        null
    }

    /**
     * Pairs an entry name, or the source key for single files, with its decoded text.
     */
    private data class HtmlDocument(
        val path: String,
        val content: String,
    )

    /**
     * Compared against the leading bytes in parse to detect archive input.
     */
    private companion object {
        // ZIP local-file-header signature "PK\x03\x04".
        val ZIP_SIGNATURE = byteArrayOf(0x50, 0x4B, 0x03, 0x04)
    }
}
