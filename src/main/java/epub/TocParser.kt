/*
 * Builds a publication's resource list, reading order, table of contents, landmarks and page list
 * from its package document and an archive lookup function. buildToc resolves the spine and finds
 * the navigation and NCX resources. It parses each of them once through parseDocument and hands
 * the trees to parseNavList and parseNavItem, or to parseNcxPoint, which recurse over nested ol
 * lists or navPoints. tryParse and tryLoadList absorb PublicationParseException, so a broken
 * source becomes null or an empty list, and the other source or an empty section is used instead.
 * The class keeps no state between calls.
 */
package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MalformedDocument
import importing.MissingResource
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import publication.parse.MarkupLimits

/**
 * Builds the navigation of an EPUB publication from its EPUB 3 navigation document,
 * falling back to the EPUB 2 NCX where the navigation document yields nothing.
 */
internal class TocParser {
    /**
     * Runs query and turns a PublicationParseException into null; any other exception propagates
     * to the caller.
     */
    suspend fun tryParse(query: suspend () -> Document): Document? {
        return try {
            query()
        } catch (e: PublicationParseException) {
            null
        }
    }

    /**
     * A PublicationParseException becomes an empty list, so one malformed entry anywhere in a list
     * discards the whole list, not just that entry.
     */
    suspend fun tryLoadList(query: suspend () -> List<EpubTocEntry>): List<EpubTocEntry> {
        return try {
            query()
        } catch (e: PublicationParseException) {
            emptyList()
        }
    }

    suspend fun buildToc(
        packageDocument: EpubPackageDocument,
        archive: suspend (String) -> String?,
    ): EpubNavigationDocument {
        // EpubPublication wraps the package document and supplies resolveFallback, getItemById,
        // resolveHref and readingOrder for everything below.
        val publication = EpubPublication(packageDocument)
        // Spine items whose fallback cannot be resolved are dropped. If none survive, or the spine
        // is empty, each publication resource with an XHTML or HTML media type is used instead,
        // and all are marked linear. Example: two unresolvable idrefs, with one xhtml and one css
        // resource present, yield one linear entry for the xhtml.
        val readingOrder = packageDocument.spine.mapNotNull { spineItem ->
            try {
                EpubReadingOrderResource(
                    resource = publication.resolveFallback(spineItem.idref),
                    linear = spineItem.linear,
                )
            } catch (e: PublicationParseException) {
                null
            }
        }.ifEmpty {
            publication.readingOrder
                .filter { resource -> resource.mediaType in contentTypes }
                .map { resource -> EpubReadingOrderResource(resource, linear = true) }
        }
        // Only the first resource whose properties contain "nav" is treated as the navigation
        // document.
        val nav = publication.readingOrder.firstOrNull { resource ->
            "nav" in resource.properties
        }
        // When the package names a toc item, that id alone picks the NCX, and an unknown id leaves
        // ncx null with no media-type search. Without an id, the first resource with the NCX media
        // type is taken.
        val ncxId = packageDocument.tocItemId
        val ncx = if (ncxId == null) {
            publication.readingOrder.firstOrNull { resource ->
                resource.mediaType.equals("application/x-dtbncx+xml", ignoreCase = true)
            }
        } else {
            try {
                publication.getItemById(ncxId)
            } catch (e: PublicationParseException) {
                null
            }
        }
        // Each document is fetched and parsed once and then shared by the toc, landmarks and
        // page-list steps. A missing or unparsable file leaves the value null.
        val parsedNav = nav?.let { resource ->
            tryParse {
                parseDocument(resource, archive, "EPUB 3 navigation")
            }
        }
        val ncxDocument = ncx?.let { resource ->
            tryParse {
                parseDocument(resource, archive, "EPUB 2 NCX")
            }
        }
        // An empty navigation table of contents falls back to the NCX navMap.
        val toc = if (nav == null || parsedNav == null) {
            null
        } else {
            // The toc list is required, so a navigation document with no toc nav throws here. That
            // becomes an empty list, which sends control to the NCX fallback.
            tryLoadList {
                parseNavList(
                    resource = nav,
                    document = parsedNav,
                    publication = publication,
                    epubType = "toc",
                    required = true,
                )
            }
        }.orEmpty().ifEmpty {
            // Only direct navPoint children of the first navMap become top-level entries. A null
            // here, from an absent NCX, ends as an empty list through the trailing orEmpty.
            if (ncx == null || ncxDocument == null) {
                null
            } else {
                tryLoadList {
                    ncxDocument.allElements
                        .firstOrNull { element -> element.localName == "navMap" }
                        ?.children()
                        ?.filter { element -> element.localName == "navPoint" }
                        ?.map { point ->
                            parseNcxPoint(
                                point = point,
                                baseHref = ncx.canonicalPath,
                                publication = publication,
                            )
                        }
                        .orEmpty()
                }
            }
        }.orEmpty()
        // resources carries every resource from publication.readingOrder, not only those that made
        // it into readingOrder.
        return EpubNavigationDocument(
            resources = publication.readingOrder,
            readingOrder = readingOrder,
            toc = toc,
            landmarks = if (nav == null || parsedNav == null) {
                null
            } else {
                // Landmarks have no NCX fallback, and a missing landmarks nav gives an empty list
                // rather than an error.
                tryLoadList {
                    parseNavList(
                        resource = nav,
                        document = parsedNav,
                        publication = publication,
                        epubType = "landmarks",
                        required = false,
                    )
                }
            }.orEmpty(),
            // An empty navigation page list falls back to the NCX pageList.
            pageList = if (nav == null || parsedNav == null) {
                null
            } else {
                tryLoadList {
                    parseNavList(
                        resource = nav,
                        document = parsedNav,
                        publication = publication,
                        epubType = "page-list",
                        required = false,
                    )
                }
            }.orEmpty().ifEmpty {
                // Each pageTarget is read by parseNcxPoint. Its title comes from its first text
                // descendant, and its target comes from a direct content child's src.
                if (ncx == null || ncxDocument == null) {
                    null
                } else {
                    tryLoadList {
                        ncxDocument.allElements
                            .firstOrNull { element -> element.localName == "pageList" }
                            ?.children()
                            ?.filter { element -> element.localName == "pageTarget" }
                            ?.map { point ->
                                parseNcxPoint(
                                    point = point,
                                    baseHref = ncx.canonicalPath,
                                    publication = publication,
                                )
                            }
                            .orEmpty()
                    }
                }
            }.orEmpty(),
        )
    }

