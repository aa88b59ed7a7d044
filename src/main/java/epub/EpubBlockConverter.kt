/*
 * Converts the body of one EPUB XHTML resource into reader block models: paragraphs, headings,
 * lists, images, footnotes and semantic containers, each holding text runs with marks, links,
 * language and direction. Block conversion enters through convertChildren, which sends each child
 * element to convertElement by its local tag name. The block builders then call
 * convertInlineContent or convertNodes, and these walk inline nodes recursively through
 * addInlineNode, carrying styles, link, language and direction down as they descend. Ids without
 * an id attribute come from one counter, so they depend on the order of conversion within an
 * instance. Internal links and image sources are resolved against the publication, and a parse
 * failure becomes a null link or a skipped image. Headings and accepted title elements are
 * reported to the two callbacks as they are added.
 */
package epub

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.ContentList
import reader.domain.model.Identified
import reader.domain.model.Image
import reader.domain.model.External
import reader.domain.model.Footnote
import reader.domain.model.Footnote2
import reader.domain.model.Heading
import reader.domain.model.ImageReference
import reader.domain.model.InternalLink
import reader.domain.model.LanguageTag
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.ResourceId
import reader.domain.model.SemanticContainer
import reader.domain.model.TextDirection
import reader.domain.model.TextLink
import reader.domain.model.TextRun
import reader.domain.model.TextStyle
import com.aldario.ralvilin.reader.ports.PublicationParseException
import publication.parse.StyleUtils
import reader.text.isHeadingTitle

/**
 * The id counter and the footnote anchor set live on the instance, so a fresh instance restarts
 * numbering at 1. For the paths it contains, anchorsByPath limits which fragments a link may
 * target. footnotesByPath gives, per path, the ids treated as footnote targets. When styleResolver
 * is null, no computed CSS is consulted, so only tag names and attributes decide visibility, marks
 * and direction.
 */
