/*
 * Imports an SRT publication from an archive: the parse entry point opens the archive, builds a
 * fetcher that looks up entries by exact name, and hands it to parsePublication. That method reads
 * description.json and navigation.json, checks the navigation tree's size and shape, then walks
 * the chapters in pre-order and emits each chapter's blocks as content windows. It also gathers
 * content and asset resource ids, and collects warnings for a cover that cannot be used. The
 * results come back as metadata, a chapter tree and diagnostics, which parse turns into a table of
 * contents.
 */
package srt

import com.aldario.ralvilin.reader.ports.PublicationParseException
import app.reader.document.ContentWindow
import publication.parse.StructureLimitedSource
import importing.EmptyPublication
import importing.InvalidMetadata
import importing.MalformedDocument
import importing.MissingResource
import importing.TooLarge
import importing.UnsafeArchive
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.reader.document.ChunkEmitter
import app.reader.document.ArchiveOpener
import app.reader.document.ByteReader
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import reader.domain.model.Locator
import reader.domain.model.TocItem
import publication.parse.MarkupLimits
import reader.domain.model.Contributor
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId

/**
 * SRT import parser. Reads the description, the navigation and the chapter contents
 * through the injected [ContentFetcher] and emits the chapter blocks in windows of 128.
 * Parsing failures surface as [PublicationParseException].
 */
