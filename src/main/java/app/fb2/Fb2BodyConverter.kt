/*
 * Converts jsoup FB2 body elements into the reader's block model, then derives a table of contents
 * from the converted section headings. convertElement dispatches on each element's local name and
 * recurses through addSection into nested elements. Inline content goes through convertChildren
 * and collectInline, which carry marks, link, language and direction down the node tree. Block ids
 * come from an element's id attribute or from the shared idCounter. Generated ids therefore depend
 * on the order of calls and keep counting across calls on the same instance.
 */
package app.fb2

import app.chapters.TextExtractor
import epub.parseLanguage
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.ContentList
import reader.domain.model.External
import reader.domain.model.Footnote
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.Image
import reader.domain.model.ImageReference
import reader.domain.model.InternalLink
import reader.domain.model.LanguageTag
import reader.domain.model.ListItem
import reader.domain.model.Locator
import reader.domain.model.Paragraph
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId
import reader.domain.model.SemanticContainer
import reader.domain.model.TextDirection
import reader.domain.model.TextLink
import reader.domain.model.TextRun
import reader.domain.model.TextStyle
import reader.domain.model.TocItem

/**
 * noteIds decides which fragment links become footnotes and anchorIds which become internal links
 * into bodyResource. binaryMediaTypes is looked up by the exact href of each image.
 */
