/*
 * Helpers over the recursive block tree: flattening text runs, finding and slicing at a block id,
 * dropping link-heavy blocks and numbering blocks in order. Only SemanticContainer and
 * ContentList, through its items, are walked into. excludeBlocks builds on isMainContent, which
 * builds on flattenBlocks, and sliceAfterBlock builds on containsId. collectIndexedBlocks writes
 * into a list and counter owned by the caller.
 */
package app.reader.chapters

import kotlin.jvm.internal.Ref
import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.ContentList
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.Image
import reader.domain.model.InternalLink
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.ResourceId
import reader.domain.model.SemanticContainer
import reader.domain.model.TextBlock
import reader.domain.model.TextRun

internal object BlockTreeUtils {

	private val NON_WORD_PATTERN = Regex("[^\\p{L}\\p{N}]+")

	/**
	 * Concatenates runs in document order, descending through list items and containers; an image
	 * contributes only its caption runs.
	 */
	fun flattenBlocks(block: Identified): List<TextRun> =
		when (block) {
			is Paragraph -> block.runs
			is Heading -> block.runs
			is Image -> block.caption
			is ContentList -> block.items
				.flatMap(ListItem::blocks)
				.flatMap(::flattenBlocks)
			is TextBlock -> block.runs
			is SemanticContainer -> block.blocks.flatMap(::flattenBlocks)
		}

	// True when the block consists mostly of links into the excluded resources.
	fun isMainContent(
		block: Identified,
		excludedResourceIds: Set<ResourceId>,
	): Boolean {
		if (block !is Paragraph && block !is ContentList) return false
		val runs = flattenBlocks(block)
		val links = runs.mapNotNull { (it.link?.target as? InternalLink) }
		// Needs at least five internal links, with at least 80% of them pointing into excluded
		// resources: 8 of 10 gives exactly 0.8 and passes, while 4 links always fail.
		if (links.size < 5) return false
		val insideShare = links.count { it.resourceId in excludedResourceIds }.toFloat() / links.size
		if (insideShare < 0.8f) return false
		// Lists pass on the link counts alone; paragraphs must also have link text make up at
		// least 55% of all characters, such as 60 of 100.
		if (block is ContentList) return true
		// coerceAtLeast keeps the division defined when every run is empty.
		val totalLength = runs.sumOf { it.text.length }.coerceAtLeast(1)
		val linkTextLength = runs
			.filter { it.link?.target is InternalLink }
			.sumOf { it.text.length }
		return linkTextLength.toFloat() / totalLength >= 0.55f
	}

	/**
	 * Depth-first search through containers and list items; every other kind matches only by its
	 * own id.
	 */
	fun containsId(block: Identified, blockId: BlockId): Boolean {
		if (block.id == blockId) return true
		return when (block) {
			is SemanticContainer -> block.blocks.any { containsId(it, blockId) }
			is ContentList -> block.items.any { item ->
				item.blocks.any { containsId(it, blockId) }
			}
			else -> false
		}
	}

	// Rebuilds the enclosing containers so that they start at the block with the given id.
	fun sliceAfterBlock(block: Identified, blockId: BlockId): Identified? {
		if (block.id == blockId) return block
		return when (block) {
			is SemanticContainer -> {
				val blocks = block.blocks
				val index = blocks.indexOfFirst { containsId(it, blockId) }
				if (index < 0) return null
				val slice = sliceAfterBlock(blocks[index], blockId) ?: return null
				// Earlier siblings are dropped, the child on the path is sliced recursively and
				// later siblings are kept, so slicing [A, B[X, Y], C] at X gives [B[X, Y], C].
				val result = listOf(slice) + blocks.drop(index + 1)
				block.copy(blocks = result)
			}
			is ContentList -> {
				val items = block.items
				val itemIndex = items.indexOfFirst { item ->
					item.blocks.any { containsId(it, blockId) }
				}
				if (itemIndex < 0) return null
				val targetItem = items[itemIndex]
				// Cannot be -1, because the item was chosen for containing the id.
				val innerIndex = targetItem.blocks.indexOfFirst { containsId(it, blockId) }
				val slice = sliceAfterBlock(targetItem.blocks[innerIndex], blockId) ?: return null
				val updatedItem = ListItem(listOf(slice) + targetItem.blocks.drop(innerIndex + 1))
				block.copy(items = listOf(updatedItem) + items.drop(itemIndex + 1))
			}
			else -> null
		}
	}

	// Removes link-dominated blocks; returns null when nothing of the block remains.
	fun excludeBlocks(
		block: Identified,
		excludedResourceIds: Set<ResourceId>,
	): Identified? =
		if (isMainContent(block, excludedResourceIds)) null
		else when (block) {
			is SemanticContainer -> {
				val surviving = block.blocks.mapNotNull { child ->
					excludeBlocks(child, excludedResourceIds)
				}
				// A container with no surviving children is kept only when its role is EMPTY_LINE;
				// otherwise it is dropped too.
				if (surviving.isNotEmpty()) block.copy(blocks = surviving)
				else block.takeIf { it.role == BlockKind.EMPTY_LINE }
			}
			is ContentList -> {
				val items = block.items.mapNotNull { item ->
					val blocks = item.blocks.mapNotNull { child ->
						excludeBlocks(child, excludedResourceIds)
					}
					if (blocks.isNotEmpty()) ListItem(blocks) else null
				}
				if (items.isNotEmpty()) block.copy(items = items) else null
			}
			else -> block
		}

	fun collectIndexedBlocks(
		target: MutableList<IndexedDocumentBlock>,
		nextOrdinal: Ref.IntRef,
		resourceId: ResourceId,
		block: Identified,
	) {
		// Pre-order numbering: each block takes the next ordinal before its children, and the
		// shared counter carries on across calls. A container holding two paragraphs, starting at
		// 0, yields 0, 1 and 2.
		target.add(IndexedDocumentBlock(resourceId, nextOrdinal.element++, block))
		when (block) {
			is SemanticContainer -> block.blocks.forEach { collectIndexedBlocks(target, nextOrdinal, resourceId, it) }
			is ContentList -> block.items.flatMap { it.blocks }.forEach {
				collectIndexedBlocks(target, nextOrdinal, resourceId, it)
			}
			else -> Unit
		}
	}
}
