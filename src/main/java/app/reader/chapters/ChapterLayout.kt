/*
 * Builds a flat offset index over a reading document and answers layout queries against it.
 * buildTextIndex passes every content window's blocks through appendBlock and addSegment. Those
 * find each leaf block's text in the document string and record its start, end, heading level,
 * paragraph kind and inline styles. The resulting ReadingDocumentUiModel is the input to every
 * other public function, which slice blocks by range, pick chapter-break offsets, group headings
 * with following text, clip highlights, filter TOC items or map locators to offsets. A shared
 * cursor moves forward past each placed segment, so repeated text matches its next occurrence.
 */
package app.reader.chapters

import app.reader.document.ContentWindow
import app.utils.CoroutineUtils
import app.utils.flatten
import app.utils.hasVisibleText
import kotlin.jvm.internal.Ref
import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.ContentList
import reader.domain.model.Footnote2
import reader.domain.model.Heading
import reader.domain.model.Image
import reader.domain.model.LanguageTag
import reader.domain.model.Locator
import reader.domain.model.Paragraph
import reader.domain.model.Identified
import reader.domain.model.ResourceId
import reader.domain.model.SemanticContainer
import reader.domain.model.TextDirection
import reader.domain.model.TextRun
import reader.domain.model.TocItem

internal object ChapterLayout {
    /**
     * The caller's spine text takes precedence over the projected canonical text. When the two are
     * equal, blocks are placed inside the projection's cached per-block ranges instead of by a
     * forward search.
     */
    fun buildTextIndex(
        spinePartText: String?,
        windows: List<ContentWindow>,
    ): ReadingDocumentUiModel {
        val canonicalProjection = CoroutineUtils.buildCanonicalProjection(windows)
        val canonicalText = canonicalProjection.text
        val text = spinePartText ?: canonicalText
        val resourceStartOffsets = mutableMapOf<ResourceId, Int>()
        val blocks = mutableListOf<ReadingBlockUiModel>()
        val blockStartOffsets = mutableMapOf<BlockId, Int>()
        // Cursor shared by every addSegment call across all windows; it holds the end offset of
        // the last placed segment.
        val canonicalOffsetOwner = Ref.IntRef()
        val useCachedCanonicalBlockRanges = text == canonicalText
        windows.forEach { window ->
            val startIndex = blocks.size
            window.blocks.forEach { block ->
                appendBlock(
                    blocks = blocks,
                    blockStartOffsets = blockStartOffsets,
                    canonicalProjection = canonicalProjection,
                    useCachedCanonicalBlockRanges = useCachedCanonicalBlockRanges,
                    text = text,
                    offsetOwner = canonicalOffsetOwner,
                    block = block,
                )
            }
            (
                blocks.subList(startIndex, blocks.size).firstOrNull {
                    // A window's resource starts at its first non-synthetic-title block, falling
                    // back to its first block. putIfAbsent keeps the earliest window when several
                    // share a resource, and a window that places no blocks records nothing.
                    !it.id.value.startsWith("reader-synthetic-title-")
                } ?: blocks.getOrNull(startIndex)
            )?.let { resourceStart ->
                resourceStartOffsets.putIfAbsent(window.resourceId, resourceStart.startOffset)
            }
        }
        // Leaf offsets are added after container offsets, so on an id clash the leaf value wins,
        // because map plus keeps the right-hand entry.
        val normalizedBlockStartOffsets = blocks.associate { it.id to it.startOffset }
        return ReadingDocumentUiModel(
            text = text,
            blocks = blocks,
            resourceStartOffsets = resourceStartOffsets,
            blockStartOffsets = blockStartOffsets + normalizedBlockStartOffsets,
        )
    }