class Fb2BodyConverter(
    language: String?,
    private val bodyResource: ResourceId,
    private val noteIds: Set<String>,
    private val anchorIds: Set<String>,
    private val binaryMediaTypes: Map<String, String>,
) {
    /**
     * The book language, used as the fallback language of every block and run; it is null when no
     * language was given.
     */
    internal val sourceRef: LanguageTag? = language?.let(::LanguageTag)
    /**
     * Pre-incremented in newBlockId, so the first generated id is number 1; one counter serves
     * every prefix.
     */
    internal var idCounter = 0

    /** The converted top-level blocks of the book, bodies and notes, in order. */
    val pendingText = mutableListOf<Identified>()

    /**
     * Only child elements are converted here, so bare text directly under the element is not
     * emitted. The container and its anchor id are created only when some child produced a block,
     * so an empty section consumes no counter value.
     */
    fun addSection(blocks: MutableList<Identified>, element: Element, kind: BlockKind) {
        val children = buildList { element.children().forEach { convertElement(this, it) } }
        if (children.isNotEmpty()) {
            blocks += SemanticContainer(
                id = anchorId(element, kind.name.lowercase()),
                role = kind,
                blocks = children,
                language = sourceRef,
            )
        }
    }

    /**
     * The id is allocated before the kind is chosen. Runs with no letter or digit, such as "* *
     * *", become a Paragraph that still carries a "heading" id.
     */
    fun addHeading(blocks: MutableList<Identified>, runs: List<TextRun>, level: Int) {
        if (runs.isNotEmpty()) {
            val id = newBlockId("heading")
            if (runs.any { it.text.any(Char::isLetterOrDigit) }) {
                blocks += Heading(
                    id,
                    level,
                    runs,
                    sourceRef
                )
            } else blocks += Paragraph(id, runs, sourceRef)
        }
    }

    /**
     * The container's anchorId is evaluated before the paragraph's newBlockId. When the element
     * has no id attribute, the container therefore gets the lower counter number.
     */
    fun addLinesBlock(blocks: MutableList<Identified>, element: Element, kind: BlockKind) {
        val runs = convertChildren(element)
        if (runs.isNotEmpty()) {
            blocks += SemanticContainer(
                anchorId(element, kind.name.lowercase()),
                kind,
                listOf(Paragraph(newBlockId("paragraph"), runs, sourceRef)),
                sourceRef,
            )
        }
    }

    fun addParagraph(blocks: MutableList<Identified>, runs: List<TextRun>) {
        if (runs.isNotEmpty()) blocks += Paragraph(newBlockId("paragraph"), runs, sourceRef)
    }

    /**
     * Walks a node subtree depth-first, appending one run per non-empty text node. Styles
     * accumulate on the way down. The link changes only at an "a" element; language and direction
     * are inherited unless an element sets its own.
     */
    fun collectInline(
        out: MutableList<TextRun>,
        node: Node,
        marks: List<TextStyle>,
        link: TextLink?,
        lang: LanguageTag?,
        dir: TextDirection?,
    ) {
        when (node) {
            is TextNode -> node.text().takeIf { it.isNotEmpty() }?.let { out += TextRun(it, marks, link, lang, dir ?: TextDirection.AUTO) }
            is Element -> {
                // Dropping everything up to the last colon lets prefixed tags such as "l:strong"
                // match the same cases as unprefixed ones.
                val newMarks = when (node.tagName().substringAfterLast(':')) {
                    "strong" -> marks + TextStyle.BOLD
                    "emphasis" -> marks + TextStyle.ITALIC
                    "code" -> marks + TextStyle.CODE
                    "sup" -> marks + TextStyle.SUPERSCRIPT
                    "sub" -> marks + TextStyle.SUBSCRIPT
                    "strikethrough" -> marks + TextStyle.STRIKETHROUGH
                    "style" -> when (node.attr("name").lowercase()) {
                        "strong", "bold" -> marks + TextStyle.BOLD
                        "emphasis", "italic" -> marks + TextStyle.ITALIC
                        "code" -> marks + TextStyle.CODE
                        "underline" -> marks + TextStyle.UNDERLINE
                        else -> marks
                    }
                    else -> marks
                }.let(publication.parse.StyleUtils::normalizeMarks)
                val nextLink = if (node.tagName().substringAfterLast(':') == "a") {
                    // The target is read from l:href first, then xlink:href, then href; the first
                    // non-blank one wins.
                    val href = node.attr("l:href").ifBlank { node.attr("xlink:href") }.ifBlank { node.attr("href") }
                    when {
                        href.startsWith("#") -> {
                            val id = href.drop(1)
                            // A note id wins over an anchor id. A link typed "note" whose target
                            // is not a known note gets no link, even inside an outer link. For
                            // example, "#n1" with n1 in noteIds links to footnote block
                            // "fb2-note-n1".
                            val isNote = node.attr("type").equals("note", true)
                            when {
                                id in noteIds -> TextLink(Footnote(BlockId("fb2-note-$id")))
                                !isNote && id in anchorIds -> TextLink(InternalLink(bodyResource, id))
                                else -> null
                            }
                        }

                        href.startsWith("https://", true) -> TextLink(External(href))
                        // Any other target keeps the enclosing link.
                        href.isBlank() -> link
                        else -> link
                    }
                } else link
                // When the element yields no language, the inherited one stays in force.
                val nextLang = parseLanguage(node) ?: lang
                // AUTO means the element sets no direction, so the inherited direction is kept.
                val nextDir = parseDirection(node).let { if (it == TextDirection.AUTO) dir else it }
                node.childNodes().forEach { collectInline(out, it, newMarks, nextLink, nextLang, nextDir) }
            }
        }
    }

    fun convertElement(blocks: MutableList<Identified>, element: Element) {
        when (element.localName()) {
            "title" -> addHeading(
                blocks,
                element.children().filter {
                    // Only direct p children of a title are joined into the heading. A title
                    // without p children uses all of its inline content instead.
                    it.tagName().substringAfterLast(':') == "p"
                }.let { paragraphs ->
                    if (paragraphs.isEmpty()) {
                        convertChildren(element)
                    } else paragraphs.withIndex()
                        .fold(mutableListOf<TextRun>()) { out, (index, paragraph) ->
                            if (index > 0) {
                                // A newline run separates consecutive title paragraphs. Its
                                // language falls back from paragraph to title to book, and its
                                // direction comes from the paragraph unless that is AUTO.
                                out += TextRun(
                                    "\n",
                                    language = parseLanguage(paragraph)
                                        ?: parseLanguage(element)
                                        ?: sourceRef,
                                    direction = parseDirection(paragraph).let {
                                        if (it == TextDirection.AUTO) {
                                            parseDirection(element)
                                        } else it
                                    },
                                )
                            }
                            // Each paragraph's runs arrive already merged, and the whole folded
                            // list is merged once more below.
                            out += convertChildren(paragraph)
                            out
                        }
                        .mergeAdjacentSpans()
                },
                1,
            )

            "subtitle" -> addHeading(blocks, convertChildren(element), 2)
            "annotation" -> addSection(blocks, element, BlockKind.ANNOTATION)
            "epigraph" -> addSection(blocks, element, BlockKind.EPIGRAPH)
            "cite" -> addSection(blocks, element, BlockKind.CITE)
            "poem" -> addSection(blocks, element, BlockKind.POEM)
            "stanza" -> addSection(blocks, element, BlockKind.STANZA)
            "text-author" -> addLinesBlock(blocks, element, BlockKind.TEXT_AUTHOR)
            "date" -> addLinesBlock(blocks, element, BlockKind.DATE)
            "v" -> addLinesBlock(blocks, element, BlockKind.VERSE)
            "empty-line" -> blocks += SemanticContainer(
                anchorId(element, "empty-line"),
                BlockKind.EMPTY_LINE,
                emptyList(),
                sourceRef,
            )

            "section" -> addSection(blocks, element, BlockKind.SECTION)
            "table" -> {
                // Only direct tr children count, capped at 10000 rows with at most 128 th or td
                // cells per row. Each row becomes a ListItem holding one paragraph. Cells "A" and
                // "B" give runs "A", "\t", "B" before merging.
                val rows = element.children()
                    .filter { it.tagName().substringAfterLast(':') == "tr" }
                    .take(10000)
                    .mapNotNull { row ->
                        val cells = row.children().filter {
                            when (it.tagName().substringAfterLast(':')) {
                                "th", "td" -> true
                                else -> false
                            }
                        }.take(128)
                        val runs = buildList {
                            cells.forEachIndexed { index, cell ->
                                if (index > 0) add(
                                    TextRun(
                                        "\t",
                                        language = parseLanguage(cell) ?: sourceRef,
                                        direction = parseDirection(cell)
                                    )
                                )
                                addAll(convertChildren(cell))
                            }
                        }.mergeAdjacentSpans().takeIf { it.isNotEmpty() }
                        runs?.let {
                            ListItem(
                                listOf(
                                    Paragraph(
                                        anchorId(row, "table-row"),
                                        it,
                                        parseLanguage(row) ?: sourceRef,
                                        parseDirection(row),
                                    )
                                )
                            )
                        }
                    }
                // When no row produced text, the table's own inline content becomes a single
                // paragraph instead of a list.
                if (rows.isNotEmpty()) blocks += ContentList(
                    anchorId(element, "table"),
                    false,
                    items = rows,
                    language = parseLanguage(element) ?: sourceRef,
                    direction = parseDirection(element),
                ) else addParagraph(blocks, convertChildren(element))
            }

            "image" -> element.parseXlinkHref()?.let { blocks += buildImage(element, it, false) }
            "p" -> {
                // Inline runs are buffered until an image child or the end of the paragraph. A p
                // with text, an image and more text therefore yields paragraph, image, paragraph
                // in document order.
                val runs = mutableListOf<TextRun>()

                // Emits the pending runs; text recognised as a heading becomes a level-1 heading.
                fun flush() {
                    if (runs.isNotEmpty()) {
                        val merged = runs.toList().mergeAdjacentSpans()
                        // The merged text of the segment goes to extractChapterTitle. A non-null
                        // result replaces the paragraph with a level-1 heading holding only that
                        // title as one plain run, so the segment's styles and links are dropped.
                        val headingTitle = TextExtractor.extractChapterTitle(merged.joinToString("") { it.text }, false)
                        if (headingTitle == null) {
                            blocks += Paragraph(newBlockId("paragraph"), merged, sourceRef)
                        } else {
                            blocks += Heading(newBlockId("heading"), 1, listOf(TextRun(headingTitle)), sourceRef)
                        }
                        // Clearing the buffer makes the next segment start empty, so no text is
                        // emitted twice.
                        runs.clear()
                    }
                }

                element.childNodes().forEach { child ->
                    if (child is Element && child.tagName().substringAfterLast(':') == "image") {
                        flush()
                        child.parseXlinkHref()?.let { blocks += buildImage(child, it, true) }
                    } else collectInline(
                        runs,
                        child,
                        emptyList(),
                        null,
                        parseLanguage(element) ?: sourceRef,
                        parseDirection(element)
                    )
                }
                // Emits any text that follows the last image, or the whole paragraph when it had
                // no image.
                flush()
            }

            else -> if (element.children().isEmpty()) addParagraph(blocks, convertChildren(element))
            else {
                element.childNodes().forEach { child ->
                    when (child) {
                        is TextNode -> child.text().trim().takeIf { it.isNotEmpty() }?.let {
                            addParagraph(
                                blocks,
                                listOf(
                                    TextRun(
                                        it,
                                        language = parseLanguage(element) ?: sourceRef,
                                        direction = parseDirection(element)
                                    )
                                )
                            )
                        }

                        is Element -> convertElement(blocks, child)
                    }
                }
            }
        }
    }

    /**
     * A blank media type counts as unknown, and a blank alt or title becomes null. The inline flag
     * is true only for images found inside a p.
     */
    fun buildImage(element: Element, href: String, isInline: Boolean): Image = Image(
        anchorId(element, "image"),
        ImageReference(
            ResourceId(href),
            binaryMediaTypes[href]?.ifBlank { null },
            element.attr("alt").takeIf(String::isNotBlank),
            element.attr("title").takeIf(String::isNotBlank),
        ),
        inline = isInline,
        language = parseLanguage(element) ?: sourceRef,
        direction = parseDirection(element),
    )

    /**
     * Starts each child with no styles and no link, inheriting the element's language (or the
     * book's) and the element's direction.
     */
    fun convertChildren(element: Element): List<TextRun> =
        buildList {
            element.childNodes().forEach {
                collectInline(
                    this,
                    it,
                    emptyList(),
                    null,
                    parseLanguage(element) ?: sourceRef,
                    parseDirection(element)
                )
            }
        }.mergeAdjacentSpans()

    /**
     * With idCounter at 41, prefix "paragraph" yields "fb2-paragraph-00000042".
     */
    fun newBlockId(prefix: String): BlockId = BlockId("fb2-${prefix}-${(++idCounter).toString().padStart(8, '0')}")

    /**
     * An id attribute "ch1" gives "fb2-anchor-ch1" without touching the counter. Two elements
     * sharing an id attribute therefore get the same block id.
     */
    fun anchorId(element: Element, kind: String): BlockId = element.attr("id").ifBlank { null }?.let {
        BlockId("fb2-anchor-$it")
    } ?: newBlockId(kind)

    /**
     * Only SECTION containers contribute entries, and sections nested inside other kinds of block
     * are not searched. Only headings directly inside a section are considered. A heading must
     * contain a letter or digit, must not equal rootTitle after toAlphanumeric, and appears once
     * per id.
     */
    fun buildToc(blocks: List<Identified>, resource: PublicationId, rootTitle: String): List<TocItem> =
        blocks.flatMap { block ->
            val container = block as? SemanticContainer
            val children = if (container?.role != BlockKind.SECTION) emptyList() else {
                val nested = buildToc(container.blocks, resource, rootTitle)
                val headings = container.blocks.mapNotNull { it as? Heading }
                    .filter { headingText(it).any(Char::isLetterOrDigit) }
                    .filterNot { toAlphanumeric(headingText(it)) == toAlphanumeric(rootTitle) }
                    .distinctBy { it.id }
                // With no heading, the nested entries move up a level. With one heading, that
                // heading becomes their parent. With several, the nested entries come first and
                // each heading follows as a childless sibling.
                when (headings.size) {
                    0 -> nested
                    1 -> listOf(tocItem(headings.single(), resource, nested))

                    else -> nested + headings.map { tocItem(it, resource, emptyList()) }
                }
            }
            children
        }

    /**
     * The entry id is the heading's block id with "fb2-toc-" in front, and the locator always
     * points into bodyResource.
     */
    fun tocItem(heading: Heading, resource: PublicationId, children: List<TocItem>): TocItem =
        TocItem(
            "fb2-toc-${heading.id.value}",
            headingText(heading),
            Locator(publicationId = resource, resourceId = bodyResource, blockId = heading.id),
            children,
        )

    companion object Companion2 {
        // Lowercases and keeps only letters and digits, so "Chapter 1!" and "CHAPTER 1" both give
        // "chapter1".
        private fun toAlphanumeric(text: String): String = text.lowercase().filter(Char::isLetterOrDigit)
        private fun headingText(heading: Heading): String = heading.runs.joinToString("") { it.text }.trim()
    }
}
