/*
 * Imports an EPUB: the whole source is read into memory, then opened as an archive twice. The
 * first time, in openBook, the entries are checked and the OPF package is parsed into an
 * EpubPackageDocument; that archive is closed before the book is read. The second time, parse
 * reads each spine document, its CSS, the navigation and the cover. Each chapter's blocks are
 * streamed through a BlockEmitter, and only chapters that yield blocks become resources. TOC
 * entries that point anywhere else are dropped. Failures surface as PublicationParseException with
 * an importing error kind, and a few of them, such as bad CSS or an oversized cover, are swallowed
 * instead of failing the import.
 */
package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.ParsedPublicationResource
import app.reader.document.PublicationParser
import emitting.BlockEmitter
import importing.NoReadableText
import importing.UnsupportedFeature
import org.jsoup.nodes.Document
import org.jsoup.parser.Parser
import publication.parse.ByteArraySource
import publication.parse.MarkupLimits
import reader.domain.model.BlockId
import reader.domain.model.Identified
import reader.domain.model.Locator
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TocItem
import app.reader.document.Archive
import app.reader.document.SafeArchiveEntry
import app.reader.document.ArchiveOpener
import importing.CorruptedArchive
import importing.InvalidEncoding
import importing.MalformedDocument
import importing.MissingResource
import importing.TooLarge
import importing.UnsafeArchive
import org.jsoup.nodes.Element
import reader.domain.model.Contributor
import reader.domain.model.ContributorRole
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * maxEntryBytes caps every single entry read: package and container XML, chapters, stylesheets and
 * the cover. The default is 2 * 1024 * 1024.
 */
