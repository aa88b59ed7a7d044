package app.reader.chapters

// Kind 0 matches blocks before the pivot, any other kind matches blocks after it.
internal class OrdinalComparison(
	private val pivot: IndexedDocumentBlock,
	private val kind: Int,
) : (IndexedDocumentBlock) -> Boolean {

	/**
	 * Ordinals from collectIndexedBlocks are unique, so the pivot itself never matches.
	 */
	override operator fun invoke(ref: IndexedDocumentBlock): Boolean =
		when (kind) {
			0 -> ref.ordinal < pivot.ordinal
			else -> ref.ordinal > pivot.ordinal
		}
}