    /**
     * Fetches the text by canonical path and turns a null from archive into MissingResource
     * carrying the label. The text is then parsed with the XML parser through MarkupLimits.
     */
    private suspend fun parseDocument(
        resource: CanonicalEpubResource,
        archive: suspend (String) -> String?,
        label: String,
    ): Document {
        val text = archive(resource.canonicalPath)
            ?: throw PublicationParseException(MissingResource(label))
        return MarkupLimits.parseMarkupWith(text, Parser.xmlParser(), true)
    }

    private fun parseNavList(
        resource: CanonicalEpubResource,
        document: Document,
        publication: EpubPublication,
        epubType: String,
        required: Boolean,
    ): List<EpubTocEntry> {
        // Matches the first nav whose epub:type, or its plain type attribute when epub:type is
        // blank, contains epubType as one whitespace-separated token. Example: epub:type="toc
        // landmarks" is found for both "toc" and "landmarks". A non-blank epub:type hides any type
        // attribute.
        val nav = document.allElements.firstOrNull { element ->
            element.localName == "nav" &&
                element.attr("epub:type").ifBlank { element.attr("type") }
                    .split(Regex("\\s+"))
                    .contains(epubType)
        }
        // A missing nav throws only for a required list. A nav found without a direct ol child
        // always throws.
        return if (nav == null) {
            if (required) {
                throw PublicationParseException(MalformedDocument())
            }
            emptyList()
        } else {
            (
                nav.children()
                    .firstOrNull { element -> element.localName == "ol" }
                    ?: throw PublicationParseException(MalformedDocument())
                )
                .children()
                .filter { item -> item.localName == "li" }
                .map { item ->
                    parseNavItem(
                        item = item,
                        baseHref = resource.canonicalPath,
                        publication = publication,
                    )
                }
        }
    }