internal class EpubBlockConverter(
    private val resource: CanonicalEpubResource,
    private val sandbox: EpubPublication,
    val body: Element,
    private val anchorsByPath: Map<String, Set<String>>,
    private val footnotesByPath: Map<String, Set<String>>,
    private val styleResolver: CompiledStylesheet?,
    private val onHeading: (Set<String>, String) -> Unit,
    private val onLegacyTitle: (BlockId, String) -> Unit,
) {
    /**
     * Shared by generateId and by anonymous footnotes in buildFootnote. Each use increments it
     * first, so the first generated id ends in 00000001.
     */
    private var idCounter = 0
    /**
     * Computed once at construction from every footnote element in this body, dropping blank ids.
     * resolveLink falls back to this set for links into the same resource when footnotesByPath has
     * no entry for that path.
     */
    private val anchorIds = body.getAllElements()
        .filter { it.isFootnote() }
        .mapNotNull { it.attr("id").takeIf(String::isNotBlank) }
        .toSet()

    /**
     * Strips a namespace prefix, so "epub:switch" becomes "switch". A name with no colon, such as
     * "p", comes back whole, because the tag name is passed as the missing-delimiter value.
     */
    private fun Element.localName(): String = tagName().substringAfter(':', tagName())
    private fun Element.parseLanguage(): LanguageTag? = parseLanguage(this)
    private fun List<TextRun>.mergeAdjacentRuns(): List<TextRun> = mergeAdjacentRuns(this)
    private fun List<TextRun>.trimBlankEdges(): List<TextRun> = trimBlankEdges(this)
    private fun List<TextStyle>.normalizeMarks(): List<TextStyle> = StyleUtils.normalizeMarks(this)

    /**
     * True when a direct child element's local name is in BLOCK_ELEMENTS. Callers use it to choose
     * between recursing into children and flattening the element into one paragraph.
     */
    private fun Element.hasBlockChild(): Boolean = children().isNotEmpty() &&
            children().any { getLocalName(it) in BLOCK_ELEMENTS }

    /**
     * Appends zero or more blocks for the element to the receiver list. Hidden elements and
     * pagebreak markers return before any recursion, so their descendants produce nothing either.
     */
    private fun MutableList<Identified>.convertElement(element: Element) {
        // Without a stylesheet the map is empty, so the display check below never fires.
        val computedStyle = styleResolver?.computeStyle(element)?.properties ?: emptyMap()

        if (computedStyle["display"] == "none") return
        if (getEpubTypes(element).contains("pagebreak")) return

        val name = element.localName()

        // Dispatch uses the local name, so a prefixed tag matches its unprefixed branch.
        when (name) {

            "table" -> {
                // Only a direct caption child is used. It becomes its own paragraph ahead of the
                // table, with its id attribute or a "table-caption" counter id.
                val caption =
                    element.children()
                        .firstOrNull { it.localName() == "caption" }

                if (caption != null) {
                    addSimpleBlock(
                        caption,
                        "table-caption",
                    )
                }

                // getAllElements searches all descendants, so rows inside thead, tbody and tfoot
                // are found as well as direct rows, in document order.
                val rows =
                    element.getAllElements()
                        .filter { it.localName() == "tr" }

                // Each row becomes a list item holding one paragraph, with its cells separated by
                // tab runs. A row with cells "A" and "B" yields the runs "A", tab, "B" before
                // mergeAdjacentRuns. Rows that produce no runs are dropped.
                val items =
                    rows.mapNotNull { row ->

                        val runs =
                            row.children()
                                .filter {
                                    val local = it.localName()
                                    local == "th" ||
                                            local == "td"
                                }
                                .flatMapIndexed(
                                    transform = { index, cell ->

                                        buildList {

                                            // The tab goes before every cell but the first, even
                                            // when that cell converts to nothing. Cells "A", empty
                                            // and "C" therefore give "A", tab, tab, "C".
                                            if (index > 0) {
                                                add(
                                                    TextRun(
                                                        text = "\t"
                                                    )
                                                )
                                            }

                                            addAll(
                                                cell.convertInlineContent()
                                            )
                                        }
                                    }
                                )
                                .mergeAdjacentRuns()

                        if (runs.isEmpty())
                            null
                        else
                            ListItem(
                                blocks = listOf(
                                    Paragraph(
                                        id = row.blockId(
                                            fallback = "table-row"
                                        ),
                                        runs = runs,
                                        language = null,
                                        direction = TextDirection.AUTO,
                                    )
                                )
                            )
                    }

                // The table becomes an unordered ContentList carrying the table's language and
                // direction. Each row paragraph uses null language and AUTO direction, while its
                // runs keep what the cells resolved.
                val table =
                    if (items.isEmpty())
                        null
                    else
                        ContentList(
                            id =
                                element.blockId(
                                    fallback = "table",
                                ),

                            ordered = false,

                            items = items,

                            language =
                                element.parseLanguage(),

                            direction =
                                resolveDirection(element),
                        )

                // If no row produced text, the table's non-caption children are converted as
                // ordinary blocks instead. The caption was already added above, which is why it is
                // skipped here.
                if (table != null) {
                    add(table)
                    return
                }

                for (child in element.children()) {
                    if (child.localName() != "caption") {
                        convertElement(child)
                    }
                }

                return
            }

            "div",
            "section",
            "article",
            "nav",
            "header",
            "footer",
            "main",
            -> {
                // A recognized epub:type makes a SemanticContainer of that kind. Otherwise an id
                // attribute alone makes a SECTION container, so the anchor survives as a block id.
                // Containers with neither are flattened into the parent list.
                val kind = element.blockKind()

                when {
                    kind != null -> addSectionBlock(element, kind)
                    element.attr("id").isNotBlank() -> addSectionBlock(
                        element,
                        BlockKind.SECTION
                    )

                    else -> convertChildren(element)
                }
            }

            "h1", "h2", "h3", "h4", "h5", "h6" -> addHeading(element, name.substring(1).toInt())
            "title" -> {
                // A title whose text passes isHeadingTitle becomes a heading. Its level is 2 when
                // the whole text is Roman numeral capitals such as "XIV", and 1 otherwise. Any
                // other title text becomes a paragraph whose fallback id prefix is "separator".
                val text = element.text().trim()
                if (text.isHeadingTitle()) {
                    // addHeading may add image or caption blocks, or nothing at all. The size
                    // check and the Heading type check make the callback fire only when a heading
                    // was actually appended.
                    val beforeSize = size
                    addHeading(
                        element,
                        if (Regex("[IVXLCDM]+").matches(text)) 2 else 1
                    )
                    if (size > beforeSize) {
                        val addedBlock = last()
                        if (addedBlock is Heading) {
                            val headingText = addedBlock.runs.joinToString("") { it.text }
                                .replace(WHITESPACE, " ")
                                .trim()
                            onLegacyTitle(addedBlock.id, headingText)
                        }
                    }
                } else {
                    addSimpleBlock(element, "separator")
                }
            }

            "p", "address", "caption", "pre", "summary" -> addSimpleBlock(element, name)
            "blockquote" ->
                if (element.hasBlockChild()) {
                    // A blockquote with block children is flattened into those children, so no
                    // quote wrapper block is kept. One with only inline content becomes a single
                    // paragraph.
                    convertChildren(element)
                } else {
                    addSimpleBlock(element, name)
                }
            "figcaption" -> addSimpleBlock(element, name)
            "ul", "ol" -> convertList(element)?.let(::add)

            "dl" -> {
                // Only direct dt and dd children count, and each becomes its own list item, so a
                // term and its definition are separate items in document order. An item with no
                // language of its own, or with an AUTO direction, takes the dl's value. A dl whose
                // items all convert to nothing adds no block.
                val definitionItems = element.children()
                    .filter { child -> child.localName() == "dt" || child.localName() == "dd" }
                if (definitionItems.isNotEmpty()) {
                    val items = definitionItems.mapNotNull { item ->
                        val itemRuns = item.convertInlineContent()
                        if (itemRuns.isEmpty()) null
                        else ListItem(listOf(Paragraph(
                            id = item.blockId(item.localName()),
                            runs = itemRuns,
                            language = item.parseLanguage() ?: element.parseLanguage(),
                            direction = resolveDirection(item).takeIf { it != TextDirection.AUTO }
                                ?: resolveDirection(element),
                        )))
                    }
                    if (items.isNotEmpty()) {
                        add(ContentList(
                            id = element.blockId("definitions"),
                            ordered = false,
                            items = items,
                            language = element.parseLanguage(),
                            direction = resolveDirection(element),
                        ))
                    }
                }
            }
            "img", "image" -> image(element)?.let(::add)

            "hr" -> add(Paragraph(
                id = element.blockId("separator"),
                runs = listOf(TextRun(text = "—")),
                language = null,
                direction = TextDirection.AUTO,
            ))

            "aside" ->
                if (element.isFootnote()) {
                    // The aside's content is flattened into inline runs, so block structure inside
                    // the footnote is not kept. A footnote aside with no text adds nothing, and a
                    // non-footnote aside is flattened into its children.
                    val content = element.convertInlineContent()
                    if (content.isNotEmpty()) {
                        add(buildFootnote(element, content))
                    }
                } else {
                    convertChildren(element)
                }

            "figure" -> {
                // A figure becomes one captioned image only when it has exactly two children: one
                // img or image element and one figcaption, in either order. Any other shape, or an
                // image that fails to resolve, falls back to converting the children separately.
                val images = element.children().filter { child ->
                    val childName = child.localName()
                    childName == "img" || childName == "image"
                }
                val captions = element.children().filter { child ->
                    child.localName() == "figcaption"
                }

                if (
                    images.size == 1 &&
                    captions.size == 1 &&
                    element.children().size == 2
                ) {
                    val image = image(images.first())
                    if (image != null) {
                        add(
                            image.copy(
                                caption = captions.first().convertInlineContent(),
                            ),
                        )
                    } else {
                        convertChildren(element)
                    }
                } else {
                    convertChildren(element)
                }
            }

            "script", "style", "video", "audio", "embed", "object", "source", "iframe", "head" -> Unit
            "details", "hgroup", "picture" -> convertChildren(element)
            else -> if (element.hasBlockChild()) {
                // An unknown tag recurses when it holds block children. Otherwise its text becomes
                // one paragraph with the "fallback" id prefix.
                convertChildren(element)
            } else {
                addSimpleBlock(element, "fallback")
            }
        }
    }

    /**
     * Walks child nodes rather than only child elements, so loose text between blocks is kept.
     * Each non-blank text node becomes its own paragraph with a generated "text" id and the
     * parent's language and direction. Other node kinds, such as comments, fall through the when
     * and are skipped.
     */
    fun MutableList<Identified>.convertChildren(element: Element) {
        for (child in element.childNodes()) {
            when (child) {
                is Element -> convertElement(child)
                is TextNode -> {
                    val text = child.text().replace(WHITESPACE, " ").trim()
                    if (text.isNotEmpty()) {
                        add(Paragraph(
                            id = generateId("text"),
                            runs = listOf(TextRun(
                                text = text,
                                language = element.parseLanguage(),
                                direction = resolveDirection(element),
                            )),
                            language = element.parseLanguage(),
                            direction = resolveDirection(element),
                        ))
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, and an element matching several groups takes the first match.
     * Navigation beats front matter, which beats bodymatter and backmatter, then the back-matter
     * types (mapped to REFERENCE, not BACKMATTER), then body section types.
     */
    private fun Element.blockKind(): BlockKind? {
        val epubTypes = getEpubTypes(this)
        return when {
            epubTypes.any { it in NAVIGATION_TYPES } -> BlockKind.NAVIGATION
            epubTypes.any { it in FRONT_MATTER_TYPES } -> BlockKind.FRONTMATTER
            epubTypes.contains("bodymatter") -> BlockKind.BODYMATTER
            epubTypes.contains("backmatter") -> BlockKind.BACKMATTER
            epubTypes.any { it in BACK_MATTER_TYPES } -> BlockKind.REFERENCE
            epubTypes.any { it in BODY_SECTION_TYPES } -> BlockKind.SECTION
            else -> null
        }
    }

    /**
     * Children are converted into a separate list first, so an empty container adds no block. The
     * id prefix is the lower-cased kind name, for example "section".
     */
    private fun MutableList<Identified>.addSectionBlock(element: Element, kind: BlockKind) {
        val nested = buildList<Identified> {
            convertChildren(element)
        }
        if (nested.isEmpty()) return
        add(SemanticContainer(
            id = element.blockId(kind.name.lowercase()),
            role = kind,
            blocks = nested,
            language = element.parseLanguage(),
            direction = resolveDirection(element),
        ))
    }

    /**
     * An element whose inline runs are empty adds nothing. A footnote element goes through
     * buildFootnote, so a p marked as a footnote yields a footnote block rather than a paragraph.
     */
    private fun MutableList<Identified>.addSimpleBlock(element: Element, fallbackId: String) {
        val runs = element.convertInlineContent().takeIf { it.isNotEmpty() } ?: return
        if (element.isFootnote()) {
            add(buildFootnote(element, runs))
        } else {
            add(Paragraph(
                id = element.blockId(fallbackId),
                runs = runs,
                language = element.parseLanguage(),
                direction = resolveDirection(element),
            ))
        }
    }

    /**
     * Handles headings that embed images. When a split index is found, nodes before it supply
     * images and caption, and nodes from it onward form the heading title. Without a split, or
     * when the title part converts to nothing, the whole element's content is the heading text.
     * Image and caption blocks are appended before the heading.
     */
    private fun MutableList<Identified>.addHeading(element: Element, level: Int) {
        val nodes = element.childNodes()
        val splitIndex =
            if (nodes.isNotEmpty() && nodes.any { containsImage(it) }) {
                nodes.computeSplit(element)
            } else {
                null
            }
        val imageTitle = splitIndex
            ?.let { index -> nodes.drop(index).convertNodes(element).trimBlankEdges() }
            .orEmpty()
        val headingRuns =
            imageTitle
                .ifEmpty {
                    element.convertInlineContent().trimBlankEdges()
                }
        if (headingRuns.isEmpty()) return
        // Only direct img or image child nodes before the split are emitted as images, in order,
        // and only the last one receives the caption runs. If none resolve, a non-empty caption
        // becomes a separate paragraph instead.
        if (splitIndex != null && imageTitle.isNotEmpty()) {
            val leadingNodes = nodes.take(splitIndex)
            val captionRuns =
                leadingNodes.convertNodes(element).trimBlankEdges()
            val images =
                leadingNodes
                    .map { it as? Element }
                    .filter { node ->
                        node?.localName() == "img" ||
                                node?.localName() == "image"
                    }
                    .mapNotNull { node -> node?.let(::image) }
            if (images.isNotEmpty()) {
                images.forEachIndexed { index, image ->
                    add(
                        if (index == images.lastIndex && captionRuns.isNotEmpty()) {
                            image.copy(
                                caption = captionRuns,
                            )
                        } else {
                            image
                        },
                    )
                }
            } else if (captionRuns.isNotEmpty()) {
                add(Paragraph(
                    id = generateId("heading-caption"),
                    runs = captionRuns,
                    language = element.parseLanguage(),
                    direction = resolveDirection(element),
                ))
            }

        }
        add(Heading(
            id = element.blockId("heading"),
            level = level,
            runs = headingRuns,
            language = element.parseLanguage(),
            direction = resolveDirection(element),
        ))
        val headingText = headingRuns.joinToString("") { it.text }.replace(WHITESPACE, " ").trim()
        if (headingText.isNotEmpty()) {
            // getAllElements includes the heading itself, so its own id and every nested non-blank
            // id are passed with the plain heading text.
            val ids = element.getAllElements().mapNotNull { it.attr("id").takeIf(String::isNotBlank) }.toSet()
            onHeading(ids, headingText)
        }
    }

    /**
     * Returns the index where the heading title starts after an image prefix, or null. If a child
     * holds a caption element, the title starts at the first visible node after the last such
     * child. Otherwise at least two br elements must follow the last node accepted by
     * containsImage, and the title starts after the last br. In this case the prefix must also
     * have non-blank text. For nodes [img, "Plate 1", br, br, "The Title"], with the img as the
     * only node containsImage accepts, the br indices are 2 and 3. The split is then 4, and "Plate
     * 1" is non-empty.
     */
    private fun List<Node>.computeSplit(
        headingElement: Element,
    ): Int? {
        val captionIndex =
            indices.lastOrNull { i ->
                val node =
                    this[i] as? Element ?: return@lastOrNull false

                node.getAllElements().any {
                    it.isCaptionElement()
                }
            }

        if (captionIndex != null) {
            return findSplitIndex(
                captionIndex + 1,
                headingElement,
            )
        }

        val lastImage =
            indexOfLast { containsImage(it) }

        val brIndices =
            indices.filter { i ->
                i > lastImage &&
                        (
                                this[i]
                                        as? Element
                                )?.localName() == "br"
            }

        if (brIndices.size >= 2) {
            val splitIndex =
                findSplitIndex(
                    startIndex = brIndices.last() + 1,
                    headingElement = headingElement,
                ) ?: return null

            val caption =
                take(splitIndex)
                    .convertNodes(headingElement)
                    .joinToString("") { it.text }
                    .trim()

            if (caption.isNotEmpty()) {
                return splitIndex
            }
        }

        return null
    }

    // A caption is marked by its tag, by an epub:type or role of caption, or by a caption class.
    private fun Element.isCaptionElement(): Boolean {
        if (localName() in setOf("figcaption", "caption")) return true
        val roles = "${attr("epub:type")} ${attr("role")}".lowercase()
            .split(WHITESPACE)
            .filter { it.isNotBlank() }
        if (roles.any { it == "caption" || it == "doc-caption" }) return true
        val classes = attr("class").trim().lowercase()
            .split(WHITESPACE)
            .filter { it.isNotBlank() }
        return classes.any { it in CAPTION_TYPES }
    }

    /**
     * Scans from startIndex, skipping br elements and nodes whose converted text is blank, and
     * returns the first index with visible text. It returns null when nothing qualifies or when
     * startIndex is at or past the end.
     */
    private fun List<Node>.findSplitIndex(
        startIndex: Int,
        headingElement: Element,
    ): Int? {
        for (index in startIndex until size) {
            val node = this[index]
            if ((node as? Element)?.localName() == "br") continue
            val nodeText = listOf(node).convertNodes(headingElement)
                .joinToString("") { it.text }
            if (nodeText.isBlank()) continue
            return index
        }
        return null
    }

    /**
     * An id attribute gives the anchor form "epub-<resource id>-anchor-<id>", so a link's fragment
     * can be matched to the block. Two elements sharing an id attribute get the same BlockId.
     * Without an id, a counter id is used.
     */
    private fun Element.blockId(fallback: String): BlockId {
        val anchor = attr("id").takeIf(String::isNotBlank)
        return if (anchor != null) {
            BlockId(
                "epub-${resource.id}-anchor-$anchor",
            )
        } else {
            generateId(
                fallback,
            )
        }
    }

    /**
     * In resource r1, the 42nd counter use with prefix "text" gives "epub-r1-text-00000042".
     * Padding fills to eight digits and does not truncate larger values.
     */
    private fun generateId(prefix: String): BlockId {
        idCounter += 1
        return BlockId("epub-${resource.id}-$prefix-${idCounter.toString().padStart(8, '0')}")
    }

    /**
     * Each direct li becomes a list item: a paragraph of its inline content, followed by its
     * direct nested ul and ol children converted recursively as further blocks of that item. Items
     * producing no blocks are dropped, and a list with no items returns null.
     */
    private fun convertList(element: Element): ContentList? {
        val ordered = getLocalName(element) == "ol"
        val listItems = element.children().filter { getLocalName(it) == "li" }
            .mapNotNull { item ->
                val blocks = buildList<Identified> {
                    val inlineRuns = buildList<TextRun> {
                        for (child in item.childNodes()) {
                            // Nested lists are skipped here and handled after the paragraph, so
                            // their text does not also appear in the item's own runs.
                            if (child is Element && (child.localName() == "ul" || child.localName() == "ol")) continue
                            addInlineNode(
                                node = child,
                                activeStyles = emptyList(),
                                activeLink = null,
                                activeLanguage = item.parseLanguage(),
                                activeDirection = resolveDirection(item),
                                preserveSpace = false,
                            )
                        }
                    }.mergeAdjacentRuns()

                    if (inlineRuns.isNotEmpty()) {
                        add(Paragraph(
                            id = item.blockId("list-paragraph"),
                            runs = inlineRuns,
                            language = null,
                            direction = TextDirection.AUTO,
                        ))
                    }
                    for (nestedList in item.children()) {
                        if (nestedList.localName() == "ul" || nestedList.localName() == "ol") {
                            convertList(nestedList)?.let(::add)
                        }
                    }
                }
                if (blocks.isEmpty()) null
                else ListItem(blocks)
            }
        if (listItems.isEmpty()) return null
        // start is kept only for ordered lists with a positive integer. start="3" on an ol gives
        // 3, while "0", non-numeric text, or any value on a ul gives null.
        val start = element.attr("start").toIntOrNull()?.takeIf { ordered && it > 0 }
        return ContentList(
            id = element.blockId("list"),
            ordered = ordered,
            startIndex = start,
            items = listItems,
            language = element.parseLanguage(),
            direction = resolveDirection(element),
        )
    }

    /**
     * Appends runs for one node, passing inherited marks, link, language and direction down the
     * recursion. Text nodes produce a run, elements adjust the inherited context and recurse, and
     * other node kinds add nothing.
     */
    private fun MutableList<TextRun>.addInlineNode(
        node: Node,
        activeStyles: List<TextStyle>,
        activeLink: TextLink?,
        activeLanguage: LanguageTag?,
        activeDirection: TextDirection,
        preserveSpace: Boolean,
    ) {
        if (node is TextNode) {
            // With preserveSpace, the whole text is kept as is, including soft hyphens. Otherwise
            // whitespace is collapsed and soft hyphens (U+00AD) are removed, and a text node left
            // empty adds no run.
            val rawText = if (preserveSpace) node.getWholeText() else node.text().replace(WHITESPACE, " ")
            val cleanedText = if (preserveSpace) rawText else rawText.replace("\u00AD", "")
            if (cleanedText.isNotEmpty()) add(TextRun(text = cleanedText, marks = activeStyles, link = activeLink, language = activeLanguage, direction = activeDirection))
            return
        }
        val element = node as? Element ?: return
        if (getEpubTypes(element).contains("pagebreak")) return

        val name = element.localName()

        // Passes children through with the inherited context unchanged and skips the
        // computed-style lookup. This applies only to a span whose sole class is the listed
        // literal, whose id matches KOBO_SPAN_PATTERN, and which carries no style, lang, xml:lang,
        // dir, role or epub:type.
        if (name == "span" && element.attr("class").trim().split(WHITESPACE)
                .filter(String::isNotBlank) == listOf("koboSpan") && KOBO_SPAN_PATTERN.matches(element.attr("id"))
            && element.attr("style").isBlank() && element.attr("lang").isBlank() && element.attr("xml:lang").isBlank() && element.attr("dir").isBlank() && element.attr("role").isBlank() && element.attr("epub:type").isBlank()
        ) {
            for (child in element.childNodes()) {
                addInlineNode(child, activeStyles, activeLink, activeLanguage, activeDirection, preserveSpace)
            }
            return
        }

        // A br becomes a newline run that keeps the current marks and link.
        if (name == "br") {
            add(TextRun(text = "\n", marks = activeStyles, link = activeLink, language = activeLanguage, direction = activeDirection))
            return
        }
        // Images add no inline text. Block-level code such as addHeading and the figure branch
        // collects them separately.
        if (name == "img" || name == "image") return
        // Emits a single run instead of recursing. The text is the first non-blank of: aria-label,
        // alt, the first descendant annotation's text, and finally the element's full text.
        if (name == "math" || name == "svg") {
            val mathText = (element.attr("aria-label")
                .takeIf { it.isNotBlank() }
                ?: element.attr("alt")
                    .takeIf { it.isNotBlank() }
                ?: element.getAllElements().firstOrNull { it.localName() == "annotation" }?.text().orEmpty())
                .ifBlank { element.text() }
                .replace(WHITESPACE, " ")
                .trim()
            if (mathText.isNotEmpty()) {
                add(TextRun(text = mathText, marks = activeStyles, link = activeLink, language = activeLanguage, direction = activeDirection))
            }
            return
        }
        // Tag marks add to the inherited ones, so a b inside an i gives ITALIC then BOLD.
        val nextStyles = when (name) {
            "strong", "b" -> activeStyles + TextStyle.BOLD
            "i", "em", "cite", "var", "dfn" -> activeStyles + TextStyle.ITALIC
            "u" -> activeStyles + TextStyle.UNDERLINE
            "s", "strike", "del" -> activeStyles + TextStyle.STRIKETHROUGH
            "pre", "code", "kbd", "samp", "tt" -> activeStyles + TextStyle.CODE
            "sub" -> activeStyles + TextStyle.SUBSCRIPT
            "sup" -> activeStyles + TextStyle.SUPERSCRIPT
            else -> activeStyles
        }
        // Computed CSS can add marks on top of the tag marks: the listed bold weights, italic
        // style, and underline or line-through decorations. The combined list goes through
        // normalizeMarks and may contain repeats, such as BOLD twice for a b that is also styled
        // bold.
        val computedStyle = styleResolver?.computeStyle(element)?.properties ?: emptyMap()
        val computedStyles = buildList {
            addAll(nextStyles)
            if (computedStyle["font-weight"] in listOf("bold", "700", "800", "900", "600")) add(
                TextStyle.BOLD
            )
            if (computedStyle["font-style"] == "italic") add(TextStyle.ITALIC)
            computedStyle["text-decoration"]?.let {
                if (it.contains("underline")) add(TextStyle.UNDERLINE)
                if (it.contains("line-through")) add(TextStyle.STRIKETHROUGH)
            }
        }.normalizeMarks()
        // Only an anchor starts a new link. An anchor whose link resolves to null clears any
        // inherited link for its content. Language and direction are inherited unless the element
        // declares its own, with AUTO treated as undeclared.
        val inlineLink = if (name == "a") resolveLink(element) else activeLink
        val inlineLanguage = element.parseLanguage() ?: activeLanguage
        val inlineDirection = resolveDirection(element).takeIf { it != TextDirection.AUTO } ?: activeDirection
        when (name) {
            "q" -> {
                // Curly quotes are added around the content unless the trimmed text already starts
                // and ends with one of the listed quote characters. So a q holding «Oui» gets no
                // extra marks, while a q holding Hi becomes “Hi”.
                val text = element.text().trim()
                val quoted =
                    text.firstOrNull() in setOf('"', '\'', '“', '”', '„', '«', '»') &&
                            text.lastOrNull() in setOf('"', '\'', '“', '”', '„', '«', '»')
                if (!quoted) {
                    add(TextRun(text = "“", marks = computedStyles, link = inlineLink, language = inlineLanguage, direction = inlineDirection))
                }
                for (child in element.childNodes()) {
                    addInlineNode(child, computedStyles, inlineLink, inlineLanguage, inlineDirection, preserveSpace)
                }
                if (!quoted) {
                    add(TextRun(text = "”", marks = computedStyles, link = inlineLink, language = inlineLanguage, direction = inlineDirection))
                }
            }
            "ruby" -> {
                // Base text comes first, skipping rt and rp children. Each non-blank direct rt
                // then follows in parentheses, so a ruby of 漢 with rt "kan" yields "漢" then
                // "(kan)".
                for (child in node.childNodes()
                    .filterNot { it is Element && (it.localName() == "rt" || it.localName() == "rp") }) {
                    addInlineNode(
                        child,
                        computedStyles,
                        inlineLink,
                        inlineLanguage,
                        inlineDirection,
                        preserveSpace
                    )
                }
                for (ruby in element.children().filter { it.localName() == "rt" }) {
                    val rubyText = ruby.text().trim()
                    if (rubyText.isNotEmpty()) {
                        add(TextRun(text = "($rubyText)", marks = computedStyles, link = inlineLink, language = inlineLanguage, direction = inlineDirection))
                    }
                }
            }
            else -> {
                for (child in node.childNodes()) {
                    addInlineNode(child, computedStyles, inlineLink, inlineLanguage, inlineDirection, preserveSpace)
                }
            }
        }
    }

    /**
     * A blank href gives null, and an external href becomes an External link. A javascript: href
     * gives null, and anything else is resolved relative to this resource. When the target path
     * has known anchors, a fragment missing from them gives null. A fragment becomes a footnote
     * link if the anchor is typed noteref or the fragment is a known footnote id; otherwise the
     * result is an internal link to the target item and fragment. A PublicationParseException also
     * gives null.
     */
    private fun resolveLink(anchor: Element): TextLink? {
        val href = anchor.attr("href")
        val title = anchor.attr("title").takeIf { it.isNotBlank() }
        val noteRef = getEpubTypes(anchor).contains("noteref")
        if (href.isBlank()) return null
        if (isExternalLink(href)) {
            return TextLink(External(href), title)
        }
        if (href.startsWith("javascript:", ignoreCase = true)) return null
        try {
            val reference = sandbox.resolveHref(resource.canonicalPath, href)
            val target = sandbox.getItemByPath(reference.path)
            val fragment = reference.fragment

            // Footnote ids come from footnotesByPath for the target path. For this resource with
            // no entry, the ids collected from this body are used instead, and other paths with no
            // entry have none.
            val validIds =
                footnotesByPath[reference.path]
                    ?: if (reference.path == resource.canonicalPath) {
                        anchorIds
                    } else {
                        emptySet()
                    }

            if (fragment != null && anchorsByPath.containsKey(reference.path)) {
                val validAnchors =
                    anchorsByPath[reference.path].orEmpty()

                if (
                    !validAnchors.contains(
                        fragment,
                    )
                ) {
                    return null
                }
            }

            val isFootnote =
                fragment != null &&
                        (noteRef || validIds.contains(fragment))

            return if (isFootnote) {
                // The footnote BlockId is built from the target item's id and the fragment, so a
                // link into another resource names that resource.
                TextLink(
                    Footnote(
                        BlockId(
                            "epub-${target.id}-footnote-$fragment",
                        ),
                    ),
                    title,
                )
            } else {
                TextLink(InternalLink(ResourceId(target.id), fragment), title)
            }

        } catch (_: PublicationParseException) {
            return null
        }
    }

    private fun Element.isFootnote(): Boolean = isFootnote(this)

    /**
     * The block id combines the resource id with the element's id or an anonymous counter value.
     * The backlink is the first descendant anchor typed backlink, resolved to an internal link. A
     * blank, external or unresolvable href leaves the backlink null.
     */
    private fun buildFootnote(element: Element, content: List<TextRun>): Footnote2 {
        // An anonymous id consumes the next counter value, so each anonymous footnote gets its
        // own number and no later id reuses it.
        val id = element.attr("id").takeIf(String::isNotBlank) ?: "anonymous-${++idCounter}"
        val backlink = element.getAllElements()
            .firstOrNull { anchor ->
                anchor.localName() == "a" &&
                        getEpubTypes(anchor).contains("backlink")
            }
        val backlinkReference = backlink
            ?.attr("href")
            ?.takeIf(String::isNotBlank)
            ?.takeIf { !isExternalLink(it) }
            ?.let { href ->
                try {
                    val reference = sandbox.resolveHref(resource.canonicalPath, href)
                    val target = sandbox.getItemByPath(reference.path)
                    InternalLink(ResourceId(target.id), reference.fragment)
                } catch (_: PublicationParseException) {
                    null
                }
            }
        return Footnote2(
            id = BlockId("epub-${resource.id}-footnote-$id"),
            runs = content,
            backlink = backlinkReference,
            language = element.parseLanguage(),
            direction = resolveDirection(element),
        )
    }

    /**
     * The source is taken from src, then xlink:href, then href. A blank, external or unresolvable
     * source returns null, as does an item whose media type does not start with "image/". Alt and
     * title are kept only when non-blank.
     */
    private fun image(element: Element): Image? {
        val source = element.attr("src")
            .ifBlank { element.attr("xlink:href") }
            .ifBlank { element.attr("href") }
        if (source.isBlank() || isExternalLink(source)) return null
        val item = try {
            sandbox.getItemByPath(sandbox.resolveHref(resource.canonicalPath, source).path)
        } catch (_: PublicationParseException) {
            return null
        }
        val mediaType = item.mediaType
        if (!mediaType.startsWith("image/")) return null
        return Image(
            element.blockId("image"),
            ImageReference(
                ResourceId(item.id),
                mediaType,
                element.attr("alt").takeIf { it.isNotBlank() },
                element.attr("title").takeIf { it.isNotBlank() },
            ),
            language = element.parseLanguage(),
            direction = resolveDirection(element),
        )
    }

    /**
     * A pre element starts its content with the CODE mark and preserves whitespace, while other
     * elements start with no marks and collapse whitespace. Only the children are walked, so the
     * element's own tag marks, or link if it is an anchor, are not applied; its language and
     * direction seed the inherited context.
     */
    private fun Element.convertInlineContent(): List<TextRun> {
        val runs = buildList<TextRun> {
            val preformatted = localName() == "pre"
            for (child in childNodes()) {
                addInlineNode(child, if (preformatted) listOf(TextStyle.CODE) else emptyList(), null, parseLanguage(), resolveDirection(this@convertInlineContent), preformatted)
            }
        }
        return runs.mergeAdjacentRuns()
    }

    /**
     * Converts an arbitrary slice of nodes with no initial marks, no link and collapsed
     * whitespace, using the given element's language and direction. addHeading and the split
     * search use it to read parts of a heading.
     */
    private fun List<Node>.convertNodes(element: Element): List<TextRun> {
        val runs = buildList<TextRun> {
            for (child in this@convertNodes) {
                addInlineNode(child, emptyList(), null, element.parseLanguage(), resolveDirection(element), false)
            }
        }
        return runs.mergeAdjacentRuns()
    }

    /**
     * Computed CSS direction takes precedence over the dir attribute. The attribute is trimmed and
     * lower-cased, so " RTL " gives RIGHT_TO_LEFT, while anything else, including "auto" or a
     * missing attribute, gives AUTO. Nothing is inherited from ancestors here; callers that need
     * inheritance treat AUTO as undeclared and fall back to the parent's value.
     */
    private fun resolveDirection(element: Element): TextDirection {
        val declaredDirection = styleResolver?.computeStyle(element)?.properties?.get("direction")

        if (declaredDirection == "ltr") return TextDirection.LEFT_TO_RIGHT

        if (declaredDirection == "rtl") return TextDirection.RIGHT_TO_LEFT

        val attributeDirection =
            element.attr("dir")
                .trim()
                .lowercase()

        return when (attributeDirection) {
            "ltr" -> TextDirection.LEFT_TO_RIGHT
            "rtl" -> TextDirection.RIGHT_TO_LEFT
            else -> TextDirection.AUTO
        }
    }
}
