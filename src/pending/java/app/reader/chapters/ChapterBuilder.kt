/*
 * Rebuilds the reading flow for EPUB, FB2 and zipped FB2 publications, while other formats and
 * empty input go to ReadingFlowSelection unchanged. Windows are regrouped per resource and
 * flattened into block lists, then filtered in stages: synthetic titles and some block kinds are
 * stripped, Project Gutenberg boilerplate is cut, and front-matter-like resources are dropped. For
 * EPUB, everything before a table-of-contents anchor may also be cut. The first resource then gets
 * a title heading unless it already has one, and the blocks are re-chunked into windows of 128.
 * withFlowVersion and needsFlowVersion use one version marker to flag content for this path.
 */
package app.reader.chapters

import app.reader.document.ContentWindow
import app.reader.text.Formatting
import app.reader.toc.flattenToc
import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.Footnote2
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.Image
import reader.domain.model.ContentList
import reader.domain.model.InternalLink
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.SemanticContainer
import reader.domain.model.TextRun
import reader.domain.model.TocItem
import kotlin.jvm.internal.Ref

object ChapterBuilder {
    /**
     * Formats handled here; buildChapters and both version helpers test membership in this set.
     */
    private val v2FlowFormats = setOf(PublicationFormat.EPUB, PublicationFormat.FB2, PublicationFormat.FB2_ZIP)
    /**
     * Container roles that stripSyntheticTitles removes with all of their children.
     */
    private val skippedSectionTypes = setOf(BlockKind.FRONTMATTER, BlockKind.NAVIGATION, BlockKind.REFERENCE)
    /**
     * Any run of characters that are not letters or digits; normalizeKey deletes these.
     */
    private val nonWordPattern = Regex("[^\\p{L}\\p{N}]+")
    private val gutenbergStartPattern = Regex("\\*{3}\\s*START OF (?:THE|THIS) PROJECT GUTENBERG", RegexOption.IGNORE_CASE)
    private val gutenbergEndPattern = Regex("\\*{3}\\s*END OF (?:THE|THIS) PROJECT GUTENBERG", RegexOption.IGNORE_CASE)