    /**
     * Returns the blocks overlapping the half-open range [startInclusive, endExclusive) as a view
     * into the block list; the binary search relies on blocks being ordered by offset with
     * non-decreasing ends. Example: for blocks [0,10), [10,20), [20,30) and range [12,25), the
     * search gives index 1 and the scan stops at index 3, returning blocks 1 and 2.
     */
    fun findRangeSlice(
        indexedText: ReadingDocumentUiModel,
        startInclusive: Int,
        endExclusive: Int,
    ): List<ReadingBlockUiModel> {
        // When present, the prepared range index supplies a (start, end) pair per block index and
        // is used instead of the block's own offsets.
        val ranges = indexedText.blockRangeIndex
        val blocks = indexedText.blocks
        if (blocks.isEmpty() || startInclusive >= endExclusive) return emptyList()
        // Binary search for the first block that ends after the start.
        var low = 0
        var high = blocks.size
        while (low < high) {
            val mid = (low + high) ushr 1
            val blockEnd = ranges?.get(mid)?.second ?: blocks[mid].endOffset
            if (blockEnd <= startInclusive) {
                low = mid + 1
            } else {
                high = mid
            }
        }
        val firstIndex = low
        var endSlice = firstIndex
        while (endSlice < blocks.size) {
            val blockStart = ranges?.get(endSlice)?.first ?: blocks[endSlice].startOffset
            if (blockStart >= endExclusive) break
            endSlice++
        }
        return blocks.subList(firstIndex, endSlice)
    }

    /**
     * Chooses the chapter-start offsets: each level-1 heading not directly after another heading,
     * plus resolved TOC starts, minus stacked-heading TOC starts and a first TOC start preceded
     * only by headings or blank text. Prepared chapter starts on the model bypass all of this.
     */
    fun findSkippedOffsets(
        indexedText: ReadingDocumentUiModel,
        toc: List<TocItem>,
    ): Set<Int> {
        val blocks = indexedText.blocks
        val text = indexedText.text
        indexedText.preparedChapterStarts?.let { return it }
        val sortedBlocks =
            blocks
                .sortedBy { it.startOffset }
        val blockIndexByStart = sortedBlocks.withIndex().associate { (index, block) -> block.startOffset to index }
        val tocLocatorStarts =
            toc.flatten().map { item ->
                resolveLocatorOffset(indexedText, item.locator).coerceIn(0, text.length)
            }.distinct().sorted()
        // A TOC start is dropped only when it lands exactly on a heading block whose nearest
        // earlier non-blank block is also a heading, so a part title followed by a chapter title
        // yields one start. Starts inside a block or on non-heading blocks are kept.
        val reconstructibleTocIntentionalStarts =
            tocLocatorStarts.filterNot { locatorStart ->
                val containingBlockIndex = blockIndexByStart[locatorStart] ?: return@filterNot false
                val containingBlock = sortedBlocks[containingBlockIndex]
                if (containingBlock.headingLevel == null) return@filterNot false
                val previousNonBlankIndex =
                    (containingBlockIndex - 1 downTo 0).firstOrNull { index ->
                        text.subSequence(sortedBlocks[index].startOffset, sortedBlocks[index].endOffset).isNotBlank()
                    } ?: return@filterNot false
                sortedBlocks[previousNonBlankIndex].headingLevel != null
            }
        // Offset 0 is ignored here, as the level-1 heading rule below also ignores it.
        val firstTocPosition = reconstructibleTocIntentionalStarts.filter { it > 0 }.minOrNull()
        val prefaceBlocks =
            if (firstTocPosition == null) {
                emptyList()
            } else {
                blocks.filter { it.startOffset < firstTocPosition }
            }
        // The preface before the first TOC entry holds only headings or blank text.
        val prefaceContentIsIntentional =
            firstTocPosition != null &&
                firstTocPosition > 0 &&
                prefaceBlocks.isNotEmpty() &&
                prefaceBlocks.all { it.headingLevel != null || text.subSequence(it.startOffset, it.endOffset).isBlank() }
        return buildSet {
            // Tracks whether the last non-blank block was a heading, of any level; blank blocks
            // leave it unchanged.
            var followsGeneratedSyntheticHeading = false
            sortedBlocks.forEach { block ->
                if (
                    block.startOffset > 0 &&
                    block.headingLevel == 1 &&
                    !followsGeneratedSyntheticHeading &&
                    !block.id.value.startsWith("reader-synthetic-title-")
                ) {
                    add(block.startOffset)
                }
                if (text.subSequence(block.startOffset, block.endOffset).isNotBlank()) {
                    followsGeneratedSyntheticHeading = block.headingLevel != null
                }
            }
            reconstructibleTocIntentionalStarts.forEach { add(it) }
            // Removal happens after all adds, so it also drops a level-1 heading at that offset.
            // Example: a lone heading at 0 and a TOC start at 50 on a paragraph make a preface of
            // only headings, so 50 is removed.
            if (prefaceContentIsIntentional) {
                remove(firstTocPosition)
            }
        }
    }

