/*
 * Reads an FB2 publication from a byte stream and turns it into a parsed publication. The whole
 * source is buffered under a size cap and decoded with an encoding chosen from byte-order marks,
 * zero-byte patterns or the XML declaration. Binary payloads, DOCTYPE blocks and entity
 * declarations are stripped before the XML parse, and the resulting tree is checked against
 * element-count and depth limits. Metadata comes from the description children, and the cover
 * comes from the decoded text before payloads are emptied. Readable bodies and notes sections are
 * converted through one shared Fb2BodyConverter, whose pendingText list is emitted in windows of
 * 128 before the metadata, resources and table of contents are returned.
 */
package app.fb2

import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.ParsedPublicationResource
import app.reader.document.PublicationParser
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.EmptyPublication
import importing.ImportStage
import importing.MalformedDocument
import importing.TooLarge
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import publication.parse.MarkupLimits
import okio.Buffer
import reader.domain.model.Identified
import reader.domain.model.Contributor
import reader.domain.model.PublicationDate
import reader.domain.model.Footnote2
import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.ContributorRole
import reader.domain.model.Footnote
import reader.domain.model.InternalLink
import reader.domain.model.PublicationDocumentMetadata
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.PublicationPublishMetadata
import reader.domain.model.PublicationSeries
import reader.domain.model.ResourceId
import reader.domain.model.SemanticContainer

/**
 * Limits such as source bytes, read chunk size, element count and depth come from policy. The
 * parser holds no other per-call state, so each parse builds its own converter.
 */
class Fb2Parser(private val policy: Fb2ParserPolicy = Fb2ParserPolicy()) : PublicationParser {
    override val format = PublicationFormat.FB2