    /**
     * Each filtering stage falls back to the previous result whenever it would leave nothing, so
     * the output is never empty unless the input was.
     */
    fun buildChapters(metadata: PublicationMetadata, source: List<ContentWindow>, tableOfContents: List<TocItem>, exactToc: Boolean): List<ContentWindow> {
        if (metadata.format !in v2FlowFormats || source.isEmpty()) return ReadingFlowSelection(source).windows
        // groupBy keeps first-seen resource order, and publicationId is read from the first window
        // of each group.
        val resourceWindows = source
            .groupBy { it.resourceId }
            .map { (resourceId, resourceWindows) ->
                ResourceWindows(resourceWindows.first().publicationId, resourceId, resourceWindows)
            }
        // Windows are put in ordinal order before their blocks are concatenated, and resources
        // with no blocks left after stripping are removed.
        val nonArtifactResources = resourceWindows.mapNotNull { resource ->
            val blocks = resource.windows.sortedBy { it.ordinal }.flatMap { it.blocks }
                .mapNotNull(::stripSyntheticTitles)
            if (blocks.isEmpty()) null else FlatResource(resource.publicationId, resource.resourceId, blocks)
        }
        // Maps each resource id to the set of fragments the flattened table of contents points at;
        // hasBacklinkCluster reads it.
        val tocTargets = tableOfContents.flattenToc()
            .groupBy { it.locator.resourceId }
            .mapValues { (_, values) -> values.map { it.locator.fragment }.toSet() }
        val navigation = NavigationTargets(tocTargets)
        // One entry per top-level block in reading order; a block's position in this list is the
        // absolute index compared with the marker positions below.
        val indexedResources = nonArtifactResources.mapIndexed { resourceIndex, resource ->
            resource.blocks.indices.map { blockIndex -> IndexedBlock(resourceIndex, blockIndex, resource.blocks[blockIndex]) }
        }.flatten()
        // Project Gutenberg licence boilerplate is cut off when real text follows the start marker.
        val bodyStartIndex = indexedResources.indexOfFirst { it.block.containsMatch(gutenbergStartPattern) }
        // Example: the start marker is found at absolute index 5, and some later block has at
        // least 12 trimmed characters across its runs, so trimming applies. Without such a block,
        // nothing is cut.
        val substantiveAfterStart = bodyStartIndex >= 0 && indexedResources
            .drop(bodyStartIndex + 1)
            .any { it.block.flattenBlocks().sumOf { run -> run.text.trim().length } >= 12 }
        // The end marker is only searched after the start marker; -1 means the body runs to the
        // last block.
        val bodyEndIndex = if (substantiveAfterStart) {
            indexedResources.withIndex()
                .firstOrNull { (index, indexed) -> index > bodyStartIndex && indexed.block.containsMatch(gutenbergEndPattern) }
                ?.index ?: -1
        } else {
            -1
        }
        val gutenbergBounded = if (!substantiveAfterStart) {
            nonArtifactResources
        } else {
            nonArtifactResources.mapIndexedNotNull { resourceIndex, resource ->
                val blocks = resource.blocks.mapIndexedNotNull { blockIndex, block ->
                    val absoluteIndex = indexedResources.indexOfFirst { it.resourceIndex == resourceIndex && it.blockIndex == blockIndex }
                    block.takeIf { absoluteIndex > bodyStartIndex && (bodyEndIndex < 0 || absoluteIndex < bodyEndIndex) }
                }
                if (blocks.isEmpty()) null else FlatResource(resource.publicationId, resource.resourceId, blocks)
            }
        }
        // Drops blank resources, link footers, backlink listings and short pages that only repeat the book title.
        val nonFrontMatterResources = gutenbergBounded.filter { resource ->
            val runs = resource.blocks.flatMap { it.flattenBlocks() }
            val text = runs.joinToString(" ") { it.text }.trim()
            val linkedCharacters = runs.filter { it.link != null }.sumOf { run -> run.text.length }
            val blocks = resource.blocks.flatMap(::collectNodesWithSelf)
            val stats = ContentStats(
                text = text,
                linkedCharacters = linkedCharacters,
                linkRuns = runs.count { it.link != null },
                longParagraphs = blocks.filterIsInstance<Paragraph>().count { paragraph -> paragraph.runs.sumOf { it.text.length } >= 120 },
                headingCount = blocks.count { it is Heading }
            )
            if (stats.text.isBlank()) {
                false
            } else {
                val normalizedText = normalizeKey(stats.text)
                val normalizedTitle = normalizeKey(metadata.title)
                // Example: 100 characters of text, 50 of them linked across 4 runs, gives a ratio
                // of 0.5 at or above 0.45, so the resource is treated as a footer.
                val separatedFooter = stats.linkedCharacters > 0 &&
                        stats.linkRuns >= 3 &&
                        (stats.linkedCharacters.toFloat() / stats.text.length.coerceAtLeast(1)) >= 0.45f
                // Only resources with no paragraph reaching 120 characters are checked for a
                // backlink cluster.
                val backlinkListing = stats.longParagraphs == 0 && resource.blocks.hasBacklinkCluster(navigation)
                // A title page must contain the normalized book title, be at most 600 characters
                // long, have no long paragraph and have at most two headings. An empty normalized
                // title disables this test.
                !separatedFooter && !backlinkListing &&
                        !(normalizedTitle.isNotEmpty() &&
                                normalizedText.contains(normalizedTitle) &&
                                stats.text.length <= 600 &&
                                stats.longParagraphs == 0 &&
                                stats.headingCount <= 2)
            }
        }.ifEmpty { nonArtifactResources }
        // Every null result inside this branch falls through the elvis operator to
        // nonFrontMatterResources.
        val epubFlow = if (
            metadata.format == PublicationFormat.EPUB &&
            nonFrontMatterResources.isNotEmpty() &&
            tableOfContents.isNotEmpty()
        ) {
            val tocItems = tableOfContents.flattenToc()
            val tocResourceIds = tocItems.map { it.locator.resourceId }.toSet()
            // One IntRef is passed to every collectIndexedBlocks call, so all resources share a
            // single ordinal counter.
            val ordinal = Ref.IntRef()
            val indexedBlocks = buildList {
                nonFrontMatterResources.forEach { resource ->
                    resource.blocks.forEach { block ->
                        collectIndexedBlocks(ordinal, resource.resourceId, block)
                    }
                }
            }
            val firstMainContent = indexedBlocks.firstOrNull { it.block.isMainContent(tocResourceIds) }
            if (firstMainContent == null) {
                null
            } else {
                val longParagraphBeforeContent = indexedBlocks.asSequence()
                    .takeWhile { it.ordinal < firstMainContent.ordinal }
                    .mapNotNull { it.block as? Paragraph }
                    .any { paragraph -> paragraph.runs.sumOf { run -> run.text.trim().length } >= 160 }
                // Anchor trimming is abandoned when the first main content has an ordinal above 64
                // or any earlier paragraph has at least 160 trimmed characters.
                if (
                    firstMainContent.ordinal > 64 ||
                    longParagraphBeforeContent
                ) {
                    null
                } else {
                    // Table-of-contents entries whose title key equals the book's title key cannot
                    // serve as the marker.
                    val title = metadata.title.lowercase().replace(titleKeyPattern, "")
                    // The earliest table of contents target after the first main content becomes the start of the flow.
                    val marker = tocItems.asSequence()
                        .filterNot { item -> item.title.lowercase().replace(titleKeyPattern, "") == title }
                        .mapNotNull { item ->
                            indexedBlocks.firstOrNull { indexed ->
                                indexed.resourceId == item.locator.resourceId && indexed.block.id == item.locator.blockId
                            }
                        }
                        .filter { it.ordinal > firstMainContent.ordinal }
                        .filter { candidate -> indexedBlocks.any { it.ordinal > candidate.ordinal } }
                        .minByOrNull { it.ordinal }
                    // The chosen marker lies after the first main content and is never the last
                    // indexed block, because some block must have a higher ordinal.
                    marker?.let { pivot ->
                        val kept = nonFrontMatterResources.mapNotNull { resource ->
                            val blocks = resource.blocks.mapNotNull { block ->
                                block.excludeResourceIds(tocResourceIds)
                            }
                            if (blocks.isEmpty()) null else FlatResource(resource.publicationId, resource.resourceId, blocks)
                        }
                        val startIndex = kept.indexOfFirst { resource ->
                            resource.resourceId == pivot.resourceId && resource.blocks.any { it.containsBlockId(pivot.block.id) }
                        }
                        // If the pivot cannot be located in kept, or it cannot be sliced, the
                        // whole kept list is used.
                        val retained = if (startIndex < 0) {
                            kept
                        } else {
                            val pivotResource = kept[startIndex]
                            val pivotIndex = pivotResource.blocks.indexOfFirst { it.containsBlockId(pivot.block.id) }
                            val start = if (pivotIndex < 0) null else pivotResource.blocks[pivotIndex].sliceAfterBlockId(pivot.block.id)
                            if (start == null) {
                                kept
                            } else {
                                // The sliced pivot block is followed by the rest of its resource,
                                // and all resources before the pivot resource are discarded.
                                val firstRetainedResource = FlatResource(
                                    pivotResource.publicationId,
                                    pivotResource.resourceId,
                                    listOf(start) + pivotResource.blocks.drop(pivotIndex + 1)
                                )
                                listOf(firstRetainedResource) + kept.drop(startIndex + 1)
                            }
                        }
                        retained.ifEmpty { null }
                    }
                }
            }
        } else {
            null
        } ?: nonFrontMatterResources
        val flowResources = epubFlow
        // An empty flow here means every stage produced nothing, so the original windows are used.
        if (flowResources.isEmpty()) return ReadingFlowSelection(source).windows
        val firstResource = flowResources.first()
        val childBlocks = firstResource.blocks
        val documentTitle = metadata.title
        // Only headings that come before the first Paragraph of the first resource are considered.
        val firstHeading = childBlocks.asSequence()
            .takeWhile { it !is Paragraph }
            .filterIsInstance<Heading>()
            .firstOrNull()
        val heading = firstHeading?.runs?.joinToString(separator = "") { it.text }.orEmpty()
        // Normalized comparison makes "The Book!" and "the book" equal, since both become
        // "thebook".
        val hasDocumentTitle = normalizeKey(heading) == normalizeKey(documentTitle)
        val multiLineTitle = heading.lines().map { it.trim() }.filter { it.isNotEmpty() }
        // The heading counts as a table-of-contents title only if some entry targets it and that
        // entry's title differs from the book title.
        val tocTitle = firstHeading != null &&
                tableOfContents.flattenToc().any { item ->
                    item.locator.resourceId == firstResource.resourceId && item.locator.blockId == firstHeading.id &&
                            normalizeKey(item.title) != normalizeKey(documentTitle)
                }
        // A short multi-line heading that already names the book counts as its title.
        val compoundTitle = !exactToc && !tocTitle && multiLineTitle.size in 2 until 5 &&
                heading.length <= 600 &&
                multiLineTitle.any { normalizeKey(it) == normalizeKey(documentTitle) } &&
                multiLineTitle.filter { normalizeKey(it) != normalizeKey(documentTitle) }.none {
                    // Apart from the title line, the lines must not be plain identifiers or bare
                    // numbers. Example: a line "IV." matches the regex and rejects the compound
                    // title.
                    Formatting.plainIdentifier(it, false) != null || Regex("(?:[IVXLCDM]+|[0-9]+)[.)]?").matches(it)
                }
        // Without a recognised title, a synthetic level-1 heading is prepended. Its id prefix is
        // the one stripSyntheticTitles removes, so a rebuild does not stack a second copy.
        val presentationResources = if (hasDocumentTitle || compoundTitle) {
            flowResources
        } else {
            flowResources.toMutableList().also {
                val presentationBlocks = listOf(
                    Heading(
                        BlockId("reader-synthetic-title-${firstResource.publicationId.value}"),
                        1,
                        listOf(TextRun(documentTitle.trim()))
                    )
                ) + childBlocks
                it[0] = FlatResource(firstResource.publicationId, firstResource.resourceId, presentationBlocks)
            }
        }
        // Example: 300 blocks give ordinals 0, 1 and 2 holding 128, 128 and 44 blocks. Only the
        // last is terminal, because 3 × 128 = 384 ≥ 300 while 2 × 128 = 256 < 300.
        val windowSize = 128
        val flatWindows = presentationResources.flatMap { resource ->
            resource.blocks.chunked(windowSize).mapIndexed { index, blocks ->
                ContentWindow(
                    publicationId = resource.publicationId,
                    resourceId = resource.resourceId,
                    ordinal = index,
                    blocks = blocks,
                    terminal = (index + 1) * windowSize >= resource.blocks.size
                )
            }
        }
        // Ids from both the stripped resources and the final flow are passed, including resources
        // that a filter removed.
        val flattenedResourceIds = (nonArtifactResources.map { it.resourceId } + flowResources.map { it.resourceId }).toSet()
        val selection = ReadingFlowSelection(flatWindows, flattenedResourceIds)
        return selection.windows
    }