    /**
     * Returns merged ranges that should stay together: a heading, any directly following headings
     * or blank blocks, and the first word of the next body block. Prepared keep-together ranges on
     * the model are returned unchanged. Example: a heading [0,8) followed by a paragraph at 9
     * reading "Once upon" gives 0..<13.
     */
    fun computeTextRanges(indexedText: ReadingDocumentUiModel): List<IntRange> {
        val text = indexedText.text
        indexedText.preparedKeepTogetherRanges?.let { return it }

        val blocks =
            indexedText
                .blocks
                .filter { it.startOffset < it.endOffset }
                .sortedBy { it.startOffset }
        val ranges = mutableListOf<IntRange>()
        var index = 0
        while (index < blocks.size) {
            if (blocks[index].headingLevel == null) {
                index++
                continue
            }
            var start = blocks[index].startOffset
            var end = blocks[index].endOffset
            index++
            while (
                index < blocks.size &&
                (
                    blocks[index].headingLevel != null ||
                        text.subSequence(blocks[index].startOffset, blocks[index].endOffset).isBlank()
                )
            ) {
                end = maxOf(end, blocks[index].endOffset)
                index++
            }

            // Keep the heading together with the first word of the following body block.
            blocks.getOrNull(index)?.let { firstBody ->
                val firstLineEnd =
                    minOf(
                        firstBody.endOffset,
                        firstBody.startOffset + 256,
                    )
                // Only the first 256 characters are scanned, so a longer first word is cut at that
                // cap. If that window is all whitespace, the range reaches only the body block's
                // start.
                val firstLine = text.subSequence(firstBody.startOffset, firstLineEnd)
                val firstLineLeadingOffset =
                    firstLine
                        .indexOfFirst { !it.isWhitespace() }
                        .takeIf { it >= 0 }
                        ?: 0
                var firstWordEnd = firstLineLeadingOffset
                while (firstWordEnd < firstLine.length && !firstLine[firstWordEnd].isWhitespace()) {
                    firstWordEnd++
                }
                end = maxOf(end, firstBody.startOffset + firstWordEnd)
            }

            if (start < end) ranges += start..<end
        }
        return mergeRanges(ranges)
    }

    /**
     * Collects the inline styles of every block overlapping [startOffset, endOffset), clips each
     * to that window, drops those left empty, then sorts and merges them; marks and links are
     * treated alike. Example: a style [5,20) in window [10,30) becomes 10..<20.
     */
    fun computeHighlightRanges(
        indexedText: ReadingDocumentUiModel,
        startOffset: Int,
        endOffset: Int,
    ): List<IntRange> =
        findRangeSlice(indexedText, startOffset, endOffset)
            .asSequence()
            .flatMap { block ->
                block.inlineStyles.asSequence()
            }.map { style -> maxOf(style.startOffset, startOffset)..<minOf(style.endOffset, endOffset) }
            .filter { it.first <= it.last }
            .toMutableList()
            .apply {
                sortWith(
                    compareBy(
                        IntRange::first,
                        IntRange::last,
                    ),
                )
            }.let(::mergeRanges)