    override suspend fun parse(
        request: ParseRequest,
        source: ByteReader,
        emitter: ChunkEmitter,
    ): ParsedPublication {
        // The source is closed on both paths, so a size-cap or cancellation failure during reading
        // still releases it before the error is rethrown.
        val raw = try {
            source.readSource()
        } catch (error: Throwable) {
            source.close()
            throw error
        }
        source.close()
        // The pair holds a charset name and the count of byte-order-mark bytes to skip; for
        // example, input starting EF BB BF gives ("UTF-8", 3), so decoding starts at byte 3.
        val encoding = detectEncoding(raw)
        val html = decode(raw = raw, encoding = encoding.first, offset = encoding.second)
        // Any leading U+FEFF still in the decoded text is dropped so the text starts at the
        // markup.
        val clean = html.removePrefix("\uFEFF")
        // Payloads are emptied before the regex passes and the XML parse; clean still holds them
        // for the cover lookup further down.
        val preScanned = neutralizeBinaryPayloads(clean)
        // DOCTYPEs with an internal subset must go first, because DOCTYPE_PATTERN stops at the
        // first '>', which inside a subset ends an inner declaration and would leave the rest of
        // the subset behind.
        val withoutDoctype = DOCTYPE_WITH_SUBSET_PATTERN.replace(preScanned, "")
        val withoutDeclaration = DOCTYPE_PATTERN.replace(withoutDoctype, "")
        val withoutEntityDeclarations = ENTITY_DECL_PATTERN.replace(withoutDeclaration, "")
        val xmlSource = ENTITY_PATTERN.replace(withoutEntityDeclarations) { match ->
            // Predefined and numeric references stay; unknown named entities are escaped so the XML parser keeps them as text.
            val name = match.groupValues[1]
            // For example, "&nbsp;" becomes "&amp;nbsp;" and is read as the literal text "&nbsp;",
            // while "&lt;" and "&#160;" pass through unchanged.
            if (name in XML_ENTITIES || name.startsWith('#')) match.value else "&amp;$name;"
        }
        // A PublicationParseException raised during the parse keeps its own error; any other
        // exception is reported as MalformedDocument.
        val doc = try {
            MarkupLimits.parseMarkupWith(xmlSource, Parser.xmlParser(), true)
        } catch (error: PublicationParseException) {
            throw error
        } catch (error: Exception) {
            throw PublicationParseException(MalformedDocument())
        }
        // Each selector pair in this method matches the element both unprefixed and under any
        // namespace prefix.
        val root = doc.selectFirst("FictionBook, *|FictionBook")
            ?: throw PublicationParseException(MalformedDocument())
        // Reject documents with too many elements or too deep nesting.
        if (root.allElements.size > policy.maxXmlElements) {
            throw PublicationParseException(TooLarge("fb2_xml_structure", ImportStage.PARSING))
        }
        // Depth is measured with an explicit stack instead of recursion, so deep input cannot
        // exhaust the call stack while it is being measured. The root counts as level 1, so
        // FictionBook > body > section > p gives depth 4.
        val pendingElements = ArrayDeque<Pair<Element, Int>>()
        pendingElements.addLast(root to 1)
        var depth = 1
        while (pendingElements.isNotEmpty()) {
            val (element, level) = pendingElements.removeLast()
            depth = maxOf(depth, level)
            element.children().forEach { child -> pendingElements.addLast(child to level + 1) }
        }
        if (depth > policy.maxXmlDepth) {
            throw PublicationParseException(TooLarge("fb2_xml_structure", ImportStage.PARSING))
        }

        val description = root.selectFirst("description > title-info, description > *|title-info")
        val documentInfo = root.selectFirst("description > document-info, description > *|document-info")
        val publishInfo = root.selectFirst("description > publish-info, description > *|publish-info")
        // The fallback takes the file name without its extension: "books/war.fb2" gives "war". For
        // ".fb2" the result is blank, so the whole key is used instead.
        val title = description?.selectFirst("book-title, *|book-title")?.text()?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: request.sourceKey.value.substringAfterLast('/').substringBeforeLast('.').ifBlank {
                request.sourceKey.value
            }
        val language = description?.selectFirst("lang, *|lang")?.text()?.trim()?.takeIf { it.isNotEmpty() }
        val authorNames = description.names("author", ContributorRole.AUTHOR)
        val translatorNames = description.names("translator", ContributorRole.TRANSLATOR)
        // The cover is the link target of the first image inside coverpage, read through
        // resourceId.
        val coverId = description?.selectFirst("coverpage image, *|coverpage *|image")?.resourceId()?.let(::ResourceId)
        val bodyId = ResourceId("fb2-body")

        // Notes bodies are direct children of the root named body whose name attribute is "notes",
        // in any letter case.
        val notes = root.children().filter { it.localName() == "body" && it.attr("name").equals("notes", true) }
        val noteSections = notes.flatMapTo(mutableListOf()) { body ->
            body.children().filter { it.localName() == "section" }
        }
        // noteRootIds holds only the top-level section ids of notes bodies. xmlNoteIds holds every
        // id in the document and is passed to the converter as anchorIds.
        val noteRootIds = noteSections.mapNotNull { it.attr("id").takeUnless(String::isBlank) }.toSet()
        val xmlNoteIds =
            root.allElements.mapNotNull { it.attr("id").takeUnless(String::isBlank) }.toSet()
        // Attributes survive the earlier payload emptying, so the media types can be read from the
        // parsed tree. Binaries without an id are skipped, the first binary wins for a repeated
        // id, and types are trimmed and lowercased.
        val mimeById = root.select("binary, *|binary").mapNotNull { binary ->
            val id = binary.attr("id").takeUnless(String::isBlank) ?: return@mapNotNull null
            id to binary.attr("content-type").trim().lowercase()
        }.distinctBy { it.first }.toMap()
        val resourceWarnings = mutableListOf<String>()
        // The cover stays null when there is no coverId, no binary with that id, nothing found in
        // the text, or no decoded value. Only TooLarge is downgraded to a warning; any other parse
        // error still fails the import.
        val cover = try {
            coverId?.let { id ->
                mimeById[id.value]?.let { mime ->
                    Fb2BinaryFinder.findBinaryBody(clean, id.value)?.let { Fb2BinaryDecoder.decode(it, mime) }?.let { value ->
                        ParsedPublicationResource(id, value.mediaType, value.bytes)
                    }
                }
            }
        } catch (error: PublicationParseException) {
            if (error.error is TooLarge) {
                resourceWarnings += "fb2_optional_cover_too_large"
                null
            } else {
                throw error
            }
        }
        // The unreadable warning is added only if no too-large warning was recorded, so one cover
        // yields at most one diagnostic.
        if (coverId != null && cover == null && resourceWarnings.isEmpty()) {
            resourceWarnings += "fb2_optional_cover_unreadable"
        }

        val builder = Fb2BodyConverter(
            language = language,
            bodyResource = bodyId,
            noteIds = noteRootIds,
            anchorIds = xmlNoteIds,
            binaryMediaTypes = mimeById,
        )
        // Bodies are handled in document order. A body that converts to no blocks adds no
        // container.
        val readableBodies = root.children().filter { it.localName() == "body" && it.attr("name").equals("notes", true).not() }
        for (body in readableBodies) {
            val bodyBlocks = buildList {
                body.children().forEach { child -> builder.convertElement(this, child) }
            }
            if (bodyBlocks.isNotEmpty()) {
                builder.pendingText += SemanticContainer(
                    id = builder.anchorId(body, "body"),
                    role = BlockKind.BODY,
                    blocks = bodyBlocks,
                    language = builder.sourceRef,
                )
            }
        }
        // Notes are converted after the readable bodies, so footnotes follow the body containers
        // in pendingText.
        for (body in notes) {
            for (section in body.children().filter { it.localName() == "section" }) {
                // A section without an id gets a generated one from the converter's counter, which
                // it consumes, so each such note gets its own number.
                val noteId = section.attr("id").ifBlank { "note-${++builder.idCounter}" }
                // Every p descendant at any depth is converted, including those inside titles or
                // nested sections; other elements contribute only through the paragraphs they
                // contain.
                val blocks = section.select("p, *|p").flatMap(builder::convertChildren)
                if (blocks.isNotEmpty()) {
                    // The backlink is the first a element anywhere in the section whose type is
                    // "backlink" in any case; its target is linked into the body resource.
                    val backlink = section.allElements.firstOrNull { it.localName() == "a" && it.attr("type").equals("backlink", true) }
                        ?.resourceId()
                        ?.let { InternalLink(bodyId, it) }
                    builder.pendingText += Footnote2(
                        id = BlockId("fb2-note-$noteId"),
                        runs = blocks,
                        backlink = backlink,
                        language = builder.sourceRef,
                    )
                }
            }
        }
        // This is reached when neither the readable bodies nor the notes produced any blocks.
        if (builder.pendingText.isEmpty()) throw PublicationParseException(EmptyPublication())

        // Content is emitted before the metadata is built, so if the emitter fails, no
        // ParsedPublication is returned.
        sendChunks(request, bodyId, builder.pendingText, emitter)

        // Keywords are split on commas and semicolons, trimmed, and emptied entries are dropped:
        // "sea, ships; ;war" gives ["sea", "ships", "war"].
        val metadata = PublicationMetadata(
            title = title,
            format = format,
            contributors = authorNames + translatorNames,
            subtitle = description.metadataText("subtitle"),
            languageTags = language?.let(::listOf).orEmpty(),
            description = description.metadataText("annotation"),
            publisher = publishInfo.metadataText("publisher"),
            sourceIdentifier = documentInfo.metadataText("id"),
            coverResourceId = coverId,
            genres = description.metadataAll("genre"),
            keywords = description.metadataText("keywords")
                ?.split(',', ';')?.map { it.trim() }?.filter(String::isNotEmpty).orEmpty(),
            publicationDate = description.publicationDate(),
            series = description?.selectFirst("sequence, *|sequence")?.let { s ->
                s.attr("name").takeUnless(String::isBlank)?.let {
                    // A series is recorded only when the sequence has a non-blank name; the number
                    // is optional.
                    PublicationSeries(it, s.attr("number").takeUnless(String::isBlank))
                }
            },
            document = documentInfo?.let {
                PublicationDocumentMetadata(
                    contributors = it.names("author", ContributorRole.AUTHOR),
                    programUsed = it.metadataText("program-used"),
                    date = it.publicationDate(),
                    sourceUrls = it.metadataAll("src-url"),
                    sourceOcr = it.metadataText("src-ocr"),
                    version = it.metadataText("version"),
                    history = it.metadataText("history"),
                )
            },
            publishing = publishInfo?.let {
                PublicationPublishMetadata(
                    city = it.metadataText("city"),
                    year = it.metadataText("year"),
                    isbn = it.metadataText("isbn"),
                )
            },
        )
        // distinct collapses the list to one entry if the cover id is itself "fb2-body".
        val resources =
            listOfNotNull(bodyId, coverId).distinct()
        // Only BODY containers feed the table of contents, so footnotes never appear in it.
        return ParsedPublication(
            metadata = metadata,
            resourceIds = resources,
            documentVersion = "fb2-ast-v7",
            tableOfContents = builder.pendingText.filterIsInstance<SemanticContainer>()
                .filter { it.role == BlockKind.BODY }
                .flatMap { fragment -> builder.buildToc(fragment.blocks, request.publicationId, title) },
            extractedResources = cover?.let(::listOf).orEmpty(),
            diagnostics = resourceWarnings,
        )
    }