    /**
     * Each run's text is tested separately, so a marker split across two runs does not match.
     */
    private fun Identified.containsMatch(pattern: Regex): Boolean =
        flattenBlocks().any { pattern.containsMatchIn(it.text) }

    /**
     * Containers and lists are flattened recursively, list items through their blocks, and images
     * contribute their caption runs.
     */
    private fun Identified.flattenBlocks(): List<TextRun> =
        when (this) {
            is SemanticContainer -> blocks.flatMap { it.flattenBlocks() }
            is Paragraph -> runs
            is Heading -> runs
            is Footnote2 -> runs
            is Image -> caption
            is ContentList -> items.flatMap { it.blocks }.flatMap { it.flattenBlocks() }
        }

    /**
     * The marker is appended at most once, and only for flow formats; other versions are returned
     * as given.
     */
    fun withFlowVersion(format: PublicationFormat, version: String): String =
        if (
            format in v2FlowFormats &&
            !version.contains("|reading-flow-v2")
        ) "$version|reading-flow-v2" else version

    /**
     * Uses the same condition as withFlowVersion, so this is true exactly when withFlowVersion
     * would change the string.
     */
    fun needsFlowVersion(format: PublicationFormat, version: String): Boolean =
        format in v2FlowFormats &&
                !version.contains("|reading-flow-v2")