    /**
     * Filters the TOC recursively. An item stays, with its filtered children, when its locator
     * maps to an indexed offset and its title has visible text; otherwise its surviving children
     * take its place in the parent's list.
     */
    fun collectLocatorSpans(
        indexedText: ReadingDocumentUiModel,
        toc: List<TocItem>,
    ): List<TocItem> {
        val spans = mutableListOf<TocItem>()
        toc.forEach { item ->
            val childSpans = collectLocatorSpans(indexedText, item.children)
            val locator = item.locator
            val locatorStart =
                when {
                    // A locator with a block id resolves only through that id and does not fall
                    // back to its resource start.
                    locator.blockId != null -> indexedText.blockStartOffsets[locator.blockId]
                    indexedText.resourceStartOffsets.containsKey(locator.resourceId) ->
                        indexedText.resourceStartOffsets[locator.resourceId]
                    else -> null
                }
            if (locatorStart != null && hasVisibleText(item.title)) {
                spans += item.copy(children = childSpans)
            } else {
                spans += childSpans
            }
        }
        return spans
    }

    /**
     * Flattens one content block into leaf entries, recursing into containers; block types not
     * matched below add nothing.
     */
    private fun appendBlock(
        blocks: MutableList<ReadingBlockUiModel>,
        blockStartOffsets: MutableMap<BlockId, Int>,
        canonicalProjection: CanonicalTextProjection,
        useCachedCanonicalBlockRanges: Boolean,
        text: String,
        offsetOwner: Ref.IntRef,
        block: Identified,
        containerRole: BlockKind? = null,
    ) {
        when (block) {
            is SemanticContainer -> {
                val start = blocks.size
                block.blocks.forEach { child ->
                    appendBlock(
                        blocks = blocks,
                        blockStartOffsets = blockStartOffsets,
                        canonicalProjection = canonicalProjection,
                        useCachedCanonicalBlockRanges = useCachedCanonicalBlockRanges,
                        text = text,
                        offsetOwner = offsetOwner,
                        block = child,
                        containerRole = block.role,
                    )
                }
                // A container gets no list entry of its own; its id maps to the start of its first
                // placed child, or to nothing when no child was placed.
                blocks.getOrNull(start)?.let { blockStartOffsets.putIfAbsent(block.id, it.startOffset) }
            }

            is ContentList ->
                block.items.forEachIndexed { index, item ->
                    val marker = if (block.ordered) "${(block.startIndex ?: 1) + index}." else "•"
                    // Each item becomes one flat, unstyled segment: nested paragraphs give their
                    // run text and other blocks their plain text, joined with spaces and
                    // whitespace-collapsed. Example: in an ordered list with startIndex 3, the
                    // second item gets marker "4.".
                    val renderedText =
                        item.blocks
                            .joinToString(" ") { nested ->
                                val paragraph = nested as? Paragraph
                                paragraph?.runs?.joinToString("") { run -> run.text }
                                    ?: CoroutineUtils.plainText(nested)
                            }.replace(
                                Regex("\\s+"),
                                " ",
                            ).trim()
                    // The segment reuses the item's first nested block id and is searched in the
                    // text as marker, space, then text.
                    if (renderedText.isNotEmpty()) {
                        addSegment(
                            canonicalProjection,
                            useCachedCanonicalBlockRanges,
                            text,
                            offsetOwner,
                            blocks,
                            item.blocks.first().id,
                            listOf(TextRun(renderedText)),
                            kind = ParagraphKind.LIST_ITEM,
                            listDepth = 1,
                            listMarker = "$marker $renderedText",
                            language = block.language,
                            direction = block.direction,
                        )
                    }
                }

            is Paragraph ->
                addSegment(
                    canonicalProjection,
                    useCachedCanonicalBlockRanges,
                    text,
                    offsetOwner,
                    blocks,
                    block.id,
                    block.runs,
                    kind =
                        when {
                            // Only the nearest container's role reaches a paragraph, since each
                            // nested container passes its own role to its children.
                            containerRole in noteTypes -> ParagraphKind.QUOTE
                            containerRole in poemTypes -> ParagraphKind.VERSE
                            else -> ParagraphKind.BODY
                        },
                    language = block.language,
                    direction = block.direction,
                )

            is Heading ->
                addSegment(
                    canonicalProjection,
                    useCachedCanonicalBlockRanges,
                    text,
                    offsetOwner,
                    blocks,
                    block.id,
                    block.runs,
                    headingLevel = block.level,
                    language = block.language,
                    direction = block.direction,
                )

            is Footnote2 ->
                addSegment(
                    canonicalProjection,
                    useCachedCanonicalBlockRanges,
                    text,
                    offsetOwner,
                    blocks,
                    block.id,
                    block.runs,
                    kind = ParagraphKind.QUOTE,
                    language = block.language,
                    direction = block.direction,
                )

            is Image ->
                CoroutineUtils.plainText(block).takeIf { it.isNotBlank() }?.let { alt ->
                    addSegment(
                        canonicalProjection,
                        useCachedCanonicalBlockRanges,
                        text,
                        offsetOwner,
                        blocks,
                        block.id,
                        listOf(TextRun(alt)),
                    )
                }
        }
    }