    /**
     * BOMs are checked first, then UTF-16 without a BOM by the zero byte before or after the first
     * '<' (00 3C gives big-endian). A windows-1251 declaration is honoured next, and anything else
     * is treated as UTF-8. Any other declared charset, such as koi8-r, lands on UTF-8 and is then
     * rejected by decode's declaration check. Empty input goes to failDeclaredEncoding before any
     * detection happens.
     */
    private fun detectEncoding(raw: ByteArray): Pair<String, Int> {
        if (raw.isEmpty()) EncodingDetector.failDeclaredEncoding()
        // Printable ASCII view of the first bytes, used only to find the XML declaration.
        val head = buildString(minOf(raw.size, 512)) {
            for (byte in raw.take(512)) {
                val code = byte.toInt() and 0xff
                // Control and non-ASCII bytes become spaces, except tab, LF and CR.
                append(if ((code < 32 || code >= 127) && code !in setOf(9, 10, 13)) ' ' else code.toChar())
            }
        }
        val header = ENCODING_PATTERN.find(head)?.groupValues?.get(2)?.lowercase()
        return when {
            EncodingDetector.startsWithBytes(raw, 0xEF, 0xBB, 0xBF) -> "UTF-8" to 3
            EncodingDetector.startsWithBytes(raw, 0xFF, 0xFE) -> "UTF-16LE" to 2
            EncodingDetector.startsWithBytes(raw, 0xFE, 0xFF) -> "UTF-16BE" to 2
            raw.size >= 4 && raw[0] == 0.toByte() && raw[1] == '<'.code.toByte() -> "UTF-16BE" to 0
            raw.size >= 4 && raw[0] == '<'.code.toByte() && raw[1] == 0.toByte() -> "UTF-16LE" to 0
            header in listOf("windows-1251", "cp1251", "x-cp1251") -> "windows-1251" to 0
            else -> "UTF-8" to 0
        }
    }