class SrtParser(
    private val archiveOpener: ArchiveOpener,
    private val json: Json = Json { ignoreUnknownKeys = true },
    private val policy: ParsePolicy = ParsePolicy(),
) : PublicationParser {
    override val format = PublicationFormat.SRT

    /**
     * Opens the SRT archive and reads it entry by entry (each bounded), then turns the chapter
     * tree into the table of contents.
     */
    override suspend fun parse(request: ParseRequest, reader: ByteReader, emitter: ChunkEmitter): ParsedPublication {
        // The reader is closed in this finally whether opening succeeds or throws, so from here on
        // only the archive is used.
        val archive = try {
            archiveOpener.open(reader)
        } finally {
            reader.close()
        }
        try {
            // Each lookup scans all entries for the first non-directory whose name equals the path
            // exactly, and reads it with a cap of policy.maxEntryBytes; an absent entry yields
            // null.
            val fetcher = ContentFetcher { path ->
                archive.entries().firstOrNull { !it.isDirectory && it.name == path }
                    ?.let { archive.openEntry(it).readAllBounded(policy.maxEntryBytes, "srt_entry_bytes") }
            }
            // An empty archive root makes resolvePath return bare names, so the lookups are
            // "description.json", "navigation.json" and the chapter file names themselves.
            val parsed = parsePublication(request.publicationId, "", fetcher, StructureLimitedSource(emitter))
            // A chapter with a null or blank title is dropped together with its whole subtree,
            // because its children are only converted inside the let.
            fun ChapterResult.toTocItem(): TocItem? = title?.takeIf { it.isNotBlank() }?.let {
                TocItem(id, it, Locator(request.publicationId, resource), children.mapNotNull { child -> child.toTocItem() })
            }
            return ParsedPublication(
                metadata = parsed.metadata,
                resourceIds = parsed.contentResourceIds,
                documentVersion = parsed.documentVersion,
                tableOfContents = parsed.navigation.mapNotNull { it.toTocItem() },
                diagnostics = parsed.diagnostics,
            )
        } finally {
            // Closing here covers both a normal return and any exception thrown while parsing.
            archive.close()
        }
    }

    // Node ids and file names are checked in a separate walk before any chapter is read. So an
    // oversized or malformed navigation tree fails before anything is emitted.
    suspend fun parsePublication(
        publicationId: PublicationId,
        archive: String,
        fetcher: ContentFetcher,
        structureLimit: StructureLimitedSource,
    ): ParsedSrtPublication {
        val emitter: ChunkEmitter = structureLimit
        val assetResources = linkedSetOf<ResourceId>()
        val warnings = mutableListOf<String>()

        val descriptionPath = archive.resolvePath("description.json")
        val descriptionText = readRequiredText(fetcher, descriptionPath, "srt_description")
        val descriptionDocument = try {
            MarkupLimits.checkJsonLimits(descriptionText)
            json.decodeFromString(SrtDescriptionDocument.serializer(), descriptionText)
        } catch (e: SerializationException) {
            // Only decoding errors are mapped to MalformedDocument here; whatever checkJsonLimits
            // throws passes through unchanged.
            failEmpty()
        }

        val navigationPath = archive.resolvePath("navigation.json")
        val navigationText = readRequiredText(fetcher, navigationPath, "srt_navigation")
        val rootNodes = try {
            MarkupLimits.checkJsonLimits(navigationText)
            // The navigation may be a JSON array of root chapters or a single root object, and the
            // first non-blank character decides which. For example, "[{...},{...}]" gives two
            // roots and "{...}" gives one.
            if (navigationText.trim().startsWith("[")) {
                json.decodeFromString(ListSerializer(SrtChapterEntryConfig.serializer()), navigationText)
            } else {
                listOf(json.decodeFromString(SrtChapterEntryConfig.serializer(), navigationText))
            }
        } catch (e: SerializationException) {
            failEmpty()
        }
        if (rootNodes.isEmpty()) failEmpty()

        // Depth-first walk over the navigation tree, enforcing the node count and depth limits
        val pendingNodes = ArrayDeque<Pair<SrtChapterEntryConfig, Int>>()
        // Roots are pushed in reverse onto a stack, so removeLast pops them in document order.
        // Roots count as depth 1.
        for (node in rootNodes.asReversed()) {
            pendingNodes.addLast(node to 1)
        }
        var visitedNodes = 0
        while (pendingNodes.isNotEmpty()) {
            val (node, depth) = pendingNodes.removeLast()
            visitedNodes++
            if (visitedNodes > policy.maxNodes || depth > policy.maxDepth) {
                throw PublicationParseException(TooLarge("srt_navigation_structure"))
            }
            if (node.id.isBlank()) failEmpty()
            // A node's file name is its contentPath, or its title when contentPath is null; a node
            // with neither is rejected.
            if ((node.contentPath ?: node.title ?: "").isBlank()) failEmpty()
            for (child in node.children.orEmpty().asReversed()) {
                pendingNodes.addLast(child to depth + 1)
            }
        }

        val contentResources = mutableListOf<ResourceId>()

        val coverPath = descriptionDocument.cover?.takeIf { it.isNotBlank() }
        val coverResource = if (coverPath != null) {
            coverPath.checkAssetPath()
            val coverBytes = try {
                fetcher.loadBytes(archive.resolvePath(coverPath))
            } catch (e: PublicationParseException) {
                // Size and unsafe-path errors still abort the import. Any other fetch error only
                // records a warning, and then the null below adds "srt_cover_missing" as well.
                if (e.error is TooLarge || e.error is UnsafeArchive) throw e
                warnings += "srt_cover_unreadable"
                null
            }
            if (coverBytes != null) {
                // The id is built from the unresolved cover path.
                ResourceId("srt-asset-$coverPath").also(assetResources::add)
            } else {
                warnings += "srt_cover_missing"
                null
            }
        } else {
            null
        }

        var totalBlocks = 0

        // Recursion depth stays within policy.maxDepth, because the walk above already checked it.
        // A parent's windows are emitted before any of its children's.
        suspend fun parseChapterTree(node: SrtChapterEntryConfig): ChapterResult {
            val fileName = (node.contentPath ?: node.title ?: "").also { it.checkAssetPath() }
            val resourceId = ResourceId("srt-$fileName")
            // Two chapters that map to the same file name give the same id, and this aborts the
            // import as malformed.
            if (contentResources.any { it == resourceId }) failEmpty()
            contentResources += resourceId

            val chapterPath = archive.resolvePath(fileName)
            val contentText = readRequiredText(fetcher, chapterPath, "srt_content")
            val htmlParser = HtmlDocumentParser(resourceId, assetResources)
            val body = MarkupLimits.parseMarkup(contentText).body()
            val blockList = buildList { htmlParser.convertNodes(this, body.childNodes()) }
            if (blockList.isEmpty()) throw PublicationParseException(EmptyPublication())

            var windowIndex = 0
            // Blocks go out in windows of 128. For 300 blocks the windows hold 128, 128 and 44
            // blocks with indexes 0, 1 and 2. isLast is false at index 1 (256 < 300) and true at
            // index 2 (384 >= 300). For exactly 256 blocks, index 1 is already last.
            for (windowBlocks in blockList.chunked(128)) {
                emitter.emit(
                    ContentWindow(
                        publicationId = publicationId,
                        resourceId = resourceId,
                        index = windowIndex,
                        blocks = windowBlocks,
                        isLast = (windowIndex + 1) * 128 >= blockList.size,
                    ),
                )
                totalBlocks += 1
                windowIndex += 1
            }

            return ChapterResult(
                id = node.id,
                title = node.title,
                resource = resourceId,
                children = node.children.orEmpty().map { parseChapterTree(it) },
            )
        }

        val chapterResults = rootNodes.map { parseChapterTree(it) }

        // A non-null title is used even when it is blank, so name is only consulted when title is
        // null. A blank title therefore fails as InvalidMetadata.
        val title = (descriptionDocument.title ?: descriptionDocument.name)?.takeIf { it.isNotBlank() }
            ?: throw PublicationParseException(InvalidMetadata("title"))
        // A present authors list wins even when it is empty; authorsNames is only used when
        // authors is null.
        val authorNames = descriptionDocument.authors ?: descriptionDocument.authorsNames.orEmpty()
        val metadata = PublicationMetadata(
            title = title,
            format = PublicationFormat.SRT,
            contributors = authorNames.map { Contributor(name = it) },
            subtitle = descriptionDocument.subtitle,
            languageTags = descriptionDocument.languages,
            genres = descriptionDocument.genres,
            description = descriptionDocument.description?.trim()?.takeIf { it.isNotEmpty() },
            publisher = descriptionDocument.publisher,
            coverResourceId = coverResource,
            keywords = descriptionDocument.keywords,
            sourceIdentifier = descriptionDocument.sku,
            series = descriptionDocument.series,
            publicationDate = descriptionDocument.publicationDate,
            publishing = descriptionDocument.publishing,
        )

        return ParsedSrtPublication(
            metadata = metadata,
            sku = descriptionDocument.sku,
            navigation = chapterResults,
            contentResourceIds = contentResources,
            assetResourceIds = assetResources.toList(),
            documentVersion = "srt-ast-v4",
            diagnostics = warnings,
        )
    }

    // A missing entry becomes MissingResource carrying the given name, such as "srt_content".
    private suspend fun readRequiredText(fetcher: ContentFetcher, path: String, resourceName: String): String =
        fetcher.loadText(path) ?: throw PublicationParseException(MissingResource(resourceName))

    private fun String.checkAssetPath() {
        // The path is rejected if it is absolute, uses backslashes, contains a colon, or has an
        // empty, "." or ".." segment. So "a//b", "./a", "a/../b" and "" all fail, while
        // "text/ch1.html" passes.
        if (startsWith('/') || contains('\\') || split('/').any { it.isBlank() || it == "." || it == ".." } || contains(':'))
            throw PublicationParseException(UnsafeArchive("srt_asset_path"))
    }

    private fun failEmpty(): Nothing = throw PublicationParseException(MalformedDocument())

    // Slashes are trimmed from the receiver, so "books/" and "/books" both give
    // "books/description.json". A root that is empty or all slashes returns the relative path
    // unchanged.
    private fun String.resolvePath(relative: String): String {
        val directory = trim('/').takeIf { it.isNotEmpty() } ?: return relative
        return "$directory/$relative"
    }

    companion object {
        const val ZERO: Int = 0
    }
}