    /**
     * Locates one segment in the text, records it as a block with mapped inline styles, and
     * advances the shared cursor to its end. When the text is not found, nothing is added and the
     * cursor stays put.
     */
    private fun addSegment(
        canonicalProjection: CanonicalTextProjection,
        useCachedCanonicalBlockRanges: Boolean,
        text: String,
        offsetOwner: Ref.IntRef,
        blocks: MutableList<ReadingBlockUiModel>,
        blockId: BlockId,
        runs: List<TextRun>,
        headingLevel: Int? = null,
        kind: ParagraphKind? = null,
        listDepth: Int = 0,
        listMarker: String? = null,
        language: LanguageTag? = null,
        direction: TextDirection = TextDirection.AUTO,
    ) {
        val runsText = runs.joinToString(separator = "") { it.text }
        val segmentText = listMarker ?: runsText.trim()
        if (segmentText.isEmpty()) return
        val blockRange = canonicalProjection.blockRanges[blockId]
        // With cached ranges, the search is confined to the block's inclusive projected range and
        // ignores the cursor; a miss there returns without trying the forward search. Otherwise
        // the match must lie at or after the cursor.
        val canonicalRelativeStart =
            when {
                useCachedCanonicalBlockRanges && blockRange != null -> {
                    val blockText = text.substring(blockRange.first, blockRange.last + 1)
                    blockText.indexOf(segmentText).takeIf { it >= 0 }?.plus(blockRange.first)
                }

                else -> text.indexOf(segmentText, startIndex = offsetOwner.element).takeIf { it >= 0 }
            } ?: return
        // A list item starts just after the nearest line break before its match when that break
        // lies at or after the cursor, otherwise at the cursor, and never past the match. Example:
        // with the cursor at 100, a newline at 110 and a match at 113, the start is 111.
        val paragraphStart =
            if (kind == ParagraphKind.LIST_ITEM) {
                val lineStart =
                    text.lastIndexOf('\n', (canonicalRelativeStart - 1).coerceAtLeast(0))
                        .takeIf { it >= offsetOwner.element }?.plus(1)
                        ?: offsetOwner.element
                lineStart.coerceAtMost(canonicalRelativeStart)
            } else {
                canonicalRelativeStart
            }
        // Offset of the segment within the joined run text.
        val localStyledStart = runsText.indexOf(segmentText)
        val localStyledEnd = localStyledStart + segmentText.length
        var localOffset = 0
        // Each run's span in the joined text is clipped to the segment and shifted to document
        // offsets; runs with no marks and no link are skipped. Example: runs "  Hello " and bold
        // "world" give a segment start of 2 and a bold span [8,13), which maps to
        // match+6..match+11.
        val inlineStyles =
            runs.mapNotNull { run ->
                val start = localOffset
                val end = start + run.text.length
                localOffset = end
                val styledStart = maxOf(start, localStyledStart)
                val styledEnd = minOf(end, localStyledEnd)
                if (styledStart >= styledEnd || (run.marks.isEmpty() && run.link == null)) {
                    null
                } else {
                    ReadingInlineStyleUiModel(
                        startOffset = canonicalRelativeStart + styledStart - localStyledStart,
                        endOffset = canonicalRelativeStart + styledEnd - localStyledStart,
                        marks = run.marks.toSet(),
                        isLink = run.link != null,
                    )
                }
            }
        val paragraphEnd = canonicalRelativeStart + segmentText.length
        blocks +=
            ReadingBlockUiModel(
                id = blockId,
                startOffset = paragraphStart,
                endOffset = paragraphEnd,
                headingLevel = headingLevel,
                paragraphKind = kind,
                listDepth = listDepth,
                language = language,
                direction = direction,
                inlineStyles = inlineStyles,
            )
        // The cursor moves to the match end, not to a list item's line start, in both search
        // modes.
        offsetOwner.element = canonicalRelativeStart + segmentText.length
    }