    /**
     * Pre-order walk that returns containers and lists themselves as well as everything nested
     * inside them.
     */
    private fun collectNodesWithSelf(block: Identified): List<Identified> = when (block) {
        is SemanticContainer -> listOf(block) + block.blocks.flatMap(::collectNodesWithSelf)
        is ContentList -> listOf(block) + block.items.flatMap { it.blocks }.flatMap(::collectNodesWithSelf)
        else -> listOf(block)
    }

    /**
     * A list counts as a cluster when at least 3 of its internal links hit table-of-contents
     * targets and these make up at least 60% of its links. Example: 3 matches out of 5 links gives
     * 0.6, which qualifies. The search recurses into containers but not into list items.
     */
    private fun List<Identified>.hasBacklinkCluster(index: NavigationTargets): Boolean = any { block ->
        when (block) {
            is ContentList -> {
                val links = block.flattenBlocks().mapNotNull {
                    (it.link?.target as? InternalLink)?.let { target -> NavigationTarget(target.resourceId, target.fragment) }
                }
                val matching = links.count { target ->
                    val fragments = index.fragmentsByResource[target.resourceId]
                    // A link matches if its fragment is a known target, or if its resource has
                    // exactly one target fragment, whatever the link's own fragment is.
                    fragments != null && (target.fragment in fragments || fragments.size == 1)
                }
                matching >= 3 &&
                        matching.toFloat() / links.size.coerceAtLeast(1) >= 0.6f
            }
            is SemanticContainer -> block.blocks.hasBacklinkCluster(index)
            else -> false
        }
    }

