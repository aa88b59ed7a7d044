/*
 * Converts spine documents into blocks one chapter at a time and collects heading text and legacy
 * titles, which are later turned into recovered table-of-contents items. Blocks are produced by an
 * EpubBlockConverter, and its two callbacks write into this instance's maps and lists. Because
 * entries build up over every parseChapter call, buildRecoveredChapters should run only after all
 * chapters have been parsed with the same instance.
 */
package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MalformedDocument
import importing.UnsupportedFeature
import org.jsoup.nodes.Document
import reader.domain.model.Identified
import reader.text.isHeadingTitle
import reader.domain.model.BlockId
import reader.domain.model.Locator
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

internal class ChapterParser(
    private val sandbox: EpubPublication,
    private val anchorsByPath: Map<String, Set<String>> = emptyMap(),
    private val footnotesByPath: Map<String, Set<String>> = emptyMap(),
    stylesheet: CompiledStylesheet? = null
) {
    /**
     * Legacy titles in the order the converter reports them across all chapters, so index 0 is the
     * first title of the whole book.
     */
    private val entries = mutableListOf<Triple<ResourceId, BlockId, String>>()
    /**
     * Heading text keyed by chapter path plus element id; a later heading with the same key
     * replaces the earlier text.
     */
    private val notesByKey = mutableMapOf<CanonicalReference, String>()

    @Throws(PublicationParseException::class)
    fun parseChapter(resource: CanonicalEpubResource, document: Document, stylesheet: CompiledStylesheet): List<Identified> {
        val cache = stylesheet.cache
        // Media types are compared case-insensitively, and anything other than these two is
        // rejected before the document is read.
        if (!resource.mediaType.equals("application/xhtml+xml", true) && !resource.mediaType.equals("text/html", true)) {
            throw PublicationParseException(UnsupportedFeature("epub_non_xhtml_spine"))
        }
        // Uses the first element whose local name is body, else the first top-level child; a
        // document with neither fails as malformed.
        val documentElement = document.allElements.firstOrNull { EpubPaths.localName(it) == "body" } ?: document.children().firstOrNull() ?: throw PublicationParseException(MalformedDocument())
        try {
            val converter = EpubBlockConverter(
                resource = resource,
                sandbox = sandbox,
                body = documentElement,
                anchorsByPath = anchorsByPath,
                footnotesByPath = footnotesByPath,
                styleResolver = stylesheet,
                onHeading = { ids, text ->
                    ids.forEach { id ->
                        notesByKey[CanonicalReference(resource.canonicalPath, id)] = text
                    }
                },
                onLegacyTitle = { blockId, title ->
                    entries.add(Triple(ResourceId(resource.id), blockId, title))
                }
            )
            // convertChildren runs with both the converter and the list builder in scope, and the
            // returned list holds whatever blocks it adds.
            return buildList { with(converter) { convertChildren(converter.body) } }
        } finally {
            // Cleared in finally so cached styles never carry into the next chapter, even when
            // conversion throws.
            cache.clear()
        }
    }

    fun buildRecoveredChapters(publicationId: PublicationId, bookTitle: String): List<TocItem> {
        val normalizedBook = bookTitle.lowercase()
            .filter(Char::isLetterOrDigit)

        return entries.mapIndexedNotNull { index, (resourceId, blockId, rawTitle) ->
            val title = rawTitle
            val normalizedTitle = title.lowercase()
                .filter(Char::isLetterOrDigit)

            // Example: book "The Moon!" normalizes to "themoon". A first entry "The Moon, Part 1"
            // becomes "themoonpart1", which starts with the book name, so it is dropped. The same
            // title at a later index is kept. A title equal to "themoon" is dropped at any index.
            // An empty book title skips the prefix test.
            if (!title.isHeadingTitle() || normalizedTitle == normalizedBook || index == 0 && normalizedBook.isNotEmpty() && normalizedTitle.startsWith(normalizedBook, false)) {
                null
            } else {
                TocItem(
                    id = "epub-recovered-${resourceId.value}-${blockId.value}",
                    title = title,
                    locator = Locator(
                        publicationId = publicationId,
                        resourceId = resourceId,
                        blockId = blockId
                    )
                )
            }
        }
    }
}