    /**
     * After decoding, the declaration in the first 256 characters must agree with the chosen
     * charset, and text without a declaration is accepted. For example, a UTF-8 BOM followed by
     * encoding="windows-1251" fails. Decoder exceptions other than PublicationParseException are
     * reported through failDeclaredEncoding.
     */
    private fun decode(raw: ByteArray, encoding: String, offset: Int): String {
        val value = try {
            when (encoding) {
                "UTF-8" -> raw.copyOfRange(offset, raw.size).decodeToString()
                "UTF-16LE" -> EncodingDetector.decodeUtf16(true, offset, raw)
                "UTF-16BE" -> EncodingDetector.decodeUtf16(false, offset, raw)
                else -> EncodingDetector.decodeWindows1251(offset, raw)
            }
        } catch (error: PublicationParseException) {
            throw error
        } catch (error: Exception) {
            EncodingDetector.failDeclaredEncoding()
        }
        val declared = ENCODING_PATTERN.find(value.substring(0, minOf(value.length, 256)))
            ?.groupValues?.get(2)?.lowercase()
        val quotedDeclaration = if (declared == null) {
            true
        } else {
            when (encoding) {
                "UTF-8" -> declared in listOf("utf-8", "utf8")
                "UTF-16LE" -> declared in listOf("utf-16", "utf-16le")
                "UTF-16BE" -> declared in listOf("utf-16", "utf-16be")
                else -> declared in listOf("windows-1251", "cp1251", "x-cp1251")
            }
        }
        if (!quotedDeclaration) EncodingDetector.failDeclaredEncoding()
        return value
    }

    private suspend fun ByteReader.readSource(): ByteArray {
        val output = Buffer()
        while (true) {
            // Cancellation is checked before each read, so a cancelled import stops between
            // chunks.
            currentCoroutineContext().ensureActive()
            val chunk = readChunk(policy.readChunkBytes)
            if (chunk.isEmpty()) return output.readByteArray()
            // The cap is compared as max minus chunk size rather than buffered plus chunk size.
            // With a cap of 10, 8 bytes buffered and a 3-byte chunk, 8 > 7 throws.
            if (output.size > policy.maxSourceBytes - chunk.size) {
                throw PublicationParseException(TooLarge("fb2_source_bytes", ImportStage.PARSING))
            }
            output.write(chunk)
        }
    }

