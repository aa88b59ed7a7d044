package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MalformedDocument
import importing.UnsupportedFeature
import ka.g_2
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
     * Headings found while converting, kept in parse order across all chapters for later recovery.
     */
    private val entries = mutableListOf<Triple<ResourceId, BlockId, String>>()
    /**
     * Later notes with the same path and id overwrite earlier text.
     */
    private val notesByKey = mutableMapOf<CanonicalReference, String>()

    @Throws(PublicationParseException::class)
    fun parseChapter(resource: CanonicalEpubResource, document: g_2, stylesheet: CompiledStylesheet): List<*> {
        val cache = stylesheet.cache
        // The media type comparison ignores case.
        if (!s10.d0_2.s(resource.mediaType, "application/xhtml+xml", true) && !s10.d0_2.s(resource.mediaType, "text/html", true)) {
            throw PublicationParseException(UnsupportedFeature("epub_non_xhtml_spine"))
        }
        // Prefers a body element, otherwise falls back to another root element; a document with
        // neither is malformed.
        val documentElement = document.N().firstOrNull { it.localNameBridge() == "body" } ?: v00.i0_2.P(document.I()) ?: throw PublicationParseException(MalformedDocument())
        try {
            val converter = EpubBlockConverter(
                resource = resource,
                publication = sandbox,
                body = documentElement,
                anchors = anchorsByPath,
                footnotes = footnotesByPath,
                stylesheet = stylesheet,
                collectNotes = { ids, text ->
                    ids.forEach { id ->
                        notesByKey[CanonicalReference(resource.canonicalPath, id)] = text
                    }
                },
                appendTocEntry = { blockId, title ->
                    entries.add(Triple(ResourceId(resource.id), blockId, title))
                }
            )
            return buildList { converter.convertChildren(this, converter.body) }
        } finally {
            // The stylesheet cache is cleared even when conversion throws, so no chapter's cached
            // state leaks into the next.
            cache.clear()
        }
    }

    fun buildRecoveredChapters(publicationId: PublicationId, bookTitle: String): List<TocItem> {
        val normalizedBook = bookTitle.lowercase()
            .filter(Char::isLetterOrDigit)

        // Recovered entries keep their parse order, and each id combines resource and block so it
        // stays unique per heading.
        return entries.mapIndexedNotNull { index, (resourceId, blockId, rawTitle) ->
            val title = rawTitle
            val normalizedTitle = title.lowercase()
                .filter(Char::isLetterOrDigit)

            // Drops titles that fail the check, titles equal to the book title after keeping only
            // lowercased letters and digits, and a first entry matching the book title under the
            // comparison given false, so the cover heading is not listed as a chapter.
            if (!m20.z_2.u(title) || normalizedTitle == normalizedBook || index == 0 && normalizedBook.isNotEmpty() && s10.d0_2.q(normalizedTitle, normalizedBook, false)) {
                null
            } else {
                TocItem(
                    id = "epub-recovered-${resourceId.value}-${blockId.value}",
                    title = title,
                    locator = Locator(
                        publication = publicationId,
                        resourceRef = resourceId,
                        blockId = blockId
                    )
                )
            }
        }
    }
}