    /**
     * Example: <li><span>Part</span><ol><li><a href="c1.xhtml#s">One</a></li></ol></li> gives an
     * entry "Part" with the resolved c1.xhtml#s target and a single child "One". The label must be
     * a direct a child, or a child whose tag name after any prefix is span, and its trimmed text
     * must not be empty.
     */
    private fun parseNavItem(
        item: Element,
        baseHref: String,
        publication: EpubPublication,
    ): EpubTocEntry {
        val label =
            item.children().firstOrNull { element ->
                element.localName == "a" ||
                    element.tagName()
                        .substringAfter(':') == "span"
            }
                ?: throw PublicationParseException(MalformedDocument())
        val title = label.text().trim().ifEmpty { null }
            ?: throw PublicationParseException(MalformedDocument())
        // An entry without a link points where its first child entry points.
        val reference =
            label
                .attr("href")
                .takeIf { it.isNotBlank() }
                ?.let { href ->
                    publication.resolveHref(baseHref, href)
                }
                ?: item
                    .children()
                    .firstOrNull { element -> element.localName == "ol" }
                    ?.children()
                    ?.firstOrNull { element -> element.localName == "li" }
                    ?.let { element ->
                        parseNavItem(
                            item = element,
                            baseHref = baseHref,
                            publication = publication,
                        )
                    }?.let { entry ->
                        CanonicalReference(
                            path = entry.canonicalPath,
                            fragment = entry.fragment,
                        )
                    }
                ?: throw PublicationParseException(MalformedDocument())
        // Children are parsed here independently of the reference lookup. When the link was
        // borrowed from the first child, that child is parsed twice: once for its target and once
        // as an entry.
        return EpubTocEntry(
            title = title,
            canonicalPath = reference.path,
            fragment = reference.fragment,
            children = item
                .children()
                .firstOrNull { element -> element.localName == "ol" }
                ?.children()
                ?.filter { element -> element.localName == "li" }
                ?.map { element ->
                    parseNavItem(
                        item = element,
                        baseHref = baseHref,
                        publication = publication,
                    )
                }
                .orEmpty(),
        )
    }

    /**
     * The title search covers all descendants, including nested navPoints, so the first text
     * element in document order wins.
     */
    private fun parseNcxPoint(
        point: Element,
        baseHref: String,
        publication: EpubPublication,
    ): EpubTocEntry {
        val title =
            point
                .allElements
                .firstOrNull { element -> element.localName == "text" }
                ?.text()
                ?.trim()
                ?.ifEmpty { null }
                ?: throw PublicationParseException(MalformedDocument())
        // The content element must be a direct child of the point. Its src is taken as it stands
        // and resolved with the NCX's canonical path as base.
        val src =
            point
                .children()
                .firstOrNull { element -> element.localName == "content" }
                ?.attr("src")
                ?: throw PublicationParseException(MalformedDocument())
        val reference = publication.resolveHref(baseHref, src)
        // Only direct navPoint children recurse, so other child elements, such as nested
        // pageTargets, add no children.
        return EpubTocEntry(
            title = title,
            canonicalPath = reference.path,
            fragment = reference.fragment,
            children = point.children().filter { element -> element.localName == "navPoint" }.map { element ->
                parseNcxPoint(
                    point = element,
                    baseHref = baseHref,
                    publication = publication,
                )
            },
        )
    }

    /**
     * Element-name tests go through EpubPaths.localName, while the span check in parseNavItem
     * strips any prefix from tagName itself.
     */
    private val Element.localName: String get() = EpubPaths.localName(this)

    private companion object {
        // Media types for the reading-order fallback, matched by exact, case-sensitive set
        // membership.
        val contentTypes = setOf("application/xhtml+xml", "text/html")
    }
}