class EpubParser(
    private val archiveOpener: ArchiveOpener,
    private val maxEntryBytes: Int = 2_097_152,
) : PublicationParser {
    override val format = PublicationFormat.EPUB

    /**
     * Reads the package, then each spine document in reading order into blocks (one resource each,
     * styled by its linked and inline CSS), and the navigation (EPUB 3 nav, NCX, or the titles
     * recovered from the chapters) into the table of contents.
     */
    override suspend fun parse(request: ParseRequest, reader: ByteReader, emitter: ChunkEmitter): ParsedPublication {
        // The whole source is read once, up to 64 * 1024 * 1024 = 67,108,864 bytes, and the reader
        // is closed in finally whether or not the read succeeds.
        val bytes = try {
            reader.readAllBounded(64 * 1024 * 1024, "epub_source_bytes")
        } finally {
            reader.close()
        }
        // openBook closes its own archive and source before returning, so a second archive is
        // opened over the same bytes for the content reads.
        val packageDocument = openBook(ByteArraySource(bytes))
        val archive = archiveOpener.open(ByteArraySource(bytes))
        try {
            // Returns null only when no file entry has exactly this name (the match is
            // case-sensitive), so callers can tell an absent file apart from one that fails to
            // read; size and encoding failures still throw.
            val readText: suspend (String) -> String? = { path ->
                if (archive.entries().any { !it.isDirectory && it.name == path }) readXmlEntry(archive, path, "epub_resource") else null
            }
            // The navigation supplies both the reading order looped over below and the raw TOC
            // entries mapped at the end.
            val navigation = TocParser().buildToc(packageDocument, readText)
            val publication = EpubPublication(packageDocument)
            val chapters = ChapterParser(publication)
            val cssParser = EpubCssParser()
            // A stylesheet that is malformed or asks for a rejected feature is left out; limits still fail the import.
            fun rules(css: String) = try {
                cssParser.parse(css).rules
            } catch (e: PublicationParseException) {
                if (e.error is MalformedDocument || e.error is UnsupportedFeature) emptyList() else throw e
            }
            val resourceIds = mutableListOf<ResourceId>()
            for (item in navigation.readingOrder) {
                val resource = item.resource
                // A missing stylesheet is ignored, but a spine document that is absent from the
                // archive fails the whole import.
                val text = readText(resource.canonicalPath) ?: throw PublicationParseException(MissingResource(resource = "epub_spine_document"))
                val document: Document = MarkupLimits.parseMarkup(text)
                // CSS is collected in document order, from inline style elements and from linked
                // stylesheets whose href resolves relative to the chapter's path; an href that
                // cannot be resolved or a file that is absent contributes no rules.
                val sheets = document.allElements.flatMap { element ->
                    when {
                        element.tagName() == "style" -> rules(element.data())
                        element.tagName() == "link" && element.attr("rel").equals("stylesheet", true) && element.attr("href").isNotBlank() ->
                            runCatching { publication.resolveHref(resource.canonicalPath, element.attr("href")).path }.getOrNull()
                                ?.let { readText(it) }?.let(::rules).orEmpty()
                        else -> emptyList()
                    }
                }
                val blocks = chapters.parseChapter(resource, document, CompiledStylesheet(sheets))
                // A chapter with no blocks gets no emitter and no ResourceId, so any TOC entry
                // that points to it is dropped later by toTocItem.
                if (blocks.isEmpty()) continue
                val resourceId = ResourceId(resource.id)
                // Each resource gets its own emitter, and finish is called after its blocks are
                // emitted.
                BlockEmitter(request.publicationId, resourceId, emitter).apply { emit(blocks); finish() }
                resourceIds += resourceId
            }
            if (resourceIds.isEmpty()) throw PublicationParseException(NoReadableText())

            // Returns null for an entry whose path is not a kept resource, and that drops its
            // whole subtree. Ids nest by index, so child 0 of root entry 2 is "epub-toc-2-0". A
            // fragment "sec2" in resource "ch1" gives block id "epub-ch1-anchor-sec2".
            fun EpubTocEntry.toTocItem(id: String): TocItem? {
                val resource = publication.itemsByPath[canonicalPath]?.takeIf { ResourceId(it.id) in resourceIds } ?: return null
                return TocItem(
                    id = id,
                    title = title,
                    locator = Locator(request.publicationId, ResourceId(resource.id), fragment?.let { BlockId("epub-${resource.id}-anchor-$it") }),
                    children = children.mapIndexedNotNull { index, child -> child.toTocItem("$id-$index") },
                )
            }
            // The package's cover image is kept with the book, as an FB2's cover is; one too large is left out.
            val cover = packageDocument.coverImageId?.let { id ->
                val item = publication.itemsById[id] ?: return@let null
                // A cover id with no manifest item or no archive entry yields no cover.
                val entry = archive.entries().firstOrNull { !it.isDirectory && it.name == item.canonicalPath } ?: return@let null
                try {
                    ParsedPublicationResource(ResourceId(id), item.mediaType, archive.openEntry(entry).readAllBounded(maxEntryBytes, "epub_cover_bytes"))
                } catch (e: PublicationParseException) {
                    if (e.error is TooLarge) null else throw e
                }
            }
            // When no TOC entry survives, the chapter titles recovered by ChapterParser stand in
            // for the table of contents.
            val toc = navigation.toc.mapIndexedNotNull { index, entry -> entry.toTocItem("epub-toc-$index") }
                .ifEmpty { chapters.buildRecoveredChapters(request.publicationId, packageDocument.title) }
            // coverResourceId comes from the package's coverImageId, whether or not the cover
            // bytes were extracted above.
            return ParsedPublication(
                metadata = PublicationMetadata(
                    title = packageDocument.title,
                    format = PublicationFormat.EPUB,
                    contributors = packageDocument.contributors,
                    subtitle = packageDocument.subtitle,
                    languageTags = packageDocument.languageTags,
                    description = packageDocument.description,
                    publisher = packageDocument.publisher,
                    sourceIdentifier = packageDocument.uniqueIdentifier,
                    coverResourceId = packageDocument.coverImageId?.let(::ResourceId),
                ),
                resourceIds = resourceIds,
                documentVersion = "epub-ast-v1",
                tableOfContents = toc,
                extractedResources = listOfNotNull(cover),
            )
        } finally {
            // Closed in finally, so the archive is released even when a chapter or the navigation
            // throws.
            archive.close()
        }
    }

    /**
     * The container is found by a case-insensitive name match. Its first rootfile with a blank
     * media-type or the OPF package type gives the package path, with its full-path trimmed.
     */
    suspend fun findPackagePath(archive: Archive): String {
        val container = archive.entries().firstOrNull { !it.isDirectory && it.name.equals("META-INF/container.xml", true) }
        val packagePath = container?.let { entry ->
            runCatching {
                MarkupLimits.parseMarkupWith(readXmlEntry(archive, entry.name, "epub_container"), Parser.xmlParser(), true)
                    .allElements.firstOrNull { it.localName() == "rootfile" && (it.attr("media-type").isNullOrBlank() || it.attr("media-type") == "application/oebps-package+xml") }
                    ?.attr("full-path")?.trim()?.takeIf(String::isNotEmpty)
            }.getOrElse { error ->
                if (error is CancellationException || error !is Exception) throw error
                // Limit and safety errors are rethrown, as are cancellation and non-Exception
                // throwables. Any other failure while reading the container, such as malformed XML
                // or a missing entry, falls back to the .opf search.
                if (error is PublicationParseException && (error.error is TooLarge || error.error is UnsafeArchive)) throw error
                null
            }
        }
        // The fallback is the first file ending in ".opf" (any case) in archive order; with none,
        // the import fails with MissingResource.
        return packagePath ?: archive.entries().firstOrNull { !it.isDirectory && it.name.endsWith(".opf", true) }?.name
            ?: throw PublicationParseException(MissingResource(resource = "epub_package"))
    }

    suspend fun openBook(source: ByteReader): EpubPackageDocument {
        // If opening the archive fails, the source is closed here because the finally below is
        // never reached.
        val archive = try {
            archiveOpener.open(source)
        } catch (error: Throwable) {
            source.close()
            throw error
        }
        try {
            // Entries are checked before any content is read, so count, size, ratio and path
            // limits apply before parsing starts.
            validateEntries(archive)
            // The mimetype content is never compared; reading it only forces a single such entry
            // to fit within maxEntryBytes and decode.
            archive.entries().singleOrNull { !it.isDirectory && it.name == "mimetype" }?.let { readXmlEntry(archive, it.name, "epub_mimetype") }
            // The package path may come from container.xml rather than from an entry name, so it
            // is checked on its own here.
            val packagePath = findPackagePath(archive).also(::validateEntryPath)
            val packageXml = readXmlEntry(archive, packagePath, "epub_package")
            // Non-import parse exceptions become MalformedDocument. The selector finds the package
            // element with or without a namespace prefix.
            val rootElement = runCatching { MarkupLimits.parseMarkupWith(packageXml, Parser.xmlParser(), true) }.getOrElse {
                if (it is PublicationParseException || it !is Exception) throw it
                throwParseError()
            }.selectFirst("package, *|package") ?: throwParseError()
            return parsePackage(rootElement, packagePath)
        } finally {
            archive.close()
            source.close()
        }
    }

    // Reads a single archive entry as text, bounded by maxEntryBytes.
    suspend fun readXmlEntry(archive: Archive, name: String, messageKey: String): String =
        archive.entries().filter { !it.isDirectory && it.name == name }.singleOrNull()?.let { entry ->
            val bytes = archive.openEntry(entry).readAllBounded(maxEntryBytes, "epub_xml_bytes")
            try {
                bytes.decodeToString().removePrefix("\uFEFF")
            } catch (e: PublicationParseException) {
                throw e
            } catch (e: Exception) {
                throw PublicationParseException(InvalidEncoding(encodingHint = "utf-8"))
            }
        } ?: throw PublicationParseException(MissingResource(resource = messageKey))

    companion object {
        const val ZERO = 0

        fun parsePackage(root: Element, packagePath: String): EpubPackageDocument {
            // Any version starting with "2", such as "2.0", is EPUB 2; anything else, including a
            // missing attribute, is EPUB 3.
            val version = if (root.attr("version").trim().startsWith("2")) EpubVersion.EPUB_2 else EpubVersion.EPUB_3
            val uniqueId = root.attr("unique-identifier").trim()
            // Only direct children named metadata count, with namespace prefixes ignored. When
            // there is none, every metadata field falls back or stays empty.
            val metadata = root.children().firstOrNull { it.localName() == "metadata" }?.children().orEmpty()
            val identifiers = metadata.filter { it.localName() == "identifier" }
            // The unique identifier is the identifier whose id matches the package's
            // unique-identifier attribute, then the first identifier, then the package path.
            val uniqueIdentifier = identifiers.firstOrNull { it.attr("id") == uniqueId }?.text()?.trim()
                ?: identifiers.firstOrNull()?.text()?.trim()
                ?: packagePath
            // Without a title element, the package file name is used without its extension, so
            // "OEBPS/content.opf" gives "content"; if that is blank, the unique identifier is
            // used.
            val title = metadata.firstOrNull { it.localName() == "title" }?.textOf()
                ?: packagePath.substringAfterLast('/').substringBeforeLast('.').ifBlank { uniqueIdentifier }
            // Only refining metas whose refines starts with "#" are kept. refinement matches "#id"
            // exactly and the property case-insensitively.
            val metas = metadata.filter { it.localName() == "meta" && it.attr("refines").startsWith("#") }

            fun refinement(id: String, property: String) =
                metas.firstOrNull { it.attr("refines") == "#$id" && it.attr("property").equals(property, true) }?.textOf()

            // Takes the first meta with that rendition property, whether or not it refines another
            // element.
            fun rendition(property: String) =
                metadata.firstOrNull { it.localName() == "meta" && it.attr("property").equals("rendition:$property", true) }?.textOf()

            // Nameless creators and contributors are skipped. The role is taken from opf:role,
            // then role, then a role refinement, and codes are mapped case-insensitively. With no
            // role at all, a creator is an AUTHOR and a contributor is OTHER; an unknown code such
            // as "nrt" is OTHER. sortName is null when both file-as attributes are blank and no
            // refinement exists.
            val creators = metadata.filter { it.localName() == "creator" || it.localName() == "contributor" }.mapNotNull { author ->
                val name = author.textOf() ?: return@mapNotNull null
                val id = author.attr("id")
                val role = author.attr("opf:role").ifBlank { author.attr("role") }.ifBlank { refinement(id, "role").orEmpty() }
                Contributor(name = name, role = when (role.lowercase(Locale.ROOT)) {
                    "aut", "author" -> ContributorRole.AUTHOR
                    "edt", "editor" -> ContributorRole.EDITOR
                    "ill", "illustrator" -> ContributorRole.ILLUSTRATOR
                    "trl", "translator" -> ContributorRole.TRANSLATOR
                    "" -> if (author.localName() == "creator") ContributorRole.AUTHOR else ContributorRole.OTHER
                    else -> ContributorRole.OTHER
                }, sortName = author.attr("opf:file-as").ifBlank { author.attr("file-as") }.ifBlank { refinement(id, "file-as") })
            }

            // Duplicate language tags are removed by exact, case-sensitive text, keeping their
            // first order.
            val languageTags = metadata
                .filter { it.localName() == "language" }
                .mapNotNull { it.textOf() }
                .distinct()

            // The subtitle is the first non-blank title refined with title-type "subtitle". The
            // main title above is simply the first title element, so a subtitle listed first
            // becomes both.
            val subtitle = metadata
                .filter { it.localName() == "title" }
                .firstNotNullOfOrNull title@{
                    val value = it.textOf() ?: return@title null
                    if (refinement(it.attr("id"), "title-type").equals("subtitle", true)) value else null
                }

            val description = metadata.firstOrNull { it.localName() == "description" }?.textOf()
            val publishedAt = metadata
                .filter { it.localName() == "date" }
                .mapNotNull { it.textOf() }

            // A package without a manifest is malformed. Items lacking an id or href are dropped,
            // properties are split on whitespace, and for duplicate ids only the first item is
            // kept.
            val manifestElement = root.children().firstOrNull { it.localName() == "manifest" } ?: throwParseError()
            val manifest = manifestElement.children().filter { it.localName() == "item" }.mapNotNull { item ->
                val id = item.attr("id").trim()
                val href = item.attr("href").trim()
                if (id.isEmpty() || href.isEmpty()) null else EpubManifestItem(id, href, item.attr("media-type"), Regex("\\s+").split(item.attr("properties")).filter(String::isNotBlank).toSet(), item.attr("fallback").takeIf(String::isNotBlank))
            }.distinctBy(EpubManifestItem::id)
            if (manifest.isEmpty()) throwParseError()
            val spineElement = root.children().firstOrNull { it.localName() == "spine" }
            val manifestIds = manifest.mapTo(mutableSetOf(), EpubManifestItem::id)
            // Without usable itemrefs, every (X)HTML manifest item becomes a spine entry.
            val spine = spineElement?.children().orEmpty()
                .filter { it.localName() == "itemref" }
                .mapNotNull { ref -> ref.attr("idref").trim().takeIf(manifestIds::contains)?.let { EpubSpineItem(it, !ref.attr("linear").equals("no", true)) } }
                .distinctBy(EpubSpineItem::idref)
                .ifEmpty { manifest.filter { it.mediaType.equals("application/xhtml+xml", true) || it.mediaType.equals("text/html", true) }.map { EpubSpineItem(it.id) } }
            // Still empty after the fallback means the manifest has no (X)HTML item, so the
            // package is malformed.
            if (spine.isEmpty()) throwParseError()

            // The EPUB 3 cover-image property wins over the EPUB 2 cover meta. The meta's content
            // is not checked against the manifest here; parse simply finds no item for an unknown
            // id.
            val coverImageId = manifest.firstOrNull { "cover-image" in it.properties }?.id
                ?: metadata.filter { it.localName() == "meta" }
                    .firstOrNull { it.attr("name").equals("cover", true) }
                    ?.attr("content")
                    ?.takeIf(String::isNotBlank)

            return EpubPackageDocument(
                version = version,
                packagePath = packagePath,
                uniqueIdentifier = uniqueIdentifier,
                title = title,
                contributors = creators,
                languageTags = languageTags,
                manifest = manifest,
                spine = spine,
                tocItemId = spineElement?.attr("toc")?.takeIf(String::isNotBlank),
                coverImageId = coverImageId,
                subtitle = subtitle,
                publisher = metadata.firstOrNull { it.localName() == "publisher" }?.textOf(),
                description = description,
                publishedAt = publishedAt,
                renditionMetadata = EpubRenditionMetadata(
                    layout = rendition("layout"),
                    orientation = rendition("orientation"),
                    spread = rendition("spread"),
                ),
            )
        }

        // Strips any namespace prefix, so "opf:item" becomes "item".
        fun Element.localName(): String = tagName().substringAfterLast(':')
        // Returns null for blank text, which lets callers fall through with ?: or skip with
        // mapNotNull.
        fun Element.textOf(): String? = text().trim().takeIf(String::isNotEmpty)
        fun throwParseError(): Nothing = throw PublicationParseException(MalformedDocument())

        // Rejects absolute paths, backslashes, ".." and empty path segments.
        fun validateEntryPath(path: String) {
            val normalized = path.replace('\\', '/')
            // Any backslash is rejected outright, so normalization only affects the leading-slash
            // test. Blank segments catch "a//b", a trailing slash and an empty path. "OEBPS/../x"
            // fails and "OEBPS/content.opf" passes.
            if (path.contains('\\') || normalized.startsWith("/") || normalized.split('/').any { it == ".." || it.isBlank() }) {
                throw PublicationParseException(UnsafeArchive(ruleCode = "epub_package_path"))
            }
        }

        // Guards against oversized archives, duplicate names, deep nesting and suspicious compression ratios.
        suspend fun validateEntries(archive: Archive) {
            // Directory entries are excluded from every check below.
            val files = archive.entries().filter { !it.isDirectory }
            if (files.size > 10_000) throw PublicationParseException(TooLarge(limitCode = "epub_entry_count"))
            // Rejecting duplicate names means later exact-name lookups, such as singleOrNull in
            // readXmlEntry, can find at most one entry.
            if (files.map(SafeArchiveEntry::name).distinct().size != files.size) {
                throw PublicationParseException(CorruptedArchive())
            }
            var uncompressedTotal = 0L
            files.forEach { entry ->
                validateEntryPath(entry.name)
                // A path with more than 32 segments is too deep; "a/b" counts as 2.
                if (entry.name.split('/').size > 32) {
                    throw PublicationParseException(UnsafeArchive(ruleCode = "epub_entry_depth"))
                }
                // Entries of unknown size add nothing. The running total is checked after each
                // entry against 128 * 1024 * 1024 = 134,217,728 bytes.
                entry.uncompressedSize?.let { uncompressedTotal += it }
                if (uncompressedTotal > 128L * 1024 * 1024) {
                    throw PublicationParseException(TooLarge(limitCode = "epub_uncompressed_bytes"))
                }
                val compressed = entry.compressedSize
                val uncompressed = entry.uncompressedSize
                // The ratio uses integer division: 10,100 / 100 = 101 is rejected, while 10,099 /
                // 100 = 100 passes. Entries whose sizes are unknown, or whose compressed size is
                // zero, skip this check.
                if (compressed != null && compressed > 0 && uncompressed != null && uncompressed / compressed > 100) {
                    throw PublicationParseException(UnsafeArchive(ruleCode = "epub_compression_ratio"))
                }
            }
        }

    }
}