    /**
     * Drops synthetic title headings, footnotes and containers with skipped roles. Lists and
     * containers keep only their non-empty children, and images become caption paragraphs or
     * disappear. An emptied container survives only if its role is EMPTY_LINE.
     */
    private fun stripSyntheticTitles(block: Identified): Identified? = when (block) {
        is Heading -> if (block.id.value.startsWith("reader-synthetic-title-")) null else block
        is Paragraph -> block
        is ContentList -> block.items.mapNotNull { item -> item.blocks.mapNotNull(::stripSyntheticTitles).takeIf { it.isNotEmpty() }?.let { ListItem(it) } }.takeIf { it.isNotEmpty() }?.let { block.withItems(it) }
        is Image -> block.caption.takeIf { it.isNotEmpty() }?.let { Paragraph(BlockId("${block.id.value}-caption"), it, block.language, block.direction) }
        is Footnote2 -> null
        is SemanticContainer -> if (block.role in skippedSectionTypes) null else block.blocks.mapNotNull(::stripSyntheticTitles).takeIf { it.isNotEmpty() }?.let { block.copy(blocks = it) } ?: block.takeIf { it.role == BlockKind.EMPTY_LINE }
    }

    /**
     * Lowercases and removes everything but letters and digits, so that titles compare by wording
     * alone.
     */
    private fun normalizeKey(text: String): String =
        text.lowercase().replace(nonWordPattern, "")
}