    private suspend fun sendChunks(
        request: ParseRequest,
        resourceId: ResourceId,
        blocks: List<Identified>,
        emitter: ChunkEmitter,
    ) {
        // Windows hold 128 blocks each, numbered from 0. For 300 blocks the windows hold 128, 128
        // and 44. Only index 2 is last, because 3 * 128 = 384 ≥ 300 while 2 * 128 = 256 < 300.
        val chunks = blocks.chunked(128)
        chunks.forEachIndexed { index, chunkBlocks ->
            emitter.emit(
                ContentWindow(
                    publicationId = request.publicationId,
                    resourceId = resourceId,
                    index = index,
                    blocks = chunkBlocks,
                    isLast = (index + 1) * 128 >= blocks.size,
                ),
            )
        }
    }

    /** The <binary> payloads emptied, so the XML parse never holds the base64 images. */
    private fun neutralizeBinaryPayloads(text: String): String = BINARY_PATTERN.replace(text, "$1$2")

    /**
     * This looks only at direct children and matches by local name, so prefixes are ignored; a
     * blank value gives null.
     */
    private fun Element?.metadataText(name: String): String? =
        this?.children()?.firstOrNull { it.localName() == name }?.text()?.trim()?.takeIf(String::isNotEmpty)

    /**
     * Every matching direct child is kept in order, and blank values are dropped.
     */
    private fun Element?.metadataAll(name: String): List<String> =
        this?.children()?.filter { it.localName() == name }?.map { it.text().trim() }?.filter(String::isNotEmpty).orEmpty()

    /** Contributors from person elements: first, middle and last name, or the nickname alone. */
    private fun Element?.names(name: String, role: ContributorRole): List<Contributor> =
        this?.children()?.filter { it.localName() == name }?.mapNotNull { person ->
            listOf("first-name", "middle-name", "last-name").mapNotNull { person.metadataText(it) }.joinToString(" ")
                .ifBlank { person.metadataText("nickname").orEmpty() }
                .takeIf(String::isNotBlank)?.let { Contributor(it, role) }
        }.orEmpty()

    /**
     * Either the element text or its value attribute is enough. A date with only a value attribute
     * gets a null display part, and one with neither is dropped.
     */
    private fun Element?.publicationDate(): PublicationDate? {
        val date = this?.children()?.firstOrNull { it.localName() == "date" } ?: return null
        val display = date.text().trim().takeIf(String::isNotEmpty)
        val machine = date.attr("value").trim().takeIf(String::isNotEmpty)
        return if (display == null && machine == null) null else PublicationDate(display, machine)
    }

    private fun Element.resourceId(): String? = parseXlinkHref()

    private companion object {
        // Group 1 captures the opening quote, and the backreference requires the same quote to
        // close; group 2 is the charset name.
        val ENCODING_PATTERN = Regex("""encoding\s*=\s*(["'])([^"']+)\1""", RegexOption.IGNORE_CASE)
        // The match is non-greedy, so each binary element is emptied separately while its opening
        // and closing tags, with any prefix, are kept.
        val BINARY_PATTERN = Regex("""(<(?:\w+:)?binary\b[^>]*>)[\s\S]*?(</(?:\w+:)?binary>)""")
        val XML_ENTITIES: Set<String> = setOf("amp", "lt", "gt", "quot", "apos")
        // Only names of 1 to 32 characters without whitespace or ';' are matched; a longer
        // reference is left for the XML parser as it is.
        val ENTITY_PATTERN = Regex("""&([^;\s]{1,32});""")
        // The internal subset ends at the first ']' followed by optional whitespace and '>'.
        val DOCTYPE_WITH_SUBSET_PATTERN = Regex("""<!DOCTYPE[^\[]*\[[\s\S]*?]\s*>""", RegexOption.IGNORE_CASE)
        val DOCTYPE_PATTERN = Regex("""<!DOCTYPE[^>]*>""", RegexOption.IGNORE_CASE)
        val ENTITY_DECL_PATTERN = Regex("""<!ENTITY[^>]*>""", RegexOption.IGNORE_CASE)
    }
}