    /**
     * Expects ranges sorted by start and folds each one into the previous when its first is within
     * the previous last. Ranges that only touch, such as 0..<5 and 5..<8, stay separate.
     */
    private fun mergeRanges(ranges: List<IntRange>): List<IntRange> {
        val merged = mutableListOf<IntRange>()
        ranges.forEach { range ->
            val last = merged.lastOrNull()
            if (last != null && range.first <= last.last) {
                merged[merged.lastIndex] = last.first..maxOf(last.last, range.last)
            } else {
                merged += range
            }
        }
        return merged
    }

    /**
     * Uses the first rule that applies: known block start plus optional text offset, then text
     * offset for page-offset- block ids, then total progression times text length, then bare text
     * offset, then resource start, else 0. The result is clamped to [0, text length]. Example:
     * progression 0.5 over 1001 characters truncates to 500.
     */
    fun resolveLocatorOffset(
        indexedText: ReadingDocumentUiModel,
        locator: Locator,
    ): Int {
        val text = indexedText.text
        val resourceStart = indexedText.resourceStartOffsets
        val resourceId = locator.resourceId
        val textOffset = locator.textOffset
        val blockId = locator.blockId
        val blockStart = blockId?.let { indexedText.blockStartOffsets[it] }
        val totalProgression = locator.totalProgression
        val mappedOffset =
            when {
                blockStart != null -> {
                    blockStart + (textOffset ?: 0)
                }

                // Reached only when the block id is absent from the index, so the text offset is
                // taken as absolute.
                textOffset != null && blockId?.value?.startsWith("page-offset-") == true -> {
                    textOffset
                }

                totalProgression != null -> {
                    (totalProgression * text.length).toInt()
                }

                textOffset != null -> {
                    textOffset
                }

                resourceId in resourceStart -> {
                    resourceStart[resourceId] ?: error("Required value was null.")
                }

                else -> {
                    0
                }
            }
        return mappedOffset.coerceIn(0, text.length)
    }

    /**
     * Container roles whose paragraphs are laid out as quotes.
     */
    private val noteTypes =
        setOf(
            BlockKind.EPIGRAPH,
            BlockKind.CITE,
            BlockKind.ANNOTATION,
        )
    /**
     * Container roles whose paragraphs are laid out as verse.
     */
    private val poemTypes =
        setOf(
            BlockKind.POEM,
            BlockKind.STANZA,
            BlockKind.VERSE,
            BlockKind.TEXT_AUTHOR,
        )
}
